package com.selvoro.videocontent.core.util

import androidx.compose.runtime.mutableStateOf

/**
 * What the video content SDK's player plug-ins share with its screen: whether the player's media
 * control shows (set by NativeCorePlugin).
 */
object DependencyContainer {
    val isMediaControlVisible = mutableStateOf(false)

    fun setMediaControlVisible(visible: Boolean) {
        isMediaControlVisible.value = visible
    }
}

/** Values the SDK keeps while a video content screen lives; the fragment clears them when it goes. */
val cachedValues = HashMap<String, Any?>()
