/*
 * Declares the audio operations: save and update from a shared MediaReq, delete through a
 * DeleteForm, fetch by id, and a paged search by team, title and date range, each returning a
 * Result.
 */
package com.branoro.cmmessage.core.api;

import com.branoro.cmmessage.core.api.dto.request.DeleteForm;
import com.branoro.cmmessage.core.api.dto.request.MediaReq;
import com.branoro.cmms.base.Result;

import java.util.Date;

public interface AudioServiceFacade {

    public Result save(MediaReq req);

    public Result delete(DeleteForm deleteForm);

    public Result update(MediaReq req);

    public Result page(long teamId, String title, Date startDate, Date endDate, int pageNum, int pageSize);

    public Result getById(long id);
}
