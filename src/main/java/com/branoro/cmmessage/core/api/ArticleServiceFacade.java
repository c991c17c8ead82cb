/*
 * Declares the article operations: create and update from an ArticleReq, delete through a
 * DeleteForm, lookups by id, and a paged search. Every method returns a Result rather than a typed
 * value.
 */
package com.branoro.cmmessage.core.api;

import com.branoro.cmmessage.core.api.dto.request.ArticleReq;
import com.branoro.cmmessage.core.api.dto.request.DeleteForm;
import com.branoro.cmms.base.Result;

import java.util.Date;

public interface ArticleServiceFacade {

    public Result save(ArticleReq req);

    public Result update(ArticleReq req);

    public Result delete(DeleteForm deleteForm);

    public Result getById(long teamId);

    /**
     * Filters by team, title and a start and end date, and returns the page selected by pageNum
     * and pageSize.
     */
    public Result page(long teamId, String title, Date startDate, Date endDate, int pageNum, int pageSize);

    public Result getArticleAbstractById(long id);

    public Result getArticleContentById(long id);
}
