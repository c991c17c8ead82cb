/*
 * Manages channels kept in the shared snapshot service. A channel belongs to the team of its
 * snapshot, which is looked up on each call.
 */
package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.ChannelServiceFacade;
import com.branoro.cmmessage.core.api.dto.request.*;
import com.branoro.cmmessage.core.api.dto.response.ChannelResp;
import com.branoro.cmms.base.Result;

import static com.branoro.cmmessage.core.service.BaseServiceFacade.result;

public class ChannelServiceFacadeImpl implements ChannelServiceFacade {

    private final SnapshotServiceFacadeImpl snapshots;

    public ChannelServiceFacadeImpl(SnapshotServiceFacadeImpl snapshots) {
        this.snapshots = snapshots;
    }

    private ChannelResp own(long id, long teamId) {
        // With a null snapshot id, the channel is accepted under any snapshot; the team check then
        // runs on the snapshot it points to.
        ChannelResp channel = snapshots.channel(id, null);
        snapshots.own(channel.getSnapshotId(), teamId);
        return channel;
    }

    public Result save(ChannelReq req) {
        // Adds nothing unless the snapshot exists and belongs to the request's team, and returns
        // the new channel's id.
        return result(() -> snapshots.addChannel(snapshots.own(req.getSnapshotId(), req.getTeamId()).getId(), req.getChannelName()));
    }

    public Result update(ChannelReq req) {
        return result(() -> {
            // Only the name changes, and the stored channel object is edited in place.
            own(req.getId(), req.getTeamId()).setChannelName(req.getChannelName());
            return req.getId();
        });
    }

    public Result delete(DeleteForm form) {
        return BaseServiceFacade.delete(form, snapshots.channels, this::own);
    }

    public Result deleteBySnapshotId(long snapshotId, long id) {
        // Requires the channel to belong to snapshotId but checks no team. The data returned is
        // the removed channel.
        return result(() -> snapshots.channels.remove(snapshots.channel(id, snapshotId).getChannelId()));
    }

    public Result getBySnapshotId(long snapshotId) {
        return result(() -> snapshots.channelsOf(snapshotId));
    }

    public Result buildShortLink(long snapshotId, long channelId) {
        return result(() -> {
            ChannelResp channel = snapshots.channel(channelId, snapshotId);
            // The link is stored on the channel as well as returned. Its base comes from the
            // cmmessage.shortLink system property.
            channel.setChannelShortLink(System.getProperty("cmmessage.shortLink", "http://localhost:8080/s/") + channelId);
            return channel.getChannelShortLink();
        });
    }
}
