/*
 * Describes which player and device a request comes from as a kotlinx-serialization model: a
 * player name plus a device made of a form-factor type and an OS name. Each enum constant carries
 * its wire string twice, once as the @SerialName used when serialized and once as an internal
 * value property, so the two must stay equal.
 */
package com.selvoro.video.sdk.service.params

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    internal val name: PlayerName,
    internal val device: Device
) {
    @Serializable
    data class Device(
        internal val type: Type,
        internal val os: OS
    ) {

        @Serializable
        data class OS(
            internal val name: Name
        ) {
            @Serializable
            enum class Name(internal val value: String) {
                @SerialName("android")
                ANDROID("android"),
                @SerialName("ios")
                IOS("ios"),
                @SerialName("tvos")
                TVOS("tvos")
            }
        }

        @Serializable
        enum class Type(internal val value: String) {
            @SerialName("mobile")
            MOBILE("mobile"),
            @SerialName("tv")
            TV("tv")
        }
    }

    /**
     * Unlike Device.OS.Name, this gives Android TV its own name, androidtv, separate from phone
     * Android.
     */
    @Serializable
    enum class PlayerName(internal val value: String) {
        @SerialName("android")
        ANDROID("android"),
        @SerialName("androidtv")
        ANDROID_TV("androidtv"),
        @SerialName("ios")
        IOS("ios"),
        @SerialName("tvos")
        TVOS("tvos")
    }
}
