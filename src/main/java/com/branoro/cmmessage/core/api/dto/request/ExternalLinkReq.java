/*
 * External link item that has only the shared fields.
 */
package com.branoro.cmmessage.core.api.dto.request;

public class ExternalLinkReq extends BaseReq {
}
