/*
 * Maps each PlayerType to the Capabilities it reports: create combines the resolution and
 * dynamic-range lookups and leaves lowLatency at its default of true. Both when blocks are
 * expressions with no else branch, so each must name every PlayerType to compile.
 */
package com.selvoro.video.sdk.service.params

internal object CapabilitiesFactory {

    internal fun create(playerType: PlayerType): Capabilities {
        return Capabilities(
            maxResolutionFor(playerType),
            dynamicRangeFor(playerType)
        )
    }

    /**
     * Only ANDROID_TV_HDR, ANDROID_TV_SDR and TVOS_4K report a 4K cap; every other type returns
     * null, leaving the resolution unset.
     */
    private fun maxResolutionFor(playerType: PlayerType): Capabilities.VideoResolution? {
        return when (playerType) {
            PlayerType.ANDROID_NATIVE ->
                null
            PlayerType.ANDROID_TV_HDR ->
                Capabilities.VideoResolution.RES_4K
            PlayerType.ANDROID_TV_SDR ->
                Capabilities.VideoResolution.RES_4K
            PlayerType.ANDROID_TV ->
                null
            PlayerType.IOS_NATIVE ->
                null
            PlayerType.TVOS_4K ->
                Capabilities.VideoResolution.RES_4K
            PlayerType.TVOS ->
                null
        }
    }

    /**
     * Only ANDROID_TV_HDR advertises HDR10; all others return null rather than an empty list.
     */
    private fun dynamicRangeFor(playerType: PlayerType): List<Capabilities.DynamicRange>? {
        return when (playerType) {
            PlayerType.ANDROID_NATIVE -> null
            PlayerType.ANDROID_TV_HDR -> listOf(Capabilities.DynamicRange.HDR10)
            PlayerType.ANDROID_TV_SDR -> null
            PlayerType.ANDROID_TV -> null
            PlayerType.IOS_NATIVE -> null
            PlayerType.TVOS_4K -> null
            PlayerType.TVOS -> null
        }
    }
}
