/*
 * Holds one process-wide flag map; isEnabled returns a flag's stored value, else its default.
 */
package com.selvoro.video.player.internal

internal object FeatureFlags {

    private var flags: Map<String, Boolean> = emptyMap()

    fun setFlags(flags: Map<String, Boolean>) {
        this.flags = flags
    }

    fun isEnabled(type: FeatureFlag): Boolean {
        return flags[type.key] ?: type.defaultValue
    }
}
