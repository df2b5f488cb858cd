/*
 * Tells how a video request's string is read: URL or ID.
 */
package com.selvoro.videocontent.domain.model

import androidx.annotation.Keep

@Keep
internal enum class VideoContentRequestType {
    URL,
    ID
}
