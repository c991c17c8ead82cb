/*
 * Article data held by the article store. Snapshot saving copies the abstract, the surface URL and
 * the content into the snapshot.
 */
package com.branoro.cmmessage.core.api.dto.request;

public class ArticleReq extends BaseReq {
    private String abstractText;
    private String surfaceUrl;
    /**
     * Returned by the content lookups for articles and snapshots.
     */
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
