/*
 * Builds the in-memory services and publishes each one as a Dubbo service. facades() creates the
 * content stores first and gives them to the snapshot store. That one snapshot instance then goes
 * to both the channel and the message services. export() registers every map entry and starts the
 * server, and main() blocks on it.
 */
package com.branoro.cmmessage.core;

import com.branoro.cmmessage.core.api.*;
import com.branoro.cmmessage.core.service.*;
import org.apache.dubbo.config.*;
import org.apache.dubbo.config.bootstrap.DubboBootstrap;

import java.util.*;

public class Provider {

    public static Map<Class<?>, Object> facades() {
        // Keys 1 to 5 are the article types that snapshot saving looks up. Types 2, 3 and 4 get
        // separate media instances, so pictures, audio and video each keep their own ids and
        // items.
        Map<Integer, BaseServiceFacade<?>> originals = new HashMap<>();
        originals.put(1, new ArticleServiceFacadeImpl());
        originals.put(2, new MediaServiceFacadeImpl());
        originals.put(3, new MediaServiceFacadeImpl());
        originals.put(4, new MediaServiceFacadeImpl());
        originals.put(5, new ExternalLinkServiceFacadeImpl());
        SnapshotServiceFacadeImpl snapshots = new SnapshotServiceFacadeImpl(originals);
        Map<Class<?>, Object> facades = new HashMap<>();
        facades.put(ArticleServiceFacade.class, originals.get(1));
        facades.put(PictureServiceFacade.class, originals.get(2));
        facades.put(AudioServiceFacade.class, originals.get(3));
        facades.put(VideoServiceFacade.class, originals.get(4));
        facades.put(ExternalLinkServiceFacade.class, originals.get(5));
        facades.put(TestServiceFacade.class, new TestServiceFacadeImpl());
        facades.put(SnapshotServiceFacade.class, snapshots);
        // The channel and message services get the same snapshot instance, so channel edits and
        // recorded reads are visible to both.
        facades.put(ChannelServiceFacade.class, new ChannelServiceFacadeImpl(snapshots));
        facades.put(MessageServiceFacade.class, new MessageServiceFacadeImpl(snapshots));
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
