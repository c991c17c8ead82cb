/*
 * Declares the external link operations: save and update from an ExternalLinkReq, delete through a
 * DeleteForm, fetch by id, and a paged search by team, title and date range. Each returns a
 * Result.
 */
package com.branoro.cmmessage.core.api;

import com.branoro.cmmessage.core.api.dto.request.DeleteForm;
import com.branoro.cmmessage.core.api.dto.request.ExternalLinkReq;
import com.branoro.cmms.base.Result;

import java.util.Date;

public interface ExternalLinkServiceFacade {

    public Result save(ExternalLinkReq req);

    public Result update(ExternalLinkReq req);

    public Result delete(DeleteForm deleteForm);

    public Result page(long teamId, String title, Date startDate, Date endDate, int pageNum, int pageSize);

    public Result getById(long id);
}
