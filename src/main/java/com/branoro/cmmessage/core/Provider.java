package com.branoro.cmmessage.core;

import com.branoro.cmmessage.core.api.*;
import com.branoro.cmmessage.core.service.*;
import org.apache.dubbo.config.ProtocolConfig;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.config.ServiceConfig;
import org.apache.dubbo.config.bootstrap.DubboBootstrap;

import java.util.LinkedHashMap;
import java.util.Map;

public class Provider {

    public static Map<Class<?>, Object> facades() {
        Map<Class<?>, Object> facades = new LinkedHashMap<>();
        facades.put(ArticleServiceFacade.class, new ArticleServiceFacadeImpl());
        facades.put(PictureServiceFacade.class, new MediaServiceFacadeImpl());
        facades.put(AudioServiceFacade.class, new MediaServiceFacadeImpl());
        facades.put(VideoServiceFacade.class, new MediaServiceFacadeImpl());
        facades.put(ExternalLinkServiceFacade.class, new ExternalLinkServiceFacadeImpl());
        facades.put(TestServiceFacade.class, new TestServiceFacadeImpl());
        return facades;
    }

    public static DubboBootstrap export(Map<Class<?>, Object> facades) {
        DubboBootstrap bootstrap = DubboBootstrap.getInstance()
                .application("cmmessage-core")
                .registry(new RegistryConfig(RegistryConfig.NO_AVAILABLE))
                .protocol(new ProtocolConfig("dubbo", 20880));
        facades.forEach((type, ref) -> {
            ServiceConfig<Object> service = new ServiceConfig<>();
            service.setInterface(type);
            service.setRef(ref);
            bootstrap.service(service);
        });
        return bootstrap.start();
    }

    public static void main(String[] args) {
        export(facades()).await();
    }
}
