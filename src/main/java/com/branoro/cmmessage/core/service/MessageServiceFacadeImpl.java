/*
 * Keeps messages in memory, shows them in per-user inboxes, and reports channel reads recorded by
 * the snapshot service. A message is added unsent, reaches its users once startSendMessage stamps
 * it, and can then be hidden for a single user.
 */
package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.MessageServiceFacade;
import com.branoro.cmmessage.core.api.dto.request.AddMessageReq;
import com.branoro.cmmessage.core.api.dto.response.*;
import com.branoro.cmmessage.core.api.dto.response.ArticalPeriodReadCountResp.*;
import com.branoro.cmmessage.core.api.exception.FieldOperationException;
import com.branoro.cmms.base.Result;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.branoro.cmmessage.core.service.BaseServiceFacade.*;

public class MessageServiceFacadeImpl implements MessageServiceFacade {

    /**
     * New messages go in at index 0, so every listing comes out newest first.
     */
    private final List<AddMessageReq> newestFirst = new CopyOnWriteArrayList<>();
    private long lastId;
    /**
     * Entries have the form "userId:messageId", so deleting hides a message from one user only.
     */
    private final Set<String> deleted = ConcurrentHashMap.newKeySet();
    private final SnapshotServiceFacadeImpl snapshots;
    /**
     * How many entries at the start of snapshots.reads have already been added to channel read
     * numbers.
     */
    private int solidified;

    public MessageServiceFacadeImpl(SnapshotServiceFacadeImpl snapshots) {
        this.snapshots = snapshots;
    }

    private List<AddMessageReq> messages(Predicate<AddMessageReq> filter) {
        return newestFirst.stream().filter(filter).collect(Collectors.toList());
    }

    private List<AddMessageReq> inbox(String userId, Predicate<AddMessageReq> filter) {
        // An inbox holds sent messages that list the user and that this user has not deleted.
        return messages(m -> m.getSendTime() != null && m.getUserIds().contains(userId) && !deleted.contains(userId + ":" + m.getId()) && filter.test(m));
    }

    public synchronized Result addMessage(AddMessageReq message) {
        return result(() -> {
            message.setId(++lastId);
            message.setCreateTime(new Date());
            message.setSendTime(null);
            newestFirst.add(0, message);
            return message.getId();
        });
    }

    public Result getMessageList(Long lastMsgTime, int pageNum, int pageSize) {
        // A null lastMsgTime lists everything; otherwise only messages created strictly after it
        // are listed.
        return result(() -> slice(messages(m -> lastMsgTime == null || m.getCreateTime().getTime() > lastMsgTime), pageNum, pageSize));
    }

    public Result getSendCount(String requestId) {
        // Sums the recipients of sent messages with this request id, so two messages to 2 and 3
        // users give 5.
        return result(() -> messages(m -> m.getSendTime() != null && Objects.equals(requestId, m.getRequestId())).stream().mapToInt(m -> m.getUserIds().size()).sum());
    }

    public Result addOrderNotice(List<Map> paramList) {
        return result(() -> {
            // All entries are checked first, so a single entry without userId adds nothing.
            if (paramList.stream().anyMatch(param -> param.get("userId") == null)) {
                throw new FieldOperationException("userId", "缺少userId");
            }
            for (Map param : paramList) {
                AddMessageReq message = new AddMessageReq();
                message.setType("order");
                message.setTitle((String) param.get("title"));
                message.setContent((String) param.get("content"));
                message.setUserIds(new ArrayList<>(Collections.singletonList(param.get("userId").toString())));
                addMessage(message);
            }
            return paramList.size();
        });
    }

    public Result getUserMessageList(String userId, String type, int pageNum, int pageSize) {
        return result(() -> slice(inbox(userId, m -> type == null || type.equals(m.getType())), pageNum, pageSize));
    }

    public Result getUserHomePage(String userId) {
        // Keeps the first message met for each type; because the inbox is newest first, that is
        // the newest message of that type.
        return result(() -> inbox(userId, m -> true).stream().collect(Collectors.toMap(AddMessageReq::getType, m -> m, (newer, older) -> newer)));
    }

    private ArticalPeriodReadCountResp periodReadCount(String teamId, long startTime, long endTime) {
        List<long[]> reads = new ArrayList<>(snapshots.reads);
        // Keeps reads in [startTime, endTime) whose channel still exists and whose snapshot's
        // team, as decimal text, equals teamId. So "1" matches team 1 but "01" does not.
        reads.removeIf(read -> read[1] < startTime || read[1] >= endTime || !snapshots.channels.containsKey(read[0])
                || !(snapshots.find(snapshots.channels.get(read[0]).getSnapshotId()).getTeamId() + "").equals(teamId));
        ArticalPeriodReadCountResp resp = new ArticalPeriodReadCountResp();
        resp.setPeriodSum(readCounts(reads));
        // %tF turns epoch milliseconds into local yyyy-MM-dd days, and the TreeMap sorts them
        // ascending.
        reads.stream().collect(Collectors.groupingBy(read -> String.format("%tF", read[1]), TreeMap::new, Collectors.toList()))
                .forEach((day, dayReads) -> resp.getPeriodList().add(new PeriodChannelReadCount(day, readCounts(dayReads))));
        return resp;
    }

    private List<ChannelReadCount> readCounts(List<long[]> reads) {
        List<ChannelReadCount> counts = new ArrayList<>();
        // Counts reads per channel in id order; reads on channels 3, 1, 1 give channel 1 → 2 and
        // channel 3 → 1.
        reads.stream().collect(Collectors.groupingBy(read -> read[0], TreeMap::new, Collectors.counting()))
                .forEach((id, count) -> counts.add(new ChannelReadCount(id.toString(), snapshots.channels.get(id).getChannelName(), count)));
        return counts;
    }

    public Result getPreiodReadCount(String teamId, long startTime, long endTime) {
        return result(() -> periodReadCount(teamId, startTime, endTime));
    }

    public Result getPreoidReadCountReport(String teamId, long startTime, long endTime) {
        // One CSV row per day and channel. The newline is joined onto the read count, so each row
        // ends with it.
        return result(() -> "日期,渠道ID,渠道名称,阅读数\n" + periodReadCount(teamId, startTime, endTime).getPeriodList().stream()
                .flatMap(day -> day.getChannelList().stream().map(count -> String.join(",", day.getTime(), count.getChannelId(), count.getChannelName(), count.getReadCount() + "\n")))
                .collect(Collectors.joining()));
    }

    public synchronized Result solidReadCount() {
        return result(() -> {
            int added = 0;
            // Resumes at the first read not yet counted, so repeated calls count each read once.
            // Reads whose channel is gone are skipped but still passed over.
            for (; solidified < snapshots.reads.size(); solidified++) {
                ChannelResp channel = snapshots.channels.get(snapshots.reads.get(solidified)[0]);
                if (channel != null) {
                    channel.setReadNum(channel.getReadNum() + 1);
                    added++;
                }
            }
            return added;
        });
    }

    public Result startSendMessage() {
        return result(() -> {
            List<AddMessageReq> unsent = messages(m -> m.getSendTime() == null);
            // Every unsent message gets the current time; the result is how many this call sent.
            unsent.forEach(m -> m.setSendTime(new Date()));
            return unsent.size();
        });
    }

    public Result setMessageDel(String userId, List<String> msgId, String notify) {
        return result(() -> {
            // With msgId null, every inbox message of type notify is hidden; otherwise the listed
            // ids are. Hidden messages have already left the inbox, so only newly hidden ones are
            // counted.
            List<AddMessageReq> gone = inbox(userId, m -> msgId == null ? Objects.equals(notify, m.getType()) : msgId.contains(m.getId() + ""));
            gone.forEach(m -> deleted.add(userId + ":" + m.getId()));
            return gone.size();
        });
    }

    public Result setMessageDel(String userId, String msgId, String notify) {
        return setMessageDel(userId, msgId == null ? null : Collections.singletonList(msgId), notify);
    }

    public Result getDdListByKey(String userId) {
        return result(() -> inbox(userId, m -> "order".equals(m.getType())));
    }
}
