/*
 * Holds one stored cache record: its key, serialized JSON text and creation time.
 */
package com.selvoro.cartolafc.cache

import java.util.Date

data class CacheEntry(val cacheId: String, val json: String, val createdAt: Date) {
    override fun toString(): String {
        return "Cache(id=$cacheId, json=$json, createdAt=$createdAt)"
    }
}
