package com.branoro.cmmessage.core;

import com.branoro.cmmessage.core.api.*;
import com.branoro.cmmessage.core.api.dto.request.*;
import com.branoro.cmmessage.core.api.exception.ErrorCode;
import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;

public class ContentFacadesTest {

    private final Map<Class<?>, Object> facades = Provider.facades();
    private final ArticleServiceFacade articles = (ArticleServiceFacade) facades.get(ArticleServiceFacade.class);

    static ArticleReq article(long teamId, String title) {
        ArticleReq req = new ArticleReq();
        req.setTeamId(teamId);
        req.setTitle(title);
        req.setAbstractText("摘要");
        req.setContent("正文");
        return req;
    }

    static DeleteForm deleteForm(long teamId, Long... ids) {
        DeleteForm form = new DeleteForm();
        form.setTeamId(teamId);
        form.setIds(Arrays.asList(ids));
        return form;
    }

    @Test
    public void articleJob() {
        long id = (Long) articles.save(article(1, "标题")).getData();
        Date created = ((ArticleReq) articles.getById(id).getData()).getCreateTime();
        assertEquals("摘要", articles.getArticleAbstractById(id).getData());
        assertEquals("正文", articles.getArticleContentById(id).getData());
        ArticleReq changed = article(1, "新标题");
        changed.setId(id);
        articles.update(changed);
        assertEquals("新标题", ((ArticleReq) articles.getById(id).getData()).getTitle());
        assertEquals(created, ((ArticleReq) articles.getById(id).getData()).getCreateTime());
        assertEquals(1, articles.delete(deleteForm(1, id)).getData());
        assertEquals(ErrorCode.OBJECT_NOT_FOUND_EXCEPTION, articles.getById(id).getCode());
    }

    @Test
    public void mediaKindsKeepSeparateItems() {
        PictureServiceFacade pictures = (PictureServiceFacade) facades.get(PictureServiceFacade.class);
        long id = (Long) pictures.save(new MediaReq()).getData();
        assertNotNull(pictures.getById(id).getData());
        assertNull(((AudioServiceFacade) facades.get(AudioServiceFacade.class)).getById(id).getData());
    }

    @Test
    public void errorPaths() {
        long id = (Long) articles.save(article(1, "标题")).getData();
        ArticleReq otherTeam = article(2, "x");
        otherTeam.setId(id);
        assertEquals(ErrorCode.TEAM_ID_AUTHENTICATION_EXCEPTION, articles.update(otherTeam).getCode());
        assertEquals(ErrorCode.TEAM_ID_AUTHENTICATION_EXCEPTION, articles.delete(deleteForm(2, id)).getCode());
        assertEquals(ErrorCode.OBJECT_NOT_FOUND_EXCEPTION, articles.delete(deleteForm(1, id, 99L)).getCode());
        assertEquals("标题", ((ArticleReq) articles.getById(id).getData()).getTitle());
    }

    @Test
    public void pageFilters() throws Exception {
        long old = (Long) articles.save(article(1, "旧新闻")).getData();
        Date oldTime = ((ArticleReq) articles.getById(old).getData()).getCreateTime();
        Thread.sleep(5);
        long a = (Long) articles.save(article(1, "新闻一")).getData();
        articles.save(article(1, "新闻二"));
        articles.save(article(1, "其他"));
        articles.save(article(2, "新闻三"));
        Map<?, ?> page = (Map<?, ?>) articles.page(1, "新闻", new Date(oldTime.getTime() + 1), null, 2, 1).getData();
        assertEquals(2, page.get("total"));
        assertEquals(a, ((ArticleReq) ((List<?>) page.get("list")).get(0)).getId());
        assertEquals(1, ((Map<?, ?>) articles.page(1, null, null, oldTime, 1, 10).getData()).get("total"));
    }
}
