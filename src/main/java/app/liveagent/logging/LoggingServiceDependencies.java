/*
 * Gathers what the logging service needs: the service itself, new builders for the binder, the log
 * controller and the event logger, and two LruCache instances for pending connections and
 * requests. Each instance creates its own builders and caches. The static LOG record, named
 * LiveAgentLoggingService, is shared, and LogFlushErrorHandler writes through it.
 */
package app.liveagent.logging;

import collections.LruCache;

import com.salesforce.android.service.common.liveagentlogging.internal.service.LiveAgentLoggingService;

import common.logging.LogRecord;
import common.logging.LogTags;

import java.util.HashSet;

import liveagent.logger.EventLogger;
import liveagent.logger.LogController;

/**
 * Encapsulates dependencies for the Logging Service.
 */
public final class LoggingServiceDependencies
{
    public static final LogRecord LOG;

    static
    {
        HashSet tags = LogTags.tags;
        LOG = new LogRecord( "LiveAgentLoggingService", null );
    }

    // Fields
    // ------

    // Required
    public final LiveAgentLoggingService service;

    public final LoggingBinder.Builder builder;

    public final LogController.Builder controllerBuilder;

    public final EventLogger.Builder loggerBuilder;


    /**
     * Both caches start empty and use the no-argument constructor, so any size limit comes from
     * LruCache itself.
     */
    public final LruCache pendingConnections;

    public final LruCache pendingRequests;


    // Object
    // ------

    public LoggingServiceDependencies(final LiveAgentLoggingService service)
    {
        // Dependencies
        this.service = service;

        // Logging Bindings
        builder = new LoggingBinder.Builder();
        controllerBuilder = new LogController.Builder();
        loggerBuilder = new EventLogger.Builder();

        // Mutable state
        pendingConnections = new LruCache();
        pendingRequests = new LruCache();
    }
}
