/*
 * Holds the body of a device-code token request, serialized by Gson under snake_case names and
 * passable between Android components as a Parcelable. grantType defaults to the OAuth 2.0 device
 * code grant type URN.
 */
package com.selvoro.obderix.connect.devices.deviceactivation.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceActivationRequest(
    @SerializedName("grant_type") val grantType: String = "urn:ietf:params:oauth:grant-type:device_code",
    @SerializedName("client_id") val clientId: String,
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("public_code") val publicCode: String
) : Parcelable {

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(grantType)
        parcel.writeString(clientId)
        parcel.writeString(deviceCode)
        parcel.writeString(publicCode)
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeviceActivationRequest> {
        override fun createFromParcel(parcel: Parcel): DeviceActivationRequest {
            return DeviceActivationRequest(parcel)
        }

        override fun newArray(size: Int): Array<DeviceActivationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
