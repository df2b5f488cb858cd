package com.selvoro.adlabsdk.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the four push fields in memory and mirrors them in the shared preferences file named by
 * ADLABSDK_SHARED_PREF_KEY.
 */
final public class UserPushDataPreferences extends SharedPreferencesManager {

    public static final String TAG = "[UserPushDataPreferences]";

    final public static String ADLABSDK_SHARED_PREF_KEY = "br.com.mediatechlab.adlabsdk.pushData";

    /**
     * These storage keys are used by both save() and load(), so renaming one leaves values already
     * written under the old key unread.
     */
    public final static String CAMPAIGN_UUID_KEY = "adlabsdk.campaign_uuid";
    public final static String SEGMENT_UUID_KEY = "adlabsdk.segment_uuid";
    public final static String PUSH_UUID_KEY = "adlabsdk.push_uuid";
    public final static String PUSH_RECEIPT_DATE_KEY = "adlabsdk.push_receipt_date";

    /**
     * These names are used only by getJSON() and are separate from the storage keys above.
     */
    public final String JSON_CAMPAIGN_UUID = "campaign_uuid";
    public final String JSON_SEGMENT_UUID = "segment_uuid";
    public final String JSON_PUSH_UUID = "push_uuid";
    public final String JSON_PUSH_RECEIPT_DATE = "push_receipt_date";

    public String campaign_uuid = ""; // id da campanha que está gerando o push notification
    public String segment_uuid = ""; // id do segmento que este push notification pertence
    public String push_uuid = ""; // id do push notification
    public String push_receipt_date = ""; // data que o push notification foi recebido

    public UserPushDataPreferences(@NonNull Context context) {
        super(context);
        // The fields start as "" and are filled from storage here; entries that were never saved
        // stay "".
        load();
    }

    // region: getters
    public String campaign_uuid() {
        return campaign_uuid;
    }

    public String segment_uuid() {
        return segment_uuid;
    }

    public String push_uuid() {
        return push_uuid;
    }

    public String push_receipt_date() {
        return push_receipt_date;
    }
    // endregion

    // region: implementation

    /**
     * An implementation for all save data in the local storage
     *
     * @param key:   the key to the value
     * @param value: the value to be saved
     */
    public void save(String key, String value) {
        // An unchanged value returns early, so nothing is written to storage for it. Any other key
        // updates no field but is still written below.
        switch (key) {
            case CAMPAIGN_UUID_KEY:
                // The null check covers a field that an earlier save(key, null) set to null.
                if (campaign_uuid != null && campaign_uuid.equals(value)) return;
                campaign_uuid = value;
                break;
            case SEGMENT_UUID_KEY:
                if (segment_uuid != null && segment_uuid.equals(value)) return;
                segment_uuid = value;
                break;
            case PUSH_UUID_KEY:
                if (push_uuid != null && push_uuid.equals(value)) return;
                push_uuid = value;
                break;
            case PUSH_RECEIPT_DATE_KEY:
                if (push_receipt_date != null && push_receipt_date.equals(value)) return;
                push_receipt_date = value;
                break;
            default:
                new StringBuilder()
                        .append("Key ")
                        .append(key)
                        .append(" not found.");
                break;
        }
        // This uses the same key string that load() reads the matching field from.
        saveKeySharedPrefString(ADLABSDK_SHARED_PREF_KEY, key, value);
    }

    /**
     * @return: return all stored push data in the json format
     * @throws JSONException
     */
    public JSONObject getJSON() throws JSONException {
        // Fields never saved appear as "". A field set to null is left out, because put with a
        // null value removes the name.
        JSONObject json = new JSONObject();

        json.put(JSON_CAMPAIGN_UUID, campaign_uuid);
        json.put(JSON_SEGMENT_UUID, segment_uuid);
        json.put(JSON_PUSH_UUID, push_uuid);
        json.put(JSON_PUSH_RECEIPT_DATE, push_receipt_date);

        return json;
    }

    /**
     * Load all data in the internal variables
     */
    @Override
    public void load() {
        try {

            // Any failure here is only printed, and the fields keep their previous values.
            SharedPreferences sharedPrefs = getContext().getSharedPreferences(ADLABSDK_SHARED_PREF_KEY, Context.MODE_PRIVATE);

            campaign_uuid = sharedPrefs.getString(CAMPAIGN_UUID_KEY, "");
            segment_uuid = sharedPrefs.getString(SEGMENT_UUID_KEY, "");
            push_uuid = sharedPrefs.getString(PUSH_UUID_KEY, "");
            push_receipt_date = sharedPrefs.getString(PUSH_RECEIPT_DATE_KEY, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Erase all local saved push data
     */
    public void clear() {
        // This resets both memory and storage, so the fields match what load() gives for absent
        // keys.
        campaign_uuid = "";
        segment_uuid = "";
        push_uuid = "";
        push_receipt_date = "";
        clearSharedPreferences(ADLABSDK_SHARED_PREF_KEY);
    }
    // endregion
}
