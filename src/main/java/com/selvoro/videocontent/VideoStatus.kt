/*
 * Tells whether an auto-next playlist video has already played.
 */
package com.selvoro.videocontent

enum class VideoStatus {
    HAS_ALREADY_PLAYED,
    HAS_NOT_ALREADY_PLAYED
}
