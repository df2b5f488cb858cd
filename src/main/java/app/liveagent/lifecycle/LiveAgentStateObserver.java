/*
 * Takes a connection manager, a session store and a message broadcaster from a Builder, and
 * registers itself with the builder's listenerSource as soon as it is constructed. setListener
 * keeps the most recent LiveAgentSession. State changes and errors are accepted and ignored.
 */
package app.liveagent.lifecycle;

import app.chat.live.ChatListenerBroadcaster;

import chat.richmessage.ChatSessionStore;

import com.salesforce.android.service.common.liveagentclient.lifecycle.LiveAgentState;

import common.logging.LogRecord;
import common.logging.LogTags;

import java.util.HashSet;

import liveagent.client.AdLoadCallback;
import liveagent.client.LiveAgentSession;
import liveagent.client.SessionAware;
import liveagent.connection.ConnectionManager;

/**
 * Listener that registers itself with the builder's listener source and keeps the session it is given.
 */
public final class LiveAgentStateObserver implements SessionAware
{
    public static final LogRecord LOG;

    static
    {
        HashSet tags = LogTags.tags;
        // Records from this class are named with its simple name, LiveAgentStateObserver.
        LOG = new LogRecord( LiveAgentStateObserver.class.getSimpleName(), null );
    }

    // Fields
    // ------

    public LiveAgentSession listener;

    // Required
    public final ConnectionManager connection;

    public final ChatSessionStore sessionStore;

    public final ChatListenerBroadcaster messageQueue;


    // Object
    // ------

    public LiveAgentStateObserver(final Builder builder)
    {
        connection = builder.connectionFactory;
        sessionStore = builder.sessionStoreFactory;
        messageQueue = builder.messageQueueFactory;

        // This runs after the three fields are set but before any session is stored, so a callback
        // made during registration sees listener as null; a null listenerSource throws
        // NullPointerException here.
        builder.listenerSource.addListener( this );
    }


    // Listener
    @Override
    public final void setListener(final LiveAgentSession listener)
    {
        this.listener = listener;
    }


    // Listener: State Updates
    // -----------------------

    @Override public final void onStateChanged(final LiveAgentState oldState, final LiveAgentState newState) {
    }

    @Override
    public final void onError(final Throwable error)
    {
    }

    // ---- Builder ----------------

    public static final class Builder
    {
        /**
         * These are plain public slots with no checks. The observer copies the first three and
         * uses listenerSource only to register itself.
         */
        public ConnectionManager connectionFactory;
        public ChatSessionStore sessionStoreFactory;
        public ChatListenerBroadcaster messageQueueFactory;
        public AdLoadCallback listenerSource;

    }
}
