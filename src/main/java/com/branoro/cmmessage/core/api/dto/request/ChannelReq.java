/*
 * Request to create or rename a channel of a snapshot. save reads snapshotId, teamId and
 * channelName; update reads id, teamId and channelName.
 */
package com.branoro.cmmessage.core.api.dto.request;

import com.branoro.cmmessage.core.api.annotation.TeamID;

import java.io.Serializable;

public class ChannelReq implements Serializable {
    private long id;
    /**
     * Must match the team of the snapshot the channel belongs to, or the call fails with the team
     * check error.
     */
    @TeamID
    private long teamId;
    private long snapshotId;
    private String channelName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public long getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
