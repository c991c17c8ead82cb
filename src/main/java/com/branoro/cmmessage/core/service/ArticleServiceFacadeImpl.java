/*
 * Article store with two lookups that each return one field of a stored article. A missing id
 * gives a failed result with null data.
 */
package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.ArticleServiceFacade;
import com.branoro.cmmessage.core.api.dto.request.ArticleReq;
import com.branoro.cmms.base.Result;

public class ArticleServiceFacadeImpl extends BaseServiceFacade<ArticleReq> implements ArticleServiceFacade {

    public Result getArticleAbstractById(long id) {
        return result(() -> find(id).getAbstractText());
    }

    public Result getArticleContentById(long id) {
        return result(() -> find(id).getContent());
    }
}
