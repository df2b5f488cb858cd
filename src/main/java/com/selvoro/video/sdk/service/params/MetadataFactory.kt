/*
 * Builds the Metadata for a given PlayerType by mapping the type twice, once to a player name and
 * once to a device, and combining the two results in create.
 */
package com.selvoro.video.sdk.service.params

import com.selvoro.video.sdk.service.params.Metadata.Device
import com.selvoro.video.sdk.service.params.Metadata.PlayerName

object MetadataFactory {
    /**
     * Used as an expression with no else branch, this when must cover every PlayerType, so a new
     * type fails to compile until it is mapped here and in nameFor.
     */
    private fun deviceFor(playerType: PlayerType): Device {
        return when (playerType) {
            PlayerType.ANDROID_NATIVE -> Device(
                type = Device.Type.MOBILE,
                os = Device.OS(Device.OS.Name.ANDROID)
            )
            // All three Android TV variants give the same TV device on Android, so SDR versus HDR
            // is not carried in the metadata.
            PlayerType.ANDROID_TV_SDR,
            PlayerType.ANDROID_TV_HDR,
            PlayerType.ANDROID_TV -> Device(
                type = Device.Type.TV,
                os = Device.OS(Device.OS.Name.ANDROID)
            )
            PlayerType.IOS_NATIVE -> Device(
                type = Device.Type.MOBILE,
                os = Device.OS(Device.OS.Name.IOS)
            )
            // Both tvOS variants, including 4K, give the same TV device on tvOS.
            PlayerType.TVOS,
            PlayerType.TVOS_4K -> Device(
                type = Device.Type.TV,
                os = Device.OS(Device.OS.Name.TVOS)
            )
        }
    }

    private fun nameFor(playerType: PlayerType): PlayerName {
        return when (playerType) {
            PlayerType.ANDROID_NATIVE -> PlayerName.ANDROID
            PlayerType.ANDROID_TV_SDR,
            PlayerType.ANDROID_TV_HDR,
            PlayerType.ANDROID_TV -> PlayerName.ANDROID_TV
            PlayerType.IOS_NATIVE -> PlayerName.IOS
            PlayerType.TVOS,
            PlayerType.TVOS_4K -> PlayerName.TVOS
        }
    }

    internal fun create(playerType: PlayerType): Metadata {
        return Metadata(
            name = nameFor(playerType),
            device = deviceFor(playerType)
        )
    }
}
