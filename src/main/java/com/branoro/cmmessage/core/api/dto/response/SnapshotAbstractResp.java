/*
 * Serializable summary of a snapshot: identity, type, title, abstract text, cover and link URLs,
 * the default channel, creation time, total reads, and the list of its channels.
 */
package com.branoro.cmmessage.core.api.dto.response;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SnapshotAbstractResp implements Serializable {
    /**
     * Primitive, so an unset id reads as 0.
     */
    private long id;
    /**
     * Plain int, so 0 when not set.
     */
    private int articleType;
    private String title;
    private String abstractText;
    private String surfaceUrl;

    private String url;
    /**
     * Boxed Long, unlike id, so null can mark that no default channel is set.
     */
    private Long defaultChannelId;
    /**
     * Paired with defaultChannelId; it is set on its own and not derived from it.
     */
    private String defaultChannelUrl;

    private Date createTime;
    /**
     * Primitive, so a missing count shows as 0.
     */
    private long readNum;
    /**
     * Has no initial value, so it stays null until the setter is called; callers must check for
     * null before iterating.
     */
    private List<ChannelResp> channelRespList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbstractText() {
        return abstractText;
    }

    public void setAbstractText(String abstractText) {
        this.abstractText = abstractText;
    }

    public String getSurfaceUrl() {
        return surfaceUrl;
    }

    public void setSurfaceUrl(String surfaceUrl) {
        this.surfaceUrl = surfaceUrl;
    }

    public long getReadNum() {
        return readNum;
    }

    public void setReadNum(long readNum) {
        this.readNum = readNum;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public List<ChannelResp> getChannelRespList() {
        return channelRespList;
    }

    public void setChannelRespList(List<ChannelResp> channelRespList) {
        this.channelRespList = channelRespList;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public Long getDefaultChannelId() {
        return defaultChannelId;
    }

    public void setDefaultChannelId(Long defaultChannelId) {
        this.defaultChannelId = defaultChannelId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDefaultChannelUrl() {
        return defaultChannelUrl;
    }

    public void setDefaultChannelUrl(String defaultChannelUrl) {
        this.defaultChannelUrl = defaultChannelUrl;
    }
}
