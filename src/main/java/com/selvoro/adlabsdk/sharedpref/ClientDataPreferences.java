/*
 * Keeps the SDK's client-side flags and strings in fields and persists them to one private
 * SharedPreferences file through SharedPreferencesManager helpers. The constructor loads the
 * stored values, the save methods update a field and write its key only when the value changed,
 * and the getters read the fields. Each instance holds its own copy read at construction, so a
 * value saved through another instance is seen only after load() runs again.
 */
package com.selvoro.adlabsdk.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

final public class ClientDataPreferences extends SharedPreferencesManager {
    public static final String TAG = "[ClientDataPreferences]";
    /**
     * This file name is used for every read in load and every write in save.
     */
    @NonNull public final String ADLABSDK_SHARED_PREF_KEY = "br.com.mediatechlab.adlabsdk.preferences";

    public static final @NonNull
    String LAST_EVENT_OPEN_DATE_KEY = "adlabsdk.last_event_open_date";
    public static final @NonNull
    String CHANNEL_NOTIFICATION_NAME_KEY = "adlabsdk.channel_notification_name";
    public static final @NonNull
    String ANDROID_PUSH_NOTIFICATION_ENABLED_KEY = "adlabsdk.android_push_notification_enabled";
    public static final @NonNull
    String ENABLE_PUSH_NOTIFICATION_KEY = "adlabsdk.enable_push_notification";
    public static final @NonNull
    String ENABLE_SDK_KEY = "adlabsdk.enable_sdk";

    public boolean enableSdk;
    public boolean enablePushNotifications;
    public boolean androidPushNotificationEnabled;
    public String lastEventOpenDate;
    public String channelNotificationName;

    public ClientDataPreferences(@NonNull Context context) {
        super(context);

        // The defaults are set before load, so all three flags stay true if reading the
        // preferences throws.
        this.enablePushNotifications = true;
        this.enableSdk = true;
        this.androidPushNotificationEnabled = true;

        load();
    }

    @Override
    public void load() {
        try {
            SharedPreferences preferences = this.getContext().getSharedPreferences(ADLABSDK_SHARED_PREF_KEY, Context.MODE_PRIVATE);

            // A missing key reads as true for the three flags and as null for the two strings,
            // matching the constructor defaults.
            this.enablePushNotifications = preferences.getBoolean(ClientDataPreferences.ENABLE_PUSH_NOTIFICATION_KEY, true);
            this.enableSdk = preferences.getBoolean(ClientDataPreferences.ENABLE_SDK_KEY, true);
            this.androidPushNotificationEnabled = preferences.getBoolean(ClientDataPreferences.ANDROID_PUSH_NOTIFICATION_ENABLED_KEY, true);
            this.lastEventOpenDate = preferences.getString(ClientDataPreferences.LAST_EVENT_OPEN_DATE_KEY, null);
            this.channelNotificationName = preferences.getString(ClientDataPreferences.CHANNEL_NOTIFICATION_NAME_KEY, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saving the value already held returns without writing. A key not matched by a case updates
     * no field but is still written to the file.
     */
    public void save(@NonNull String key, boolean value) {
        switch (key) {
            case ClientDataPreferences.ENABLE_PUSH_NOTIFICATION_KEY:
                if (this.enablePushNotifications == value) {
                    return;
                }
                this.enablePushNotifications = value;
                break;
            case ClientDataPreferences.ENABLE_SDK_KEY:
                if (this.enableSdk == value) {
                    return;
                }
                this.enableSdk = value;
                break;
            case ClientDataPreferences.ANDROID_PUSH_NOTIFICATION_ENABLED_KEY:
                if (this.androidPushNotificationEnabled == value) {
                    return;
                }
                this.androidPushNotificationEnabled = value;
                break;
            default:
                break;
        }
        saveKeySharedPrefBoolean(ADLABSDK_SHARED_PREF_KEY, key, value);
    }

    /**
     * A null field never counts as equal, so saving into an unset field always writes, even when
     * the new value is also null. Keys outside the two cases are written without updating a field.
     */
    public void save(@NonNull String key, String value) {
        switch (key) {
            case ClientDataPreferences.LAST_EVENT_OPEN_DATE_KEY:
                if (this.lastEventOpenDate != null && this.lastEventOpenDate.equals(value)) {
                    return;
                }
                this.lastEventOpenDate = value;
                break;
            case ClientDataPreferences.CHANNEL_NOTIFICATION_NAME_KEY:
                if (this.channelNotificationName != null && this.channelNotificationName.equals(value)) {
                    return;
                }
                this.channelNotificationName = value;
                break;
            default:
                break;
        }
        saveKeySharedPrefString(ADLABSDK_SHARED_PREF_KEY, key, value);
    }

    public void clear() {
        clearSharedPreferences(ADLABSDK_SHARED_PREF_KEY);
    }

    /**
     * Reflects the value last loaded or saved by this instance, which ConfigLoaderRequest sets
     * from the server's disable flag.
     */
    public boolean isSdkEnabled() {
        return this.enableSdk;
    }

    public boolean isPushNotificationsEnabled() {
        return this.enablePushNotifications;
    }

    public boolean isAndroidPushNotificationEnabled() {
        return this.androidPushNotificationEnabled;
    }

    public String getLastEventOpenDate() {
        return lastEventOpenDate;
    }

    public String getChannelNotificationName() {
        return channelNotificationName;
    }
}
