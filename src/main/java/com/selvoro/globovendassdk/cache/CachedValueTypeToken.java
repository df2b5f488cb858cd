/*
 * Gson type token for a CacheEntry whose value type is Object.
 */
package com.selvoro.globovendassdk.cache;

import com.google.gson.reflect.TypeToken;

import caching.CacheEntry;

class CachedValueTypeToken extends TypeToken<CacheEntry<Object>> {
    public CachedValueTypeToken() {}
}
