/*
 * Declares the message operations: adding messages and order notices, paging all messages or one
 * user's messages, send and read counts, and marking messages deleted. Team ids and user ids
 * travel as strings here, while the time bounds are epoch-style longs.
 */
package com.branoro.cmmessage.core.api;

import com.branoro.cmmessage.core.api.dto.request.AddMessageReq;
import com.branoro.cmms.base.Result;

import java.util.List;
import java.util.Map;

public interface MessageServiceFacade {

    public Result addMessage(AddMessageReq message);

    /**
     * A nullable lastMsgTime lets callers leave out the time filter; paging still uses pageNum and
     * pageSize.
     */
    public Result getMessageList(Long lastMsgTime, int pageNum, int pageSize);

    public Result getSendCount(String requestId);

    /**
     * Takes untyped maps, so the expected keys are set by the implementation and not checked by
     * the compiler.
     */
    public Result addOrderNotice(List<Map> paramList);

    public Result getUserMessageList(String userId, String type, int pageNum, int pageSize);

    public Result getUserHomePage(String userId);

    public Result getPreiodReadCount(String teamId, long startTime, long endTime);

    public Result getPreoidReadCountReport(String teamId, long startTime, long endTime);

    public Result solidReadCount();

    public Result startSendMessage();

    /**
     * Overload for a batch of message ids; the overload below takes one id as a single string.
     */
    public Result setMessageDel(String userId, List<String> msgId, String notify);

    public Result setMessageDel(String userId, String msgId, String notify);

    public Result getDdListByKey(String userId);
}
