/*
 * Store for external link items that uses only the shared store behaviour.
 */
package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.ExternalLinkServiceFacade;
import com.branoro.cmmessage.core.api.dto.request.ExternalLinkReq;

public class ExternalLinkServiceFacadeImpl extends BaseServiceFacade<ExternalLinkReq> implements ExternalLinkServiceFacade {
}
