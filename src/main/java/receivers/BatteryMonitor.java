package receivers;

import app.visibility.ComponentRegistration;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import logging.LogRecord;
import logging.LogTags;

import java.util.HashSet;
import java.util.Objects;

/**
 * BatteryMonitor - Holds a context and an intent filter for battery change broadcasts.
 */
public final class BatteryMonitor {

    public static final LogRecord LOG;
    public final Context context;
    public final IntentFilter filter;

    static {
        // Makes sure the shared log tags are initialized before the logger
        HashSet<?> tags = LogTags.tags;
        LOG = new LogRecord(BatteryMonitor.class.getSimpleName(), null);
    }

    /**
     * Options is checked for null but never stored, so the builder must have set it before this
     * runs.
     */
    public BatteryMonitor(BatteryMonitorBuilder builder) {
        this.context = builder.context;
        Objects.requireNonNull(builder.options);

        // The filter is only built here; nothing in this class registers a receiver with it.
        this.filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    /**
     * Unlike ConfigChangeReceiverBuilder, this builder has no build method and does not default
     * options.
     */
    public static final class BatteryMonitorBuilder {

        public Context context;
        public ComponentRegistration options;

    }
}
