/*
 * Declares the channel operations: save and update from a ChannelReq and delete through a
 * DeleteForm. Other calls are keyed by snapshot id, so channels are looked up and removed within
 * one snapshot.
 */
package com.branoro.cmmessage.core.api;

import com.branoro.cmmessage.core.api.dto.request.ChannelReq;
import com.branoro.cmmessage.core.api.dto.request.DeleteForm;
import com.branoro.cmms.base.Result;

public interface ChannelServiceFacade {

    public Result save(ChannelReq req);

    public Result update(ChannelReq req);

    public Result delete(DeleteForm deleteForm);

    public Result deleteBySnapshotId(long snapshotId, long id);

    public Result getBySnapshotId(long snapshotId);

    /**
     * Takes both the snapshot id and the channel id.
     */
    public Result buildShortLink(long snapshotId, long channelId);
}
