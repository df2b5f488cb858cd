/*
 * Stores the SDK's remote config as JSON text under one key of a private preferences file, and a
 * save timestamp under another, and mirrors both in public fields. The constructor loads them at
 * once. save writes the file and then the fields, and clear empties the fields and the whole file.
 */
package com.selvoro.adlabsdk.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.selvoro.adlabsdk.ConfigData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the last remote config as its JSON text, with the time it was saved.
 */
final public class ConfigDataPreferences extends SharedPreferencesManager {
    public static final String TAG = "[ConfigDataPreferences]";
    public static final @NonNull String ADLABSDK_SHARED_PREF_KEY = "br.com.mediatechlab.adlabsdk.config";

    public static final @NonNull String CONFIG_DATA_KEY = "adlabsdk.config_data";
    public static final @NonNull String DATETIME_CONFIG_DATA_SAVED_KEY = "adlabsdk.datetime_config_data_saved";

    public ConfigData configData;
    public String datetimeConfigDataSaved;

    public ConfigDataPreferences(@NonNull Context context) {
        super(context);

        // Loading here means a new instance already holds whatever the file had.
        load();
    }

    /** A missing or unreadable config leaves configData null. */
    @Override
    public void load() {
        try {
            SharedPreferences preferences = getContext().getSharedPreferences(ADLABSDK_SHARED_PREF_KEY, Context.MODE_PRIVATE);
            String config = preferences.getString(CONFIG_DATA_KEY, null);
            // The stored JSON is parsed back through the ConfigData constructor; a parse failure
            // jumps to the catch below before the timestamp is read.
            this.configData = config == null ? null : new ConfigData(config);
            this.datetimeConfigDataSaved = preferences.getString(DATETIME_CONFIG_DATA_SAVED_KEY, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void save(@NonNull ConfigData configData) {
        try {
            // The timestamp uses the same pattern as DateUtils.DATE_PATTERN, in the device's
            // default time zone.
            String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("pt", "BR")).format(new Date());
            saveKeySharedPrefString(ADLABSDK_SHARED_PREF_KEY, CONFIG_DATA_KEY, configData.toJsonStr());
            saveKeySharedPrefString(ADLABSDK_SHARED_PREF_KEY, DATETIME_CONFIG_DATA_SAVED_KEY, datetime);
            // The fields change only after both writes are handed off without an exception; apply
            // writes to disk in the background.
            this.configData = configData;
            this.datetimeConfigDataSaved = datetime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Drops the stored config, so the next ConfigLoaderRequest fetches it again. */
    public void clear() {
        configData = null;
        datetimeConfigDataSaved = null;
        clearSharedPreferences(ADLABSDK_SHARED_PREF_KEY);
    }

    public ConfigData getConfigData() {
        return configData;
    }

    public String getDatetimeConfigDataSaved() {
        return datetimeConfigDataSaved;
    }
}
