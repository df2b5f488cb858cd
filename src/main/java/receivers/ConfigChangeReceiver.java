/*
 * Reports the screen orientation to a listener whenever the system broadcasts a configuration
 * change. The builder checks that a context and a listener are set and fills in default options.
 * The constructor then registers the receiver with that context at once, so a built instance
 * starts receiving broadcasts without any further call. Each broadcast re-reads the orientation
 * from the context's current resources, not from the intent.
 */
package receivers;

import app.visibility.ComponentRegistration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import imaging.ImageRotation;
import patterns.PatternConstants;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * ConfigChangeReceiver - Listens for device configuration changes and reports the
 * current screen orientation to an {@link OrientationListener}.
 */
public final class ConfigChangeReceiver extends BroadcastReceiver {

    public final Context context;
    public final OrientationListener listener;

    /**
     * Options must be non-null here, so passing a builder whose options were never set throws;
     * build() avoids that by creating default options first.
     */
    public ConfigChangeReceiver(ConfigChangeReceiverBuilder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        Objects.requireNonNull(builder.options);

        this.context.registerReceiver(this, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
    }

    /**
     * Only ORIENTATION_PORTRAIT gives PORTRAIT; every other value, including an undefined
     * orientation, gives LANDSCAPE.
     */
    public final ImageRotation getOrientation() {
        return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ?
                ImageRotation.PORTRAIT :
                ImageRotation.LANDSCAPE;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The listener is called once per configuration-change broadcast, even when the
        // orientation did not change.
        if (intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
            ImageRotation rotation = getOrientation();
            listener.onOrientationChanged(rotation);
        }
    }

    public interface OrientationListener {
        void onOrientationChanged(ImageRotation rotation);
    }

    public static final class ConfigChangeReceiverBuilder {

        public Context context;
        public OrientationListener listener;
        public ComponentRegistration options;

        public final ConfigChangeReceiver build() {
            // Makes sure the pattern constants are initialized before validating
            Pattern pattern = PatternConstants.PATTERN;
            Objects.requireNonNull(context);
            Objects.requireNonNull(listener);
            if (options == null) {
                options = new ComponentRegistration();
            }

            return new ConfigChangeReceiver(this);
        }
    }

}
