/*
 * Turns push messages and token refreshes into system notifications and device registration. It
 * runs either as the FirebaseMessagingService itself or through the static processMessage and
 * processNewToken entry points. A message is dropped if pushes are disabled or its data is null. A
 * force-refresh message clears the cached config, a ghost message logs a ghost event, and neither
 * is shown. Otherwise an optional image is loaded through Picasso, and sendNotification checks the
 * TTL, creates the channel, posts the notification, stores the push identifiers and logs a
 * receipt. The static preference fields are assigned in processMessageReceived and read by the
 * helpers without null checks, so that method must run before them.
 */
package com.selvoro.adlabsdk.push;

import setup.ChannelSetup;

import platform.compat.SystemServices;

import app.notification3.ChannelBadgeUtils;
import app.notification3.ChannelFactory;
import app.notification3.FallbackChannelFactory;
import app.notification3.FallbackChannelUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selvoro.adlabsdk.AdLabSDK;
import com.selvoro.adlabsdk.ConfigData;
import com.selvoro.adlabsdk.IdLoader;
import com.selvoro.adlabsdk.R;
import com.selvoro.adlabsdk.event.EventAttrs;
import com.selvoro.adlabsdk.event.EventType;
import com.selvoro.adlabsdk.requests.DeviceRegisterRequest;
import com.selvoro.adlabsdk.sharedpref.ClientDataPreferences;
import com.selvoro.adlabsdk.sharedpref.ConfigDataPreferences;
import com.selvoro.adlabsdk.sharedpref.UserPushDataPreferences;
import com.selvoro.adlabsdk.utils.DateUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AdLabMessagingService extends FirebaseMessagingService {

    /**
     * Fallback lifetime in minutes, used by checkTTL only when no ConfigData is cached.
     */
    public static int NOTIFICATION_TTL_MINUTES = 20;
    /**
     * A single channel id serves channel creation, the builder and the enabled check in PushUtil.
     */
    public static String CHANNEL_ID = "1";
    /**
     * Passed as the last logEvent argument for ghost and receipt events only; the click and
     * dismiss receivers call logEvent without it.
     */
    public static int noiseToSendEvents = 10000;
    /**
     * Shared static state. processMessageReceived replaces it with a fresh instance for each
     * message, and createNotificationChannel, sendNotification and isPushNotificationEnabled read
     * it without a null check.
     */
    public static ClientDataPreferences clientDataPreferences;
    /**
     * Also reassigned by processNewTokenReceived. savePushData writes it and logReceiptEvent reads
     * it, so a message must have been processed first.
     */
    public static UserPushDataPreferences userPushDataPreferences;

    /**
     * Not called by processMessageReceived, so callers can use it to test a message before
     * forwarding it. The result comes only from the prefix loop at the end: an empty map, or one
     * with only unrelated keys, gives false.
     */
    public static boolean isAdLabSDKMessage(RemoteMessage remoteMessage) {
        boolean isAdLabSDKMessage = false;
        Map<String, String> data = remoteMessage.getData();
        HashMap<String, String> messageData = new HashMap(data);

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.img_url")) {
            String url = messageData.get("br.com.globoconecta.adlabsdk.img_url");
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.title")) {
            String title = messageData.get("br.com.globoconecta.adlabsdk.title");
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.body")) {
            String body = messageData.get("br.com.globoconecta.adlabsdk.body");
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.data")) {
            String data3 = messageData.get("br.com.globoconecta.adlabsdk.data");
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.segment_uuid")) {
            String segmentUuid = messageData.get("br.com.globoconecta.adlabsdk.segment_uuid");
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.campaign_uuid")) {
            String cpmpaignUuid = messageData.get("br.com.globoconecta.adlabsdk.campaign_uuid");
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.pushuuid")) {
            String pushUuid = messageData.get("br.com.globoconecta.adlabsdk.pushuuid");
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.pushdatetime")) {
            String pushDateTime = messageData.get("br.com.globoconecta.adlabsdk.pushdatetime");
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.force_refresh_config")) {
            String v = messageData.get("br.com.globoconecta.adlabsdk.force_refresh_config");
            if (v.equals("True")) {
                boolean forceRefreshConfig = true;
            } else if (v.equals("true")) {
                boolean forceRefreshConfig = true;
            }
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.ghost_mode")) {
            String v = messageData.get("br.com.globoconecta.adlabsdk.ghost_mode");
            if (v.equals("True")) {
                boolean ghostMode = true;
            } else if (v.equals("true")) {
                boolean ghostMode = true;
            }
        }

        if (messageData.containsKey("br.com.globoconecta.adlabsdk.receipt_mode")) {
            String receiptMode = messageData.get("br.com.globoconecta.adlabsdk.receipt_mode").toLowerCase();
        }

        for (String key : messageData.keySet()) {
            if (key.startsWith("br.com.globoconecta.adlabsdk.")) {
                isAdLabSDKMessage = true;
            }
        }

        return isAdLabSDKMessage;
    }

    /**
     * Takes the identifiers from the message itself, because savePushData never runs for a ghost
     * push. The receipt date is the current UTC time.
     */
    public static void logGhostModeEvent(final Context context, final PushMessage pushMessage) {

        AdLabSDK adLabSDK = AdLabSDK.getInstance(context, false, null);
        adLabSDK.logEvent(EventType.ghost, new HashMap<String, Object>() {
            {
                put(EventAttrs.campaignUuid.getValue(), pushMessage.getCampaignUuid());
                put(EventAttrs.segmentUuid.getValue(), pushMessage.getSegmentUuid());
                put(EventAttrs.pushUuid.getValue(), pushMessage.getPushUuid());
                put(EventAttrs.pushReceiptDate.getValue(), DateUtils.getCurrentDateUtc());
            }
        }, noiseToSendEvents);
    }

    public static void logReceiptEvent(final Context context, PushMessage pushMessage) {
        // RECEIPT and UNKNOWN both log a receipt, and NO_RECEIPT logs nothing. The values come
        // from userPushDataPreferences, so savePushData must already have stored this push, as
        // sendNotification ensures.
        switch (pushMessage.getReceiptMode()) {
            case RECEIPT:
            case UNKNOWN:
                AdLabSDK adLabSDK = AdLabSDK.getInstance(context, false, null);
                adLabSDK.logEvent(EventType.receipt, new HashMap<String, Object>() {
                    {
                        put(EventAttrs.campaignUuid.getValue(), userPushDataPreferences.campaign_uuid());
                        put(EventAttrs.segmentUuid.getValue(), userPushDataPreferences.segment_uuid());
                        put(EventAttrs.pushUuid.getValue(), userPushDataPreferences.push_uuid());
                        put(EventAttrs.pushReceiptDate.getValue(), userPushDataPreferences.push_receipt_date());
                    }
                }, noiseToSendEvents);
            case NO_RECEIPT:
                break;
        }
    }


    public static void processMessageReceived(Context context, RemoteMessage remoteMessage) {
        // These instances become the shared statics that the rest of this flow reads.
        userPushDataPreferences = new UserPushDataPreferences(context);
        clientDataPreferences = new ClientDataPreferences(context);

        // A user who has opted out gets nothing: no notification, no config refresh and no ghost
        // event.
        if (!clientDataPreferences.isPushNotificationsEnabled()) {
            return;
        }

        PushMessage pushMessage = new PushMessage(remoteMessage.getData());

        if (pushMessage.isDataNull()) {
            return;
        }

        // Both checks run before the return. A message with both flags therefore clears the config
        // and also logs a ghost event, and either flag alone suppresses the notification.
        boolean forceRefreshConfigEnabled = checkForceRefreshConfig(context, pushMessage);
        boolean ghostModeEnabled = checkGhostMode(context, pushMessage);

        if (forceRefreshConfigEnabled || ghostModeEnabled) {
            return;
        }

        // Image pushes are posted later from the Picasso callbacks; text pushes are posted on the
        // current thread.
        if (pushMessage.isImageFilled()) {
            sendNotificationWithImage(context, pushMessage);
        } else {
            sendNotification(context, pushMessage, null);
        }
    }

    public static void processNewTokenReceived(Context context, String newToken) {
        // Only this static is set here; clientDataPreferences keeps whatever value it already had.
        userPushDataPreferences = new UserPushDataPreferences(context);

        ConfigDataPreferences configDataPreferences = new ConfigDataPreferences(context);

        try {
            final ConfigData configData = configDataPreferences.getConfigData();

            // Registration is skipped when no config is cached, for example right after a
            // force-refresh clears it, or while the SDK is initializing. IdLoader fetches the
            // token and then the device is registered with the cached config.
            if (configData != null && !AdLabSDK.initializing) {

                IdLoader idLoader = new IdLoader(context);
                idLoader.executeGetFirebaseToken(configData, new Runnable() {
                    @Override
                    public void run() {
                        DeviceRegisterRequest deviceRegisterRequest = new DeviceRegisterRequest(context, configData);
                        deviceRegisterRequest.execute(new Runnable() {
                            @Override
                            public void run() {}
                        }, context);
                    }
                });
            }

        } catch (Exception e) {
            // Any failure, including reading the config, is only printed, and nothing is retried
            // here.
            e.printStackTrace();
        }
    }

    // Generate Notification
    public static void sendNotification(Context context, PushMessage pushMessage, Bitmap bitmap) {

        // An expired push is dropped before anything is built, so no receipt is logged for it.
        if (!checkTTL(context, pushMessage)) {
            return;
        }

        // The channel is created first so that, on API 26+, the builder's channel id resolves and
        // the enabled check below finds the channel.
        createNotificationChannel(context);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

        // set the big picture
        // A picture is attached only when a bitmap is present; text-only pushes use the big-text
        // style.
        if (bitmap != null) {
            bigPictureStyle.bigPicture(bitmap);
        }

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        // set big text (the builder limits its length)
        bigTextStyle.bigText(pushMessage.getBody());

        try {
            // The color and small icon are resource ids read from the host app's manifest
            // meta-data. If that meta-data is absent, the resulting exception is caught below and
            // nothing is posted.
            Bundle bundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;

            int defaults = Notification.DEFAULT_ALL;
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            long when = System.currentTimeMillis();

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            // set title
            builder.setContentTitle(pushMessage.getTitle());
            // set text body
            builder.setContentText(pushMessage.getBody());
            // set basic look
            builder.setColor(context.getResources().getColor(bundle.getInt("com.selvoro.adlabsdk.notification_color")));
            builder.setSmallIcon(bundle.getInt("com.selvoro.adlabsdk.ic_notification"));
            builder.setAutoCancel(true);
            // Priority only matters below API 26; from API 26 on, the channel's importance
            // decides.
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setWhen(when);
            // set trigger actions
            builder.setContentIntent(buildPendingIntentClick(context, pushMessage));
            // set dismiss action
            builder.setDeleteIntent(buildPendingIntentDismiss(context, pushMessage));
            builder.setDefaults(defaults);
            builder.setSound(sound);

            if (bitmap != null) {
                builder.setStyle(bigPictureStyle);
            } else {
                builder.setStyle(bigTextStyle);
            }

            // Returning here skips notify, savePushData and the receipt. A push blocked at app or
            // channel level therefore leaves the previous push's stored data in place and logs
            // nothing.
            if (!new PushUtil(context).areNotificationsEnabled(CHANNEL_ID)) {
                return;
            }

            // Cleared only when a notification is actually about to be posted.
            clientDataPreferences.save("adlabsdk.last_event_open_date", null);

            // The tag is always null and the id always 1, so each new push replaces the
            // notification still on screen instead of stacking.
            NotificationManagerCompat.from(context).notify(null, 1, builder.build());

            // Must come before logReceiptEvent. The receipt event, and later the click and dismiss
            // receivers, read this push's ids from the stored preferences.
            savePushData(pushMessage);

            logReceiptEvent(context, pushMessage);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message's data field travels as the "adlabdata" extra that PushClickReceiver reads.
     * Request code 0 with FLAG_CANCEL_CURRENT keeps only the newest click intent valid, which
     * matches the single notification id used when posting.
     */
    public static PendingIntent buildPendingIntentClick(Context context, PushMessage pushMessage) {
        String deepLinkUrl = pushMessage.getData();

        Intent bundle = new Intent(context, PushClickReceiver.class);
        bundle.setAction(PushClickReceiver.ACTION);
        bundle.putExtra("adlabdata", deepLinkUrl);

        // FLAG_IMMUTABLE exists from API 23; below that, no mutability flag is added.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;

        return PendingIntent.getBroadcast(
                context, 0, bundle, PendingIntent.FLAG_CANCEL_CURRENT | flag);
    }

    /**
     * Carries no push data, because PushDismissReceiver reads the identifiers from
     * UserPushDataPreferences.
     */
    public static PendingIntent buildPendingIntentDismiss(Context context, PushMessage pushMessage) {
        Intent bundle = new Intent(context, PushDismissReceiver.class);
        bundle.setAction(PushDismissReceiver.ACTION);

        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;

        return PendingIntent.getBroadcast(
                context, 0, bundle, PendingIntent.FLAG_CANCEL_CURRENT | flag);
    }

    /**
     * Clears every cached config value. Afterwards checkTTL falls back to
     * NOTIFICATION_TTL_MINUTES, and processNewTokenReceived skips registration until a config is
     * stored again. Returning true stops the message from being shown.
     */
    public static boolean checkForceRefreshConfig(Context context, PushMessage pushMessage) {
        ConfigDataPreferences configDataPreferences = new ConfigDataPreferences(context);

        boolean forceRefreshConfig = false;
        if (pushMessage.isForceRefreshConfig()) {
            configDataPreferences.clear();
            forceRefreshConfig = true;
        }
        return forceRefreshConfig;
    }

    /**
     * The ghost event is logged immediately, and true suppresses display.
     */
    public static boolean checkGhostMode(Context context, PushMessage pushMessage) {
        boolean ghostMode = false;
        if (pushMessage.isGhostMode()) {
            logGhostModeEvent(context, pushMessage);
            ghostMode = true;
        }
        return ghostMode;
    }

    /**
     * Returns false only when the receipt date parses and its age has reached the TTL. A null,
     * empty or unparseable date lets the push through.
     */
    public static boolean checkTTL(Context context, PushMessage pushMessage) {

        String pushReceiptDate = pushMessage.getPushReceiptDate();

        if (pushReceiptDate != null && !pushReceiptDate.equals("")) {

            Locale loc = new Locale("pt", "BR");
            // SimpleDateFormat parses in the device's default time zone. The locale has no effect
            // on this purely numeric pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", loc);

            try {
                ConfigDataPreferences configDataPreferences = new ConfigDataPreferences(context);

                Date receiptPushTime = sdf.parse(pushReceiptDate);
                Date currentTime = new Date();

                long diff = currentTime.getTime() - receiptPushTime.getTime();
                ConfigData configData = configDataPreferences.getConfigData();
                long ttlMinutes = configData != null ? configData.getNotificationTtlInMinutes() : NOTIFICATION_TTL_MINUTES;
                long ttlInMillis = ttlMinutes * 60000;

                // Example: a TTL of 20 gives 1,200,000 ms. A push dated 10:00:00 checked at
                // 10:20:00 has a diff of exactly 1,200,000 and is dropped, while at 10:19:59 it is
                // shown. A future date gives a negative diff and always passes.
                if (diff >= ttlInMillis) {
                    return false;
                }

            } catch (ParseException e) {
                // A parse error falls through to return true, so the push is still shown.
                e.printStackTrace();
            }
        }
        return true;
    }

    public static void createNotificationChannel(Context context) {
        // Does nothing below API 26. The custom name from client preferences wins over the bundled
        // string resource, and it needs clientDataPreferences to be assigned already.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelName;
            if (clientDataPreferences.getChannelNotificationName() != null
                    && !clientDataPreferences.getChannelNotificationName().isEmpty()) {
                channelName = clientDataPreferences.getChannelNotificationName();
            } else {
                channelName = context.getString(R.string.channel_name);
            }

            ChannelSetup.prepare();
            NotificationChannel notificationChannel =
                    ChannelFactory.createChannel(CHANNEL_ID, channelName);
            ChannelBadgeUtils.showBadge(notificationChannel);
            FallbackChannelUtils.setLockscreenPublic(notificationChannel);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            FallbackChannelFactory.enableVibration(notificationChannel);

            NotificationManager notificationManager =
                    (NotificationManager) SystemServices.getNotificationService(context);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Clearing first removes every key left by the previous push. The receipt date stored is the
     * current UTC time at display, not the date carried in the message.
     */
    public static void savePushData(PushMessage pushMessage) {
        userPushDataPreferences.clear();
        userPushDataPreferences.save("adlabsdk.campaign_uuid", pushMessage.getCampaignUuid());
        userPushDataPreferences.save("adlabsdk.segment_uuid", pushMessage.getSegmentUuid());
        userPushDataPreferences.save("adlabsdk.push_uuid", pushMessage.getPushUuid());
        userPushDataPreferences.save("adlabsdk.push_receipt_date", DateUtils.getCurrentDateUtc());
    }

    // PUBLIC METHODS

    public static boolean isPushNotificationEnabled() {
        // Depends on processMessageReceived having run in this process, since that is where
        // clientDataPreferences is assigned.
        return clientDataPreferences.isPushNotificationsEnabled();
    }

    /**
     * Entry points for host apps that run their own FirebaseMessagingService and forward messages
     * and tokens here.
     */
    public static void processMessage(Context context, RemoteMessage remoteMessage) {
        processMessageReceived(context, remoteMessage);
    }

    public static void processNewToken(Context context, String newToken) {
        processNewTokenReceived(context, newToken);
    }

    // Firebase Class Override

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The application context, not the service, is what reaches the static helpers and the
        // asynchronous image callbacks.
        processMessageReceived(getApplicationContext(), remoteMessage);
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        processNewTokenReceived(getApplicationContext(), newToken);
    }

    /**
     * Picasso keeps only a weak reference to a Target, so this static field holds it until a
     * callback runs. A newer image push overwrites it.
     */
    public static Target target = null;

    /**
     * Both outcomes end in sendNotification: a loaded bitmap adds the big-picture style, and a
     * failed load gives the text-only version.
     */
    public static void sendNotificationWithImage(final Context context, final PushMessage pushMessage) {

        // Target
        target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                sendNotification(context, pushMessage, bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                sendNotification(context, pushMessage, null);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // Create Handler
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Picasso.with(context).load(pushMessage.getImgUrl()).into(AdLabMessagingService.target);
            }
        };
        mainHandler.post(myRunnable);
    }
}
