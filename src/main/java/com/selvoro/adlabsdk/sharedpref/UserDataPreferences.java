/*
 * Stores the advertising id, the push notification id and the device registration time in their
 * own SharedPreferences file. Fields mirror the file: load fills them at construction and save
 * keeps them in step. getJSON turns the fields into the body that DeviceRegisterRequest extends
 * and posts. deviceRegisterDatetime tells that class whether and when the device was registered.
 */
package com.selvoro.adlabsdk.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

final public class UserDataPreferences extends SharedPreferencesManager {
    public static final String TAG = "[UserDataPreferences]";
    public static final @NonNull String ADLABSDK_SHARED_PREF_KEY = "br.com.mediatechlab.adlabsdk.data";


    public static final @NonNull String ADVERTISING_ID_KEY = "adlabsdk.advertising_id";
    public static final @NonNull String DEVICE_REGISTER_DATETIME_KEY = "adlabsdk.device_register_datetime";
    public static final @NonNull String PUSH_NOTIFICATION_ID_KEY = "adlabsdk.push_notification_id";

    /**
     * getJSON uses these shorter names, which differ from the prefixed preference keys above.
     */
    @NonNull public final String JSON_ADVERTISING_KEY = "advertising_id";
    @NonNull public final String JSON_PUSH_NOTIFICATION_KEY = "push_notification_id";
    @NonNull public final String JSON_DEVICE_REGISTER_DATETIME_KEY = "device_register_datetime";

    public String advertisingId;
    public String deviceRegisterDatetime;
    public String pushNotificationId;

    public UserDataPreferences(@NonNull Context context) {
        super(context);

        load();
    }

    @Override
    public void load() {
        try{
            SharedPreferences preferences = this.getContext().getSharedPreferences(ADLABSDK_SHARED_PREF_KEY, Context.MODE_PRIVATE);

            // A missing key reads as null, which DeviceRegisterRequest treats as not registered.
            this.pushNotificationId = preferences.getString(UserDataPreferences.PUSH_NOTIFICATION_ID_KEY, null);
            this.advertisingId = preferences.getString(UserDataPreferences.ADVERTISING_ID_KEY, null);
            this.deviceRegisterDatetime = preferences.getString(UserDataPreferences.DEVICE_REGISTER_DATETIME_KEY, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unchanged value is not rewritten, and an unset (null) field always takes the new value.
     * Keys outside the three cases are written without touching any field.
     */
    public void save(@NonNull String key, String value) {
        switch (key) {
            case UserDataPreferences.ADVERTISING_ID_KEY:
                if (this.advertisingId != null && this.advertisingId.equals(value)) {
                    return;
                }
                this.advertisingId = value;
                break;
            case UserDataPreferences.DEVICE_REGISTER_DATETIME_KEY:
                if (this.deviceRegisterDatetime != null && this.deviceRegisterDatetime.equals(value)) {
                    return;
                }
                this.deviceRegisterDatetime = value;
                break;
            case UserDataPreferences.PUSH_NOTIFICATION_ID_KEY:
                if (this.pushNotificationId != null && this.pushNotificationId.equals(value)) {
                    return;
                }
                this.pushNotificationId = value;
                break;
            default:
                break;
        }
        saveKeySharedPrefString(ADLABSDK_SHARED_PREF_KEY, key, value);
    }

    /**
     * A null field is left out of the object, because org.json's put with a null value removes the
     * name. The stored registration time is sent along with the two ids.
     */
    public JSONObject getJSON() throws JSONException {
        JSONObject userJSON = new JSONObject();
        userJSON.put(this.JSON_ADVERTISING_KEY, this.advertisingId);
        userJSON.put(this.JSON_PUSH_NOTIFICATION_KEY, this.pushNotificationId);
        userJSON.put(this.JSON_DEVICE_REGISTER_DATETIME_KEY, this.deviceRegisterDatetime);

        return userJSON;
    }

    public void clear() {
        clearSharedPreferences(ADLABSDK_SHARED_PREF_KEY);
    }

    public String advertisingId() {
        return this.advertisingId;
    }

    public String deviceRegisterDatetime() {
        return this.deviceRegisterDatetime;
    }

    public String pushNotificationId() {
        return this.pushNotificationId;
    }
}
