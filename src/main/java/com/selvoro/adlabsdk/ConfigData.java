/*
 * Parsed SDK configuration from JSON shaped as {"config": {"sdk", "firebase", "sdkEventRegister",
 * "userApi"}}, where each inner section is optional. It can be built from a string, a JSONObject,
 * or WorkManager Data. toJsonStr writes the same shape back, and buildWorkerData stores that text
 * under "config" for the Data constructor to read. getSenderType and getRegisterDeviceUrl derive
 * values from the raw fields instead of returning them directly.
 */
package com.selvoro.adlabsdk;

import com.selvoro.adlabsdk.event.SenderType;
import com.selvoro.adlabsdk.utils.JSONData;

import androidx.work.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigData extends JSONData {
    public int eventTaskPeriod;
    public boolean disable;
    public String last_config_datetime;
    public String firebase_application_id;
    public String firebase_api_key;
    public String firebase_project_id;
    public String firebase_storage_bucket;
    public String eventRegisterApiAddress;
    public String eventRegisterApiKey;
    public String userApiAddress;
    public String advertisingSdkPath;
    public String userPath;
    /**
     * 3 × 24 × 60 = 4320 minutes. It is applied only when the "sdk" section exists but lacks the
     * key; with no "sdk" section, expirationTimeInMinutes stays 0.
     */
    public int expirationTimeDefault = 3 * 24 * 60; /* 3 days */
    public int expirationTimeInMinutes;
    public int notificationTtlInMinutes;
    /**
     * Like expirationTimeDefault, this applies only when the "sdk" section exists; otherwise
     * notificationTtlInMinutes stays 0.
     */
    public int notificationTtlDefault = 20;
    public String senderType;
    public String tenant;

    public ConfigData(String dataStr) throws JSONException {
        this(new JSONObject(dataStr));
    }

    /** Reads the config that buildWorkerData put in a worker's data. */
    public ConfigData(Data data) throws JSONException {
        // The stored text is a whole root object that again contains "config", so the JSONObject
        // constructor finds its sections.
        this(data.getString(ConfigKeys.CONFIG));
    }

    public ConfigData(JSONObject data) throws JSONException {
        // Without "config", every field keeps its Java default. Numbers are 0 and strings are
        // null, so getSenderType falls back to HORIZON on the null senderType.
        if (!data.has(ConfigKeys.CONFIG))
            return;

        // getJSONObject throws JSONException when "config" is present but is not an object; the
        // same holds for each section below.
        JSONObject config = data.getJSONObject(ConfigKeys.CONFIG);
        if (config.has(ConfigKeys.SDK)) {
            JSONObject sdk = config.getJSONObject(ConfigKeys.SDK);
            this.eventTaskPeriod = getInt(sdk, ConfigKeys.EVENT_TASK_PERIOD, 0);
            this.disable = getBoolean(sdk, ConfigKeys.DISABLE, false);
            this.last_config_datetime = getString(sdk, ConfigKeys.LAST_CONFIG_DATETIME, null);
            this.expirationTimeInMinutes = getInt(sdk, ConfigKeys.EXPIRATION_TIME_IN_MINUTES, expirationTimeDefault);
            // A missing key gives "" here, not null, and getSenderType maps "" to HORIZON.
            this.senderType = getString(sdk, ConfigKeys.SENDER_TYPE_KEY, "");
            this.tenant = getString(sdk, ConfigKeys.TENANT_KEY, "");
            this.notificationTtlInMinutes = getInt(sdk, ConfigKeys.NOTIFICATION_TTL_IN_MINUTES, notificationTtlDefault);
        }
        if (config.has(ConfigKeys.FIREBASE)) {
            JSONObject firebase = config.getJSONObject(ConfigKeys.FIREBASE);
            this.firebase_application_id = getString(firebase, ConfigKeys.FIREBASE_APPLICATION_ID, "");
            this.firebase_api_key = getString(firebase, ConfigKeys.FIREBASE_API_KEY, "");
            this.firebase_project_id = getString(firebase, ConfigKeys.FIREBASE_PROJECT_ID, "");
            this.firebase_storage_bucket = getString(firebase, ConfigKeys.FIREBASE_STORAGE_BUCKET, "");
        }
        if (config.has(ConfigKeys.SDK_EVENT_REGISTER)) {
            JSONObject sdkEventRegister = config.getJSONObject(ConfigKeys.SDK_EVENT_REGISTER);
            // Both this section and "userApi" read their address from the same key, "api_address".
            this.eventRegisterApiAddress = getString(sdkEventRegister, ConfigKeys.API_ADDRESS, "");
            this.eventRegisterApiKey = getString(sdkEventRegister, ConfigKeys.API_KEY, "");
        }
        if (config.has(ConfigKeys.USER_API)) {
            JSONObject userApi = config.getJSONObject(ConfigKeys.USER_API);
            this.userApiAddress = getString(userApi, ConfigKeys.API_ADDRESS, "");
            this.userPath = getString(userApi, ConfigKeys.USER_PATH, "");
            this.advertisingSdkPath = getString(userApi, ConfigKeys.ADVERTISING_SDK_PATH, "");
        }
    }

    public boolean getDisable() {
        return this.disable;
    }

    public String getEventRegisterApiAddress() {
        return eventRegisterApiAddress;
    }

    public String getEventRegisterApiKey() {
        return eventRegisterApiKey;
    }

    public int getEventTaskPeriod() {
        return eventTaskPeriod;
    }

    public int getExpirationTimeInMinutes() {
        return expirationTimeInMinutes;
    }

    public String getFirebaseApiKey() {
        return firebase_api_key;
    }

    public String getFirebaseApplicationId() {
        return firebase_application_id;
    }

    public String getFirebaseProjectId() {
        return firebase_project_id;
    }

    public String getFirebaseStorageBucket() {
        return firebase_storage_bucket;
    }

    public String getLastConfigDatetime() {
        return last_config_datetime;
    }

    public int getNotificationTtlInMinutes() { return notificationTtlInMinutes; }

    public String getRegisterDeviceUrl() {
        // userApiAddress is used as the format string and userPath as its argument. For example,
        // "api/%s" with "users" gives "api/users"; an address without %s comes back unchanged.
        return String.format(this.userApiAddress, this.userPath);
    }

    /**
     * Matching is exact and case-sensitive. "adlab" gives ADLAB, while null, "", "horizon",
     * "Adlab" or any other value gives HORIZON.
     */
    public SenderType getSenderType() {
        if (this.senderType == null)
            return SenderType.HORIZON;
        switch (this.senderType) {
            case "adlab":
                return SenderType.ADLAB;
            case "horizon":
                return SenderType.HORIZON;
            default:
                return SenderType.HORIZON;
        }
    }

    public String getTenant() {
        return tenant;
    }

    /**
     * All four sections are always written, even if the input lacked them. org.json drops keys
     * whose value is null, so a null string field is omitted here; on re-parse it becomes ""
     * through the getString defaults, except last_config_datetime, whose default is null.
     */
    public String toJsonStr() throws JSONException {
        JSONObject sdk = new JSONObject();
        sdk.put(ConfigKeys.EVENT_TASK_PERIOD, this.eventTaskPeriod);
        sdk.put(ConfigKeys.DISABLE, this.disable);
        sdk.put(ConfigKeys.LAST_CONFIG_DATETIME, this.last_config_datetime);
        // The stored value is written, not the default. So a 0 from an input without an "sdk"
        // section is written as 0, and it re-parses as 0 rather than 4320.
        sdk.put(ConfigKeys.EXPIRATION_TIME_IN_MINUTES, this.expirationTimeInMinutes);
        sdk.put(ConfigKeys.NOTIFICATION_TTL_IN_MINUTES, this.notificationTtlInMinutes);
        sdk.put(ConfigKeys.SENDER_TYPE_KEY, this.senderType);
        sdk.put(ConfigKeys.TENANT_KEY, this.tenant);

        JSONObject firebase = new JSONObject();
        firebase.put(ConfigKeys.FIREBASE_APPLICATION_ID, this.firebase_application_id);
        firebase.put(ConfigKeys.FIREBASE_API_KEY, this.firebase_api_key);
        firebase.put(ConfigKeys.FIREBASE_PROJECT_ID, this.firebase_project_id);
        firebase.put(ConfigKeys.FIREBASE_STORAGE_BUCKET, this.firebase_storage_bucket);

        JSONObject sdkEventRegister = new JSONObject();
        sdkEventRegister.put(ConfigKeys.API_ADDRESS, this.eventRegisterApiAddress);
        sdkEventRegister.put(ConfigKeys.API_KEY, this.eventRegisterApiKey);

        JSONObject userApi = new JSONObject();
        userApi.put(ConfigKeys.API_ADDRESS, this.userApiAddress);
        userApi.put(ConfigKeys.USER_PATH, this.userPath);
        userApi.put(ConfigKeys.ADVERTISING_SDK_PATH, this.advertisingSdkPath);

        JSONObject config = new JSONObject();
        config.put(ConfigKeys.SDK, sdk);
        config.put(ConfigKeys.FIREBASE, firebase);
        config.put(ConfigKeys.SDK_EVENT_REGISTER, sdkEventRegister);
        config.put(ConfigKeys.USER_API, userApi);

        JSONObject root = new JSONObject();
        root.put(ConfigKeys.CONFIG, config);

        String rootString = root.toString();

        return rootString;
    }

    public Data buildWorkerData() throws JSONException {
        return new Data.Builder().putString(ConfigKeys.CONFIG, toJsonStr()).build();
    }

    /**
     * These are JSON key names. FIREBASE_API_KEY and API_KEY share the text "api_key" but are read
     * from different objects.
     */
    public static class ConfigKeys {
        public static final String CONFIG = "config";

        public static final String SDK = "sdk";
        public static final String EVENT_TASK_PERIOD = "event_task_period";
        public static final String DISABLE = "disable";
        public static final String EXPIRATION_TIME_IN_MINUTES = "expiration_time_in_minutes";
        public static final String LAST_CONFIG_DATETIME = "last_config_datetime";
        public static final String NOTIFICATION_TTL_IN_MINUTES = "notification_ttl_in_minutes";

        public static final String FIREBASE = "firebase";
        public static final String FIREBASE_API_KEY = "api_key";
        public static final String FIREBASE_APPLICATION_ID = "application_id";
        public static final String FIREBASE_PROJECT_ID = "project_id";
        public static final String FIREBASE_STORAGE_BUCKET = "storage_bucket";

        public static final String SDK_EVENT_REGISTER = "sdkEventRegister";
        public static final String EVENT_REGISTER_API_ADDRESS = "eventRegisterApiAddress";
        public static final String EVENT_REGISTER_API_KEY = "eventRegisterApiKey";

        public static final String USER_API = "userApi";
        public static final String USER_API_ADDRESS = "userApiAddress";
        public static final String USER_PATH = "user_path";

        public static final String API_ADDRESS = "api_address";
        public static final String API_KEY = "api_key";
        public static final String ADVERTISING_SDK_PATH = "advertising_sdk_path";

        public static final String SENDER_TYPE_KEY = "senderType";
        public static final String TENANT_KEY = "tenant";
    }
}
