/*
 * Snapshot of a stored item. articleType picks the store that holds the item, and articleId is its
 * id in that store.
 */
package com.branoro.cmmessage.core.api.dto.request;

public class SnapshotReq extends ArticleReq {
    /**
     * A null or unmapped value makes snapshot saving fail.
     */
    private Integer articleType;
    private long articleId;

    public Integer getArticleType() {
        return articleType;
    }

    public void setArticleType(Integer articleType) {
        this.articleType = articleType;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }
}
