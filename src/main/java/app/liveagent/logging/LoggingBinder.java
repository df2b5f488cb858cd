package app.liveagent.logging;

import android.os.Binder;

import com.salesforce.android.service.common.liveagentlogging.c_2;

/**
 * Binder to establish intra-process connections with the Logging Service.
 */
public final class LoggingBinder extends Binder
{
    // Fields
    // ------

    // Required
    public final c_2 loggingController;


    // Object
    // ------

    public LoggingBinder(final Builder builder)
    {
        // Copied once, so changing the builder later doesn't affect this binder.
        this.loggingController = builder.loggingController;
    }


    public static final class Builder
    {
        // Required
        public c_2 loggingController;
    }
}
