package br.com.ralratro.cartolafc.common;

import org.greenrobot.eventbus.EventBus;

/**
 * The older screens' event bus. Services post their results to presenters and screens on
 * getService(); repositories post theirs to the services on getRepository(). Both channels are
 * EventBus instances shared by the whole process, so every Bus and BusImpl reaches the same
 * subscribers.
 */
public class Bus {

    private static final EventBus SERVICE = EventBus.builder().build();

    private static final EventBus REPOSITORY = EventBus.builder().build();

    public EventBus getService() {
        return SERVICE;
    }

    public EventBus getRepository() {
        return REPOSITORY;
    }

    /**
     * A subscriber that registers itself on the channel it listens to and leaves it again.
     */
    public interface Bind {

        void register();

        void unregister();
    }
}
