/*
 * Process-wide entry point that owns the SDK's preference stores and its enabled flag. The first
 * getInstance call builds the stores and a ClientLoader, and reads the persisted enabled flag. If
 * Play services and the advertising-id class are both available, it starts sdkSetup, which chains
 * config loading, id loading, device registration and an optional open event, clearing
 * initializing at the end. Later getInstance calls only log an open event, throttled to one per
 * minutesBetweenOpens minutes. All events go through logEvent, which builds a sender from the
 * sender type of the stored ConfigData.
 */
package com.selvoro.adlabsdk;

import platform.compat.SystemServices;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.selvoro.adlabsdk.event.EventAttrs;
import com.selvoro.adlabsdk.event.EventType;
import com.selvoro.adlabsdk.event.SenderFactory;
import com.selvoro.adlabsdk.push.AdLabMessagingService;
import com.selvoro.adlabsdk.requests.ConfigLoaderRequest;
import com.selvoro.adlabsdk.requests.DeviceRegisterRequest;
import com.selvoro.adlabsdk.sharedpref.ClientDataPreferences;
import com.selvoro.adlabsdk.sharedpref.ConfigDataPreferences;
import com.selvoro.adlabsdk.sharedpref.UserDataPreferences;
import com.selvoro.adlabsdk.sharedpref.UserPushDataPreferences;
import com.selvoro.adlabsdk.utils.ClassUtils;
import com.selvoro.adlabsdk.utils.DateUtils;
import com.selvoro.horizonclient.config.HorizonEnvironment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class AdLabSDK {
    public Context appContext;
    /**
     * Only one instance exists per process. The constructor refuses to run once this is set, so
     * callers must go through getInstance.
     */
    public static AdLabSDK instance;
    public boolean isEnabled = true;
    public UserPushDataPreferences userPushDataPreferences;
    public static ClientDataPreferences clientDataPreferences;
    public static ConfigDataPreferences configDataPreferences;
    public static ClientLoader clientLoader;
    public static UserDataPreferences userDataPreferences;
    /**
     * This is the minimum gap, in minutes, between two logged open events.
     */
    public int minutesBetweenOpens = 10;
    public static final String TAG = "AdLabSdk";
    /**
     * Starts true. It is cleared when the setup chain finishes, when setup cannot run, or when
     * creation throws.
     */
    public static boolean initializing = true;
    public static final HorizonEnvironment horizonEnvironment = HorizonEnvironment.PROD;

    public AdLabSDK(Context context) {
        // Once getInstance has assigned instance, any further direct construction throws.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        this.appContext = context.getApplicationContext();
    }

    public static AdLabSDK getInstance(Context context) {
        return getInstance(context, true);
    }

    public static AdLabSDK getInstance(Context context, boolean logOpenEvent) {
        return getInstance(context, logOpenEvent, null);
    }

    public static AdLabSDK getInstance(Context context, String channelNotificationName) {
        return getInstance(context, true, channelNotificationName);
    }

    public static AdLabSDK getInstance(Context context, boolean logOpenEvent, String channelNotificationName) {
        try {
            if (instance == null) {
                instance = new AdLabSDK(context);
                initializing = true;
                instance.userPushDataPreferences = new UserPushDataPreferences(context);
                // These preference fields are static and only assigned through instance, so every
                // reference shares the same stores.
                instance.clientDataPreferences = new ClientDataPreferences(context);
                instance.configDataPreferences = new ConfigDataPreferences(context);
                clientLoader = new ClientLoader(context);
                userDataPreferences = new UserDataPreferences(context);
                // A null or empty channel name leaves whatever name was stored earlier untouched.
                if(channelNotificationName != null && !channelNotificationName.isEmpty()) {
                    instance.clientDataPreferences.save("adlabsdk.channel_notification_name", channelNotificationName);
                }
                // The persisted flag is read first. If setup cannot run, it is forced false in
                // memory only; the stored value is not changed.
                instance.isEnabled = instance.clientDataPreferences.isSdkEnabled();
                if (checkIfCanSetupSdk(context)) {
                    instance.sdkSetup(logOpenEvent, context);
                } else {
                    instance.isEnabled = false;
                    initializing = false;
                }
            } else if (logOpenEvent && instance.isEnabled) {
                instance.logOpenEvent();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            initializing = false;
        }
        return instance;
    }

    public static boolean checkIfCanSetupSdk(Context context) {
        // Setup needs both conditions: Play services must report SUCCESS and the advertising-id
        // class must be present.
        return isGoogleServicesAvailable(context) && ClassUtils.hasAdvIdOnClasspath();
    }

    /**
     * disable and enable keep the in-memory flag and the stored "adlabsdk.enable_sdk" flag equal.
     */
    private void disable() {
        this.isEnabled = false;
        this.clientDataPreferences.save("adlabsdk.enable_sdk", false);
    }

    private void enable() {
        this.isEnabled = true;
        this.clientDataPreferences.save("adlabsdk.enable_sdk", true);
    }

    public static boolean isGoogleServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isInitializing() {
        return initializing;
    }

    private void logOpenEvent() {
        try {
            // This is the throttle. For example, with a last open at 10:00 and a 10-minute gap,
            // the next open is 10:10: a call at 10:05 returns without logging, while a call at
            // 10:11 stores 10:11 and logs. The date is saved before sending, so a send that fails
            // still counts as an open.
            Date lastOpenDate = DateUtils.parseDate(clientDataPreferences.getLastEventOpenDate());
            Date nextOpenDate = DateUtils.addToDate(lastOpenDate, Calendar.MINUTE, this.minutesBetweenOpens);
            if (nextOpenDate.before(new Date())) {
                clientDataPreferences.save("adlabsdk.last_event_open_date", DateUtils.getDateStr(new Date()));
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The open event carries the campaign, segment and push identifiers and the receipt date
        // from the last stored push data.
        final HashMap<String, Object> eventAttrs = new HashMap<String, Object>() {{
            put(EventAttrs.campaignUuid.getValue(), userPushDataPreferences.campaign_uuid());
            put(EventAttrs.segmentUuid.getValue(), userPushDataPreferences.segment_uuid());
            put(EventAttrs.pushUuid.getValue(), userPushDataPreferences.push_uuid());
            put(EventAttrs.pushReceiptDate.getValue(), userPushDataPreferences.push_receipt_date());
        }};
        logEvent(EventType.open, eventAttrs);
    }

    public void logEvent(final EventType eventType) {
        logEvent(eventType, new HashMap<String, Object>(), 0);
    }

    public void logEvent(final EventType eventType,
                         final HashMap<String, Object> eventAttrs) {
        logEvent(eventType, eventAttrs, 0);
    }

    /**
     * retryCount is passed through to the sender factory. The event is dropped without notice when
     * the SDK is disabled or no ConfigData is stored, and any exception is only printed.
     */
    public void logEvent(final EventType eventType,
                         final HashMap<String, Object> eventAttrs, int retryCount) {
        try {
            if (this.isEnabled) {
                Objects.toString(eventType);
                ConfigData config = this.configDataPreferences.getConfigData();
                if (config != null) {
                    SenderFactory.buildSender(config.getSenderType(), appContext, config, retryCount).send(eventType, eventAttrs);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void sdkSetup(final boolean logOpen, final Context context) {
        // This runs before any config is loaded. An opt-in or opt-out it logs therefore uses the
        // previously stored config, or is dropped if there is none, while the new permission state
        // is saved either way.
        checkAndroidPushNotificationPermission(appContext);

        // The callbacks are declared innermost first. At run time the order is: config loaded,
        // then ids loaded, then device registered, then the open event.
        final Runnable deviceRequestCallback = new Runnable() {
            @Override
            public void run() {
                if (logOpen) {
                    logOpenEvent();
                }
                // initializing is cleared whether or not an open event is logged.
                initializing = false;
            }
        };

        final Runnable idLoaderCallback = new Runnable() {
            @Override
            public void run() {
                // The enabled flag is checked again after ids load. When it is false, registration
                // and the open event are skipped, but initializing is still cleared.
                if (isEnabled) {
                    DeviceRegisterRequest deviceRegisterRequest = new DeviceRegisterRequest(context, configDataPreferences.getConfigData());
                    deviceRegisterRequest.execute(deviceRequestCallback, context);
                } else {
                    initializing = false;
                }
            }
        };

        final Runnable configLoadedCallback = new Runnable() {
            @Override
            public void run() {
                // IdLoader reads the config back from preferences, where ConfigLoaderRequest is
                // given the store to keep it.
                IdLoader idLoader = new IdLoader(context);
                idLoader.execute(configDataPreferences.getConfigData(), idLoaderCallback);
            }
        };

        ConfigLoaderRequest configLoaderTask = new ConfigLoaderRequest(context, configDataPreferences);
        configLoaderTask.execute(configLoadedCallback);
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Does nothing while the SDK is disabled. An opt-in or opt-out event is sent, and the new
     * value saved, only when it differs from the stored value; the event is sent before saving.
     */
    public void setPushNotificationsEnabled(final boolean enabled) {
        if (!isEnabled) {
            return;
        }

        if (clientDataPreferences.isPushNotificationsEnabled() != enabled) {
            // This local shadows the static instance and refers to this object.
            final AdLabSDK instance = this;
            final HashMap<String, Object> eventAttrs = new HashMap<String, Object>() {{
                put(EventAttrs.campaignUuid.getValue(), userPushDataPreferences.campaign_uuid());
                put(EventAttrs.segmentUuid.getValue(), userPushDataPreferences.segment_uuid());
                put(EventAttrs.pushUuid.getValue(), userPushDataPreferences.push_uuid());
                put(EventAttrs.pushReceiptDate.getValue(), userPushDataPreferences.push_receipt_date());
            }};
            instance.logEvent(enabled ? EventType.optin : EventType.optout, eventAttrs);
            clientDataPreferences.save("adlabsdk.enable_push_notification", enabled);
        }
    }

    private void checkAndroidPushNotificationPermission(final Context context) {
        boolean androidPushNotificationEnabled = false;
        final String channelId = AdLabMessagingService.CHANNEL_ID;
        final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        // On API 26 and later, when the SDK's channel exists, the app must have notifications
        // enabled and the channel's importance must not be NONE. Without the channel, or on older
        // versions, only the app-level setting counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) SystemServices.getNotificationService(context);
            if (notificationManager.getNotificationChannel(channelId) != null) {
                if (notificationManager.areNotificationsEnabled() && notificationManager.getNotificationChannel(channelId).getImportance() != NotificationManager.IMPORTANCE_NONE) {
                    androidPushNotificationEnabled = true;
                } else {
                    androidPushNotificationEnabled = false;
                }
            } else {
                androidPushNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
            }
        } else {
            androidPushNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
        }

        // An event is logged, and the state stored, only when the system state differs from the
        // last recorded value.
        if (androidPushNotificationEnabled != clientDataPreferences.isAndroidPushNotificationEnabled()) {
            EventType eventType = androidPushNotificationEnabled ? EventType.optin : EventType.optout;
            final HashMap<String, Object> eventAttrs = new HashMap<String, Object>() {{
                put(EventAttrs.campaignUuid.getValue(), userPushDataPreferences.campaign_uuid());
                put(EventAttrs.segmentUuid.getValue(), userPushDataPreferences.segment_uuid());
                put(EventAttrs.pushUuid.getValue(), userPushDataPreferences.push_uuid());
                put(EventAttrs.pushReceiptDate.getValue(), userPushDataPreferences.push_receipt_date());
            }};
            logEvent(eventType, eventAttrs);

            clientDataPreferences.save("adlabsdk.android_push_notification_enabled", androidPushNotificationEnabled);
        }
    }
}
