package br.com.ralratro.cartolafc.domain;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import br.com.ralratro.cartolafc.BuildConfig;
import br.com.ralratro.cartolafc.R;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.notifications.DefaultNotificationFactory;

/**
 * Airship builds its config from createAirshipConfigOptions at takeoff and calls onAirshipReady
 * once the SDK is ready.
 */
public class UrbanAutoPilotServiceImpl extends Autopilot {

    private static final String DEBUG_BUILD_TYPE = "debug";

    @Override
    public void onAirshipReady(@NonNull UAirship airship) {
        Context context = UAirship.getApplicationContext();

        // In-app messages are disabled on debug builds
        airship.getInAppMessagingManager().setEnabled(!BuildConfig.BUILD_TYPE.equals(DEBUG_BUILD_TYPE));

        // Both location switches stay off, so Airship gathers no location, not even in the
        // foreground.
        airship.getLocationManager().setLocationUpdatesEnabled(false);
        airship.getLocationManager().setBackgroundLocationAllowed(false);

        PushManager pushManager = airship.getPushManager();
        pushManager.setUserNotificationsEnabled(true);
        // The factory posts to the "Elravex" channel, so it needs the channel created below.
        pushManager.setNotificationFactory(builderNotificationFactory(context));

        // API >= to 26 we need to create an Android channel to get notifications from UrbanAp.
        // The User can use this channel to customize notifications from Elravex FC.
        if (Build.VERSION.SDK_INT >= 26) {
            // Android 8.0 drops notifications posted to a channel that was never created.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService may return null; the channel is then skipped and notifications are
            // dropped on these versions.
            if (notificationManager != null) {
                // The id "Elravex" must match setNotificationChannel in the config and the
                // factory. If the channel already exists, Android keeps the user's settings and
                // does not reset them.
                NotificationChannel channel = new NotificationChannel(
                        "Elravex",
                        "Elravex", NotificationManager.IMPORTANCE_HIGH
                );
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {
        // With setInProduction(true), Airship uses the production key and secret and ignores the
        // development pair.
        return new AirshipConfigOptions.Builder()
                .setFcmSenderId("YOUR_FCM_SENDER_ID")
                .setInProduction(true)
                .setDevelopmentAppKey("YOUR_DEVELOPMENT_APP_KEY")
                .setDevelopmentAppSecret("YOUR_DEVELOPMENT_APP_SECRET")
                .setProductionAppKey("YOUR_PRODUCTION_APP_KEY")
                .setProductionAppSecret("YOUR_PRODUCTION_APP_SECRET")
                .setNotificationChannel("Elravex")
                .build();
    }

    @NonNull
    private DefaultNotificationFactory builderNotificationFactory(@NonNull Context context) {
        DefaultNotificationFactory notificationFactory = new DefaultNotificationFactory(context);
        notificationFactory.setSmallIconId(R.drawable.ic_notification_small);
        notificationFactory.setLargeIcon(R.drawable.ic_notification_large);
        notificationFactory.setNotificationChannel("Elravex");
        notificationFactory.setColor(ContextCompat.getColor(context, R.color.primary));

        return notificationFactory;
    }
}
