/*
 * Serializable view of one channel of a snapshot, holding its ids, name, full and short links, and
 * read count.
 */
package com.branoro.cmmessage.core.api.dto.response;

import java.io.Serializable;

public class ChannelResp implements Serializable {
    /**
     * Channel and snapshot ids are primitive longs, so an unset id reads as 0, not null.
     */
    private long channelId;
    private long snapshotId;
    private String channelName;
    private String channelLink;
    /**
     * Held apart from channelLink, so one may be set while the other stays null.
     */
    private String channelShortLink;
    /**
     * Also primitive, so a missing count shows as 0.
     */
    private long readNum;

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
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

    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public String getChannelShortLink() {
        return channelShortLink;
    }

    public void setChannelShortLink(String channelShortLink) {
        this.channelShortLink = channelShortLink;
    }

    public long getReadNum() {
        return readNum;
    }

    public void setReadNum(long readNum) {
        this.readNum = readNum;
    }
}
