/*
 * Stores snapshots copied from the original content stores, along with their channels and a log of
 * channel reads. Saving creates the snapshot's first channel, reading through a channel key adds
 * to reads, and deleting a snapshot drops its channels.
 */
package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.SnapshotServiceFacade;
import com.branoro.cmmessage.core.api.dto.request.*;
import com.branoro.cmmessage.core.api.dto.response.*;
import com.branoro.cmmessage.core.api.exception.*;
import com.branoro.cmms.base.Result;

import java.util.*;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

public class SnapshotServiceFacadeImpl extends BaseServiceFacade<SnapshotReq> implements SnapshotServiceFacade {

    /**
     * Kept in ascending channel id order, so a snapshot's channels come out oldest first.
     */
    public final Map<Long, ChannelResp> channels = new ConcurrentSkipListMap<>();
    // {channelId, epoch ms}
    public final List<long[]> reads = new Vector<>();
    private final AtomicLong channelIds = new AtomicLong();
    /**
     * Keyed by article type; save picks from it the store to copy from.
     */
    private final Map<Integer, BaseServiceFacade<?>> originals;

    public SnapshotServiceFacadeImpl(Map<Integer, BaseServiceFacade<?>> originals) {
        this.originals = originals;
    }

    public long addChannel(long snapshotId, String channelName) {
        long id = channelIds.incrementAndGet();
        ChannelResp channel = new ChannelResp();
        channel.setChannelId(id);
        channel.setSnapshotId(snapshotId);
        channel.setChannelName(channelName);
        // The link base comes from the cmmessage.link system property, followed by the channel id.
        channel.setChannelLink(System.getProperty("cmmessage.link", "http://localhost:8080/snapshot?key=") + id);
        channels.put(id, channel);
        return id;
    }

    public ChannelResp channel(long id, Long snapshotId) {
        ChannelResp channel = channels.get(id);
        // A null snapshotId skips the snapshot match. A channel under a different snapshot fails
        // as not found, just like a missing one.
        if (channel == null || snapshotId != null && channel.getSnapshotId() != snapshotId) {
            throw new ObjectNotFoundException(id, ChannelResp.class);
        }
        return channel;
    }

    public List<ChannelResp> channelsOf(long snapshotId) {
        return channels.values().stream().filter(c -> c.getSnapshotId() == snapshotId).collect(Collectors.toList());
    }

    public Result save(SnapshotReq req) {
        return result(() -> {
            // A null or unmapped articleType fails before anything is stored.
            BaseServiceFacade<?> facade = originals.get(req.getArticleType());
            if (facade == null) {
                throw new UnknownMediaProcessorException("未知的快照类型：" + req.getArticleType());
            }
            BaseReq original = facade.own(req.getArticleId(), req.getTeamId());
            req.setTitle(original.getTitle());
            req.setUrl(original.getUrl());
            // For media and links the URL serves as content; an article replaces it with its real
            // content below.
            req.setContent(original.getUrl());
            if (original instanceof ArticleReq) {
                ArticleReq article = (ArticleReq) original;
                req.setAbstractText(article.getAbstractText());
                req.setSurfaceUrl(article.getSurfaceUrl());
                req.setContent(article.getContent());
            }
            // store() assigns the snapshot id that the default channel then points to.
            addChannel(store(req), "默认渠道");
            return req.getId();
        });
    }

    public Result delete(DeleteForm form) {
        Result result = super.delete(form);
        // Drops channels whose snapshot no longer exists, so deleted snapshots leave no channels
        // behind.
        channels.values().removeIf(c -> !items.containsKey(c.getSnapshotId()));
        return result;
    }

    public Result page(long teamId, Integer articleType, String title, Date startDate, Date endDate, int pageNum, int pageSize) {
        return page(teamId, title, startDate, endDate, pageNum, pageSize, s -> articleType == null || articleType.equals(s.getArticleType()));
    }

    public Result getAbstractById(long id) {
        return result(() -> {
            SnapshotReq snapshot = find(id);
            SnapshotAbstractResp resp = new SnapshotAbstractResp();
            resp.setId(id);
            resp.setArticleType(snapshot.getArticleType());
            resp.setTitle(snapshot.getTitle());
            resp.setAbstractText(snapshot.getAbstractText());
            resp.setSurfaceUrl(snapshot.getSurfaceUrl());
            resp.setUrl(snapshot.getUrl());
            resp.setCreateTime(snapshot.getCreateTime());
            List<ChannelResp> list = channelsOf(id);
            resp.setChannelRespList(list);
            // Counts only the reads solidReadCount has already added to channels, not the raw
            // entries in reads.
            resp.setReadNum(list.stream().mapToLong(ChannelResp::getReadNum).sum());
            if (!list.isEmpty()) {
                // The lowest-id channel is used as the default; normally that is the one save
                // created.
                resp.setDefaultChannelId(list.get(0).getChannelId());
                resp.setDefaultChannelUrl(list.get(0).getChannelLink());
            }
            return resp;
        });
    }

    public Result getContentById(long id) {
        return result(() -> find(id).getContent());
    }

    public Result getContentWithStatistics(String key) {
        return result(() -> {
            // Keys of 1 to 18 digits always fit in a long. Anything else becomes 0, which no
            // channel id takes because ids start at 1, so it fails as not found.
            ChannelResp channel = channel(key != null && key.matches("\\d{1,18}") ? Long.parseLong(key) : 0, null);
            reads.add(new long[]{channel.getChannelId(), System.currentTimeMillis()});
            return find(channel.getSnapshotId()).getContent();
        });
    }
}
