/*
 * Declares the snapshot operations: save, delete, fetch by id, abstract, or content. The paged
 * search adds an articleType filter that callers may pass as null.
 */
package com.branoro.cmmessage.core.api;

import com.branoro.cmmessage.core.api.dto.request.DeleteForm;
import com.branoro.cmmessage.core.api.dto.request.SnapshotReq;
import com.branoro.cmms.base.Result;

import java.util.Date;

public interface SnapshotServiceFacade {

    public Result save(SnapshotReq req);

    public Result delete(DeleteForm deleteForm);

    public Result page(long teamId, Integer articleType, String title, Date startDate, Date endDate, int pageNum, int pageSize);

    public Result getById(long id);

    public Result getAbstractById(long id);

    public Result getContentById(long id);

    /**
     * Looks up by a string key rather than a numeric id.
     */
    public Result getContentWithStatistics(String key);
}
