/*
 * Lists the DRM systems, Widevine and FairPlay, each with its lowercase wire string.
 */
package com.selvoro.video.sdk.service.params

enum class ContentProtection(internal val value: String) {
    WIDEVINE("widevine"),
    FAIRPLAY("fairplay")
}
