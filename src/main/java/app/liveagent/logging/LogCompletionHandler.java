package app.liveagent.logging;

import app.util.task.Task2;

import liveagent.logger.EventLogger;

/**
 * Used to listen when tasks associated with log flushing complete.
 */
public final class LogCompletionHandler implements Task2.CompleteListener
{
    // Fields
    // ------

    // Required
    public final EventLogger logger;


    // Object
    // ------

    public LogCompletionHandler(final EventLogger logger)
    {
        this.logger = logger;
    }


    // Listener
    @Override
    public final void onComplete()
    {
        // Teardown after a successful flush; LogFlushErrorHandler does the same on failure.
        logger.teardown();
    }
}
