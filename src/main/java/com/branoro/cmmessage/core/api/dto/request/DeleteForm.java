/*
 * Ids to delete for one team. Every id is checked for existence and team before any is removed.
 */
package com.branoro.cmmessage.core.api.dto.request;

import com.branoro.cmmessage.core.api.annotation.TeamID;

import java.io.Serializable;
import java.util.List;

public class DeleteForm implements Serializable {
    @TeamID
    private long teamId;
    /**
     * Duplicate ids are counted twice in the returned total.
     */
    private List<Long> ids;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
