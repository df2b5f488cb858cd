/*
 * Reads typed values from a JSONObject, returning the caller's default and printing the stack
 * trace when the key is missing or its value cannot be coerced to the asked type.
 */
package com.selvoro.adlabsdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for JSON Data manipulation
 */
@SuppressWarnings("unchecked")
public class JSONData {

    public static final String TAG = "JSONData";

    public String getString(JSONObject json, String key, String _default) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return _default;
    }

    public int getInt(JSONObject json, String key, int _default) {
        try {
            // A numeric string such as "7" is coerced to 7 instead of falling back to the default.
            return json.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return _default;
    }

    public boolean getBoolean(JSONObject json, String key, boolean _default) {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return _default;
    }

}
