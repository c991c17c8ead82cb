/*
 * Exercises the services directly through the map Provider builds, and at the end over Dubbo.
 * JUnit creates a new test object for each test, so every test gets fresh stores whose ids start
 * at 1. The literal ids in the assertions rely on this.
 */
package com.branoro.cmmessage.core;

import com.branoro.cmmessage.core.api.*;
import com.branoro.cmmessage.core.api.dto.request.*;
import com.branoro.cmmessage.core.api.dto.response.*;
import com.branoro.cmms.base.Result;
import org.apache.dubbo.config.ReferenceConfig;
import org.junit.Test;

import java.util.*;

import static com.branoro.cmmessage.core.api.exception.ErrorCode.*;
import static org.junit.Assert.*;

public class FacadesTest {

    private final Map<Class<?>, Object> facades = Provider.facades();
    private final ArticleServiceFacade articles = facade(ArticleServiceFacade.class);
    private final SnapshotServiceFacade snapshots = facade(SnapshotServiceFacade.class);
    private final MessageServiceFacade messages = facade(MessageServiceFacade.class);

    <T> T facade(Class<T> type) {
        // Unchecked cast to the implementation registered under the interface key.
        return (T) facades.get(type);
    }

    <T> T data(Result result) {
        return (T) result.getData();
    }

    long article(long teamId, String title) {
        ArticleReq req = new ArticleReq();
        req.setTeamId(teamId);
        req.setTitle(title);
        req.setAbstractText("a");
        req.setContent("c");
        return data(articles.save(req));
    }

    Result snapshot(long teamId, int articleType, long articleId) {
        SnapshotReq req = new SnapshotReq();
        req.setTeamId(teamId);
        req.setArticleType(articleType);
        req.setArticleId(articleId);
        return snapshots.save(req);
    }

    DeleteForm deleteForm(long teamId, Long... ids) {
        DeleteForm form = new DeleteForm();
        form.setTeamId(teamId);
        form.setIds(Arrays.asList(ids));
        return form;
    }

    <T> T refer(Class<T> type) {
        ReferenceConfig<T> reference = new ReferenceConfig<>();
        reference.setInterface(type);
        // Connects straight to the port export() opens, since there is no registry.
        reference.setUrl("dubbo://127.0.0.1:20880");
        return reference.get();
    }

    @Test
    public void contentJobs() {
        long id = article(1, "t");
        ArticleReq saved = data(articles.getById(id));
        assertEquals("a", articles.getArticleAbstractById(id).getData());
        assertEquals("c", articles.getArticleContentById(id).getData());
        ArticleReq changed = new ArticleReq();
        changed.setId(id);
        // changed has team 0 but the article belongs to team 1, so the update is refused.
        assertEquals(TEAM_ID_AUTHENTICATION_EXCEPTION, articles.update(changed).getCode());
        assertEquals(TEAM_ID_AUTHENTICATION_EXCEPTION, articles.delete(deleteForm(2, id)).getCode());
        // Id 9 does not exist, so the whole delete fails and the article stays.
        assertEquals(OBJECT_NOT_FOUND_EXCEPTION, articles.delete(deleteForm(1, id, 9L)).getCode());
        assertSame(saved, articles.getById(id).getData());
        changed.setTeamId(1);
        articles.update(changed);
        // Update stored the new object as it was, carrying over only the creation time.
        assertSame(changed, articles.getById(id).getData());
        assertEquals(saved.getCreateTime(), changed.getCreateTime());
        articles.delete(deleteForm(1, id));
        assertNull(articles.getById(id).getData());
        id = data(facade(PictureServiceFacade.class).save(new MediaReq()));
        // Pictures and audio are separate stores, so id 1 from pictures is unknown to audio.
        assertNull(facade(AudioServiceFacade.class).getById(id).getData());
    }

    @Test
    public void pageFilters() {
        long id = article(1, "news");
        article(1, "news");
        article(1, "other");
        article(2, "news");
        Date created = this.<ArticleReq>data(articles.getById(id)).getCreateTime();
        // Team 1's "news" articles created no earlier than the first are ids 2 and 1, newest
        // first. So the total is 2, and page 2 of size 1 holds id 1.
        Map<?, ?> page = data(articles.page(1, "news", created, null, 2, 1));
        assertEquals(2, page.get("total"));
        assertEquals(id, ((ArticleReq) ((List<?>) page.get("list")).get(0)).getId());
        // Every article was created at or after created, so an end time one millisecond earlier
        // matches none.
        assertEquals(0, this.<Map<?, ?>>data(articles.page(1, null, null, new Date(created.getTime() - 1), 1, 9)).get("total"));
    }

    @Test
    public void snapshotsAndChannels() {
        snapshot(1, 1, article(1, "t"));
        assertEquals(UNKNOWN_EXCEPTION, snapshot(1, 9, 1).getCode());
        // Article 1 belongs to team 1, not team 2.
        assertEquals(TEAM_ID_AUTHENTICATION_EXCEPTION, snapshot(2, 1, 1).getCode());
        MediaReq video = new MediaReq();
        video.setUrl("v");
        // The video has id 1 and team 0 in its own store. Its snapshot is id 2 with channel 2, and
        // the snapshot's content is the URL.
        assertEquals("v", snapshots.getContentById(data(snapshot(0, 4, data(facade(VideoServiceFacade.class).save(video))))).getData());
        assertEquals(1, this.<Map<?, ?>>data(snapshots.page(1, 1, null, null, null, 1, 9)).get("total"));
        assertEquals("http://localhost:8080/snapshot?key=1", this.<SnapshotAbstractResp>data(snapshots.getAbstractById(1)).getDefaultChannelUrl());

        ChannelServiceFacade channels = facade(ChannelServiceFacade.class);
        ChannelReq req = new ChannelReq();
        req.setTeamId(1);
        req.setSnapshotId(1);
        // The new channel is id 3, after default channels 1 and 2.
        req.setId(data(channels.save(req)));
        req.setChannelName("y");
        channels.update(req);
        // Snapshot 1's channels are 1 and 3 in id order, so index 1 is the renamed channel.
        assertEquals("y", this.<List<ChannelResp>>data(channels.getBySnapshotId(1)).get(1).getChannelName());
        assertEquals("http://localhost:8080/s/3", channels.buildShortLink(1, 3).getData());
        // Channel 3 belongs to snapshot 1, so asking for it under snapshot 2 fails.
        assertNull(channels.deleteBySnapshotId(2, 3).getData());
        assertEquals(1, channels.delete(deleteForm(1, 3L)).getData());
        snapshots.delete(deleteForm(1, 1L));
        // Deleting snapshot 1 also removed channel 1, so key "1" no longer resolves.
        assertNull(snapshots.getContentWithStatistics("1").getData());
    }

    @Test
    public void messages() {
        AddMessageReq message = new AddMessageReq();
        message.setRequestId("r");
        message.setType("n");
        message.setUserIds(Arrays.asList("u1", "u2"));
        messages.addMessage(message);
        // Not sent yet, so no inbox shows it.
        assertEquals("[]", messages.getUserMessageList("u1", null, 1, 9).getData().toString());
        messages.startSendMessage();
        assertEquals(2, messages.getSendCount("r").getData());
        assertEquals(message, this.<List<?>>data(messages.getUserMessageList("u1", "n", 1, 9)).get(0));
        long created = message.getCreateTime().getTime();
        assertEquals(message, this.<List<?>>data(messages.getMessageList(created - 1, 1, 9)).get(0));
        // The creation time must be strictly after the given time.
        assertEquals("[]", messages.getMessageList(created, 1, 9).getData().toString());
        assertEquals(message, this.<Map<?, ?>>data(messages.getUserHomePage("u1")).get("n"));
        messages.setMessageDel("u1", "" + message.getId(), null);
        assertEquals("[]", messages.getUserMessageList("u1", null, 1, 9).getData().toString());
        // u1's deletion did not hide the message from u2; deleting by type hides it for u2.
        assertEquals(1, messages.setMessageDel("u2", (List<String>) null, "n").getData());

        Map notice = Collections.singletonMap("userId", "u");
        // The second entry has no userId, so no notice is added.
        assertEquals(FIELD_OPERATION_EXCEPTION, messages.addOrderNotice(Arrays.asList(notice, new HashMap())).getCode());
        messages.addOrderNotice(Arrays.asList(notice));
        // Only the new order message was still unsent.
        assertEquals(1, messages.startSendMessage().getData());
        assertEquals(1, this.<List<?>>data(messages.getDdListByKey("u")).size());
    }

    @Test
    public void readCountsAlsoThroughDubbo() {
        // Snapshots 1 to 3 get default channels 1 to 3; snapshot 2 belongs to team 2.
        snapshot(1, 1, article(1, "t"));
        snapshot(2, 1, article(2, "t"));
        snapshot(1, 1, article(1, "t"));
        for (String key : new String[]{"1", "1", "2", "3"}) {
            assertEquals("c", snapshots.getContentWithStatistics(key).getData());
        }
        assertEquals(4, messages.solidReadCount().getData());
        assertEquals(2, this.<SnapshotAbstractResp>data(snapshots.getAbstractById(1)).getReadNum());
        String day = String.format("%tF,", new Date());
        // Team 1 sees only channels 1 and 3, because channel 2's read belongs to team 2.
        assertEquals("日期,渠道ID,渠道名称,阅读数\n" + day + "1,默认渠道,2\n" + day + "3,默认渠道,1\n",
                messages.getPreoidReadCountReport("1", 0, Long.MAX_VALUE).getData());

        // Publishes the same in-memory objects, so data created above is visible through Dubbo.
        Provider.export(facades);
        assertEquals("hi", refer(TestServiceFacade.class).echo("hi").getData());
        Map<?, ?> page = data(refer(ArticleServiceFacade.class).page(1, null, null, null, 1, 9));
        assertEquals("a", ((ArticleReq) ((List<?>) page.get("list")).get(0)).getAbstractText());
        ArticalPeriodReadCountResp counts = data(refer(MessageServiceFacade.class).getPreiodReadCount("1", 0, Long.MAX_VALUE));
        // The first period entry is channel 1, with its two reads.
        assertEquals(2, (long) counts.getPeriodSum().get(0).getReadCount());
    }
}
