/*
 * Platform identifiers for a video player, each mapped to the lowercase string the SDK sends as
 * its value.
 */
package com.selvoro.video.sdk.service.params

enum class PlayerType(internal val value: String) {
    ANDROID_NATIVE("android_native"),
    ANDROID_TV("androidtv"),
    ANDROID_TV_HDR("androidtv_hdr"),
    ANDROID_TV_SDR("androidtv_sdr"),
    IOS_NATIVE("ios_native"),
    TVOS("tvos"),
    TVOS_4K("tvos_4k")
}
