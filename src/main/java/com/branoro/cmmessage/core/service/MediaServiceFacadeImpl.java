/*
 * Media store answering the picture, audio and video interfaces. Provider creates one instance per
 * media type, so their items stay apart.
 */
package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.AudioServiceFacade;
import com.branoro.cmmessage.core.api.PictureServiceFacade;
import com.branoro.cmmessage.core.api.VideoServiceFacade;
import com.branoro.cmmessage.core.api.dto.request.MediaReq;

public class MediaServiceFacadeImpl extends BaseServiceFacade<MediaReq> implements AudioServiceFacade, PictureServiceFacade, VideoServiceFacade {
}
