package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.ChannelServiceFacade;
import com.branoro.cmmessage.core.api.dto.request.ChannelReq;
import com.branoro.cmmessage.core.api.dto.request.DeleteForm;
import com.branoro.cmmessage.core.api.dto.response.ChannelResp;
import com.branoro.cmmessage.core.api.exception.ObjectNotFoundException;
import com.branoro.cmms.base.Result;

import static com.branoro.cmmessage.core.service.BaseServiceFacade.result;

public class ChannelServiceFacadeImpl implements ChannelServiceFacade {

    private final SnapshotServiceFacadeImpl snapshots;

    public ChannelServiceFacadeImpl(SnapshotServiceFacadeImpl snapshots) {
        this.snapshots = snapshots;
    }

    private ChannelResp own(long id, long teamId) {
        ChannelResp channel = snapshots.channels.get(id);
        if (channel == null) {
            throw new ObjectNotFoundException(id, ChannelResp.class);
        }
        snapshots.own(channel.getSnapshotId(), teamId);
        return channel;
    }

    @Override
    public Result save(ChannelReq req) {
        return result(() -> snapshots.addChannel(snapshots.own(req.getSnapshotId(), req.getTeamId()).getId(), req.getChannelName()));
    }

    @Override
    public Result update(ChannelReq req) {
        return result(() -> {
            own(req.getId(), req.getTeamId()).setChannelName(req.getChannelName());
            return req.getId();
        });
    }

    @Override
    public Result delete(DeleteForm form) {
        return result(() -> {
            form.getIds().forEach(id -> own(id, form.getTeamId()));
            snapshots.channels.keySet().removeAll(form.getIds());
            return form.getIds().size();
        });
    }

    @Override
    public Result deleteBySnapshotId(long snapshotId, long id) {
        return result(() -> snapshots.channels.remove(snapshots.findChannel(snapshotId, id).getChannelId()));
    }

    @Override
    public Result getBySnapshotId(long snapshotId) {
        return result(() -> snapshots.channelsOf(snapshotId));
    }

    @Override
    public Result buildShortLink(long snapshotId, long channelId) {
        return result(() -> {
            ChannelResp channel = snapshots.findChannel(snapshotId, channelId);
            channel.setChannelShortLink(System.getProperty("cmmessage.shortLink", "http://localhost:8080/s/") + channelId);
            return channel.getChannelShortLink();
        });
    }
}
