/*
 * Picture, audio or video item; a snapshot of one takes its URL as content.
 */
package com.branoro.cmmessage.core.api.dto.request;

public class MediaReq extends BaseReq {
}
