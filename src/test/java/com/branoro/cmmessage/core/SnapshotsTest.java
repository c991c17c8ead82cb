package com.branoro.cmmessage.core;

import com.branoro.cmmessage.core.api.*;
import com.branoro.cmmessage.core.api.dto.request.*;
import com.branoro.cmmessage.core.api.dto.response.ChannelResp;
import com.branoro.cmmessage.core.api.dto.response.SnapshotAbstractResp;
import com.branoro.cmmessage.core.api.exception.ErrorCode;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import static com.branoro.cmmessage.core.ContentFacadesTest.deleteForm;
import static org.junit.Assert.assertEquals;

public class SnapshotsTest {

    private final Map<Class<?>, Object> facades = Provider.facades();
    private final ArticleServiceFacade articles = (ArticleServiceFacade) facades.get(ArticleServiceFacade.class);
    private final SnapshotServiceFacade snapshots = (SnapshotServiceFacade) facades.get(SnapshotServiceFacade.class);
    private final ChannelServiceFacade channels = (ChannelServiceFacade) facades.get(ChannelServiceFacade.class);

    static SnapshotReq snapshot(long teamId, Integer articleType, long articleId) {
        SnapshotReq req = new SnapshotReq();
        req.setTeamId(teamId);
        req.setArticleType(articleType);
        req.setArticleId(articleId);
        return req;
    }

    long articleSnapshot(long teamId) {
        long article = (Long) articles.save(ContentFacadesTest.article(teamId, "标题")).getData();
        return (Long) snapshots.save(snapshot(teamId, 1, article)).getData();
    }

    @Test
    public void snapshots() {
        long id = articleSnapshot(1);
        MediaReq video = new MediaReq();
        video.setTeamId(1);
        video.setUrl("v.mp4");
        long videoId = (Long) ((VideoServiceFacade) facades.get(VideoServiceFacade.class)).save(video).getData();
        long videoSnapshot = (Long) snapshots.save(snapshot(1, 4, videoId)).getData();
        assertEquals("v.mp4", snapshots.getContentById(videoSnapshot).getData());
        assertEquals(1, ((Map<?, ?>) snapshots.page(1, 1, null, null, null, 1, 10).getData()).get("total"));

        SnapshotAbstractResp resp = (SnapshotAbstractResp) snapshots.getAbstractById(id).getData();
        assertEquals("摘要", resp.getAbstractText());
        assertEquals("默认渠道", resp.getChannelRespList().get(0).getChannelName());
        String key = String.valueOf(resp.getDefaultChannelId());
        assertEquals("http://localhost:8080/snapshot?key=" + key, resp.getDefaultChannelUrl());
        assertEquals("正文", snapshots.getContentWithStatistics(key).getData());

        snapshots.delete(deleteForm(1, id));
        assertEquals(ErrorCode.OBJECT_NOT_FOUND_EXCEPTION, snapshots.getContentWithStatistics(key).getCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void channels() {
        long id = articleSnapshot(1);
        ChannelReq req = new ChannelReq();
        req.setTeamId(1);
        req.setSnapshotId(id);
        req.setChannelName("微信");
        long channel = (Long) channels.save(req).getData();
        req.setId(channel);
        req.setChannelName("微博");
        channels.update(req);
        assertEquals("微博", ((List<ChannelResp>) channels.getBySnapshotId(id).getData()).get(1).getChannelName());
        assertEquals("http://localhost:8080/s/" + channel, channels.buildShortLink(id, channel).getData());
        assertEquals(ErrorCode.OBJECT_NOT_FOUND_EXCEPTION, channels.deleteBySnapshotId(articleSnapshot(1), channel).getCode());
        assertEquals(1, channels.delete(deleteForm(1, channel)).getData());
        assertEquals(1, ((List<?>) channels.getBySnapshotId(id).getData()).size());
    }

    @Test
    public void errorPaths() {
        long article = (Long) articles.save(ContentFacadesTest.article(1, "标题")).getData();
        assertEquals(ErrorCode.UNKNOWN_EXCEPTION, snapshots.save(snapshot(1, 9, article)).getCode());
        assertEquals(ErrorCode.TEAM_ID_AUTHENTICATION_EXCEPTION, snapshots.save(snapshot(2, 1, article)).getCode());
        assertEquals(ErrorCode.OBJECT_NOT_FOUND_EXCEPTION, snapshots.getContentWithStatistics("x").getCode());
    }
}
