/*
 * Handles a failed final log flush by logging the throwable's message through the shared
 * LoggingServiceDependencies log, then tearing down the event logger.
 */
package app.liveagent.logging;

import androidx.annotation.NonNull;

import app.util.task.Task2;

import liveagent.logger.EventLogger;

/**
 * Used to listen when tasks associated with log flushing fail.
 */
public final class LogFlushErrorHandler implements Task2.ErrorListener
{
    // Fields
    // ------

    // Required
    public final EventLogger logger;


    // Object
    // ------

    public LogFlushErrorHandler(final EventLogger logger)
    {
        this.logger = logger;
    }


    // Listener
    // -------

    @Override
    public final void onError2(@NonNull final Throwable throwable)
    {
        LoggingServiceDependencies.LOG.log( 5, "Error encountered while sending final logging events. {}", new Object[]{ throwable.getMessage() } );
        // LogCompletionHandler tears down on success as well, so the logger is released either
        // way.
        logger.teardown();
    }
}
