package com.selvoro.video.player.internal

/**
 * Collects one GA hit's fields: dimensions as "cd<index>", metrics as "cm<index>", the rest under
 * the keys given. A later put of the same key replaces the earlier value.
 */
internal class SessionHandler : EventDataBuilder {
    private val data = LinkedHashMap<String, String>()

    override fun putString(key: String, value: String) = apply { data[key] = value }

    override fun putStringForKey(key: Int, value: String) = apply { data["cd$key"] = value }

    override fun putNumber(key: Int, value: Number) = apply { data["cm$key"] = value.toString() }

    override fun build(): Map<String, String> = LinkedHashMap(data)
}
