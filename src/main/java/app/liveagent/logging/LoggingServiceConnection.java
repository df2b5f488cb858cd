package app.liveagent.logging;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.util.task.SettableTask;
import app.visibility.ComponentRegistration;

import com.salesforce.android.service.common.liveagentlogging.c_2;

/**
 * ServiceConnection to handle the binding callback from the service.
 */
public final class LoggingServiceConnection implements ServiceConnection
{
    // Fields
    // ------

    public Context context;

    public boolean bound = false;

    // Required
    public final ComponentRegistration scheduler;

    /**
     * Completed and cleared on the first matching connection; if it is unset at that point, the
     * controller is dropped.
     */
    public SettableTask<c_2> pendingCallback;


    // Object
    // ------

    public LoggingServiceConnection(final Builder builder)
    {
        this.scheduler = builder.scheduler;
    }


    // Service Connection
    // ------------------
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder)
    {
        // Other binder types, or a connection with no waiting task, are ignored.
        if( iBinder instanceof LoggingBinder && null != pendingCallback ) {
            // Get the Controller from the Binder
            final LoggingBinder binder = (LoggingBinder) iBinder;
            final c_2 controller = binder.loggingController;

            pendingCallback.finishWithResult( controller );
            pendingCallback.finishComplete();
            // Cleared so a later reconnect can't complete the same task twice.
            pendingCallback = null;
        }
    }

    /**
     * A disconnect isn't reported to any pending task.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName)
    {
    }

    // Construction
    // ------------

    /**
     * Builder to simplify the process of constructing a {@link LoggingServiceConnection}.
     */
    public static final class Builder
    {
        // Required
        public ComponentRegistration scheduler;
    }
}
