/*
 * Carries one message and its recipients. The message service stores these objects directly and
 * fills in the id, creation time and send time itself.
 */
package com.branoro.cmmessage.core.api.dto.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AddMessageReq implements Serializable {
    private long id;
    /**
     * When sends are counted, messages that share a requestId are summed together.
     */
    private String requestId;
    private String type;
    private String title;
    private String content;
    /**
     * Each listed user sees the message in their inbox once it has a send time.
     */
    private List<String> userIds;
    private Date createTime;
    /**
     * Null means not yet sent. addMessage always resets it to null, and startSendMessage fills it
     * in.
     */
    private Date sendTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }
}
