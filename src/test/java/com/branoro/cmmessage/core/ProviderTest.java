package com.branoro.cmmessage.core;

import com.branoro.cmmessage.core.api.ArticleServiceFacade;
import com.branoro.cmmessage.core.api.TestServiceFacade;
import com.branoro.cmmessage.core.api.dto.request.ArticleReq;
import com.branoro.cmmessage.core.service.ArticleServiceFacadeImpl;
import org.apache.dubbo.config.ReferenceConfig;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ProviderTest {

    static <T> T refer(Class<T> type) {
        ReferenceConfig<T> reference = new ReferenceConfig<>();
        reference.setInterface(type);
        reference.setUrl("dubbo://127.0.0.1:20880");
        return reference.get();
    }

    @Test
    public void facadesAnswerThroughDubbo() {
        Map<Class<?>, Object> facades = Provider.facades();
        ((ArticleServiceFacadeImpl) facades.get(ArticleServiceFacade.class)).save(ContentFacadesTest.article(1, "标题"));
        Provider.export(facades);
        assertEquals("你好", refer(TestServiceFacade.class).echo("你好").getData());
        Map<?, ?> page = (Map<?, ?>) refer(ArticleServiceFacade.class).page(1, null, null, null, 1, 10).getData();
        assertEquals("摘要", ((ArticleReq) ((List<?>) page.get("list")).get(0)).getAbstractText());
    }
}
