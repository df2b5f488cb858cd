/*
 * Stores values as JSON in a private SharedPreferences file and returns them only while they are
 * fresh under an expiration policy. store wraps a value in a CacheEntry, serializes it with Gson
 * and commits it under its key. retrieve reads that string, rebuilds the entry for the requested
 * class, and compares the entry's date with the policy. Expired entries are removed before null is
 * returned. One editor is shared by store and clear, and each commit is synchronous.
 */
package com.selvoro.globovendassdk.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import caching.CacheEntry;
import caching.CachePolicy;

public class Cache {

    private static final String CACHE_KEY = "GloboVendingSDKCache";
    private static final String DATE_FORMAT = "dd-MM-yyy HH:mm:ss";

    private final Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;
    private final CachePolicy policy;

    @SuppressLint("CommitPrefEdits")
    public Cache(Context context, CachePolicy policy) {
        sharedPreferences = context.getSharedPreferences(CACHE_KEY, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        this.policy = policy;
    }

    //region - Storing functionalities

    public <T> void store(String key, T value) {
        String serialized = serialize(value);

        // If serialization throws, nothing is written and any earlier value under the key stays.
        if (serialized != null) {
            editor.putString(key, serialized);
            editor.commit();
        }
    }

    private <T> String serialize(T value) {
        try {
            CacheEntry<T> entry = new CacheEntry<>(value);
            return gson.toJson(entry);
        } catch (Exception e) {
            return null;
        }
    }

    //endregion -

    //region - Retrieving functionalities

    /**
     * Get a value from cache
     * Returns null if no value is found or if value is expired based on the {@link CachePolicy}s expiration rules
     *
     * @param key to look for in cache
     * @return cached value in case it is non-expired based on the {@link CachePolicy}, null otherwise
     */
    public <T> T retrieve(String key, Class<T> type) {
        String unserialized = sharedPreferences.getString(key, null);

        if (unserialized == null) {
            return null;
        }

        CacheEntry<T> entry = deserialize(unserialized, type);
        if (entry == null) {
            return null;
        }
        Date date = entry.date;
        if (date == null) {
            return null;
        }

        // The policy must be an ExpirationCachePolicy, because it is cast here without a check.
        ExpirationCachePolicy expirationPolicy = (ExpirationCachePolicy) this.policy;
        long now = new Date().getTime();
        long storedAt = date.getTime();
        boolean expired = true;
        // Entries dated in the future are treated as expired
        if (storedAt <= now) {
            // For example, an entry stored 90,000 ms ago is 90 seconds old, which is fresh under
            // ONE_DAY but expired under ONE_SECOND.
            long ageInSeconds = TimeUnit.SECONDS.convert(Math.abs(now - storedAt), TimeUnit.MILLISECONDS);
            ExpirationCachePolicy.ExpirationTime expirationTime = expirationPolicy.expirationTime;
            if (expirationTime != null) {
                // If expirationTime is null or matches no case, expired stays true and the entry
                // is dropped.
                switch (expirationTime) {
                    case ONE_DAY:
                        if (ageInSeconds < 86400L) {
                            expired = false;
                        }
                        break;
                    case ONE_SECOND:
                        if (ageInSeconds < 1L) {
                            expired = false;
                        }
                        break;
                    case NEVER:
                        expired = false;
                        break;
                    default:
                        break;
                }
            }
        }

        if (expired) {
            // Deleting the stale entry means later reads of this key return null from the first
            // check, without parsing.
            clear(key);
            return null;
        }
        return entry.value;
    }

    private <T> CacheEntry<T> deserialize(String unserialized, Class<T> type) {
        // The parameterized type lets Gson rebuild the value as the requested class rather than a
        // generic map.
        return (CacheEntry<T>) gson.fromJson(unserialized, TypeToken.getParameterized(CacheEntry.class, type).getType());
    }

    public void clear(String key) {
        this.editor.remove(key);
        this.editor.commit();
    }
    //endregion -

}
