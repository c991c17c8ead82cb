/*
 * Fields shared by every stored content item. store() overwrites id and createTime, own() compares
 * teamId, and page() filters on teamId, title and createTime.
 */
package com.branoro.cmmessage.core.api.dto.request;

import com.branoro.cmmessage.core.api.annotation.TeamID;

import java.io.Serializable;
import java.util.Date;

public class BaseReq implements Serializable {
    private long id;
    /**
     * An item can be updated, deleted or snapshotted only with a matching team id.
     */
    @TeamID
    private long teamId;
    private String title;
    private String url;
    private Date createTime;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
