/*
 * Holds a single option whose string value is its lowercase name.
 */
package com.selvoro.video.player.util

import androidx.annotation.Keep

@Keep
enum class EnvironmentOption(val value: String) {
    ENVIRONMENT("environment")
}
