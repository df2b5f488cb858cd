/*
 * Holds the token response from device activation, read from JSON by Gson under snake_case names
 * and passable as a Parcelable. The parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.selvoro.obderix.connect.devices.deviceactivation.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceActivationResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Int
) : Parcelable {

    /**
     * The non-null strings fall back to empty text when the parcel holds null, while refreshToken
     * keeps a null as null. expiresIn is read last, matching the final writeInt.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readInt()
    )

    /**
     * Returning 0 declares that the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(idToken)
        parcel.writeString(refreshToken)
        parcel.writeString(tokenType)
        parcel.writeInt(expiresIn)
    }

    companion object CREATOR : Parcelable.Creator<DeviceActivationResponse> {
        override fun createFromParcel(parcel: Parcel): DeviceActivationResponse {
            return DeviceActivationResponse(parcel)
        }

        override fun newArray(size: Int): Array<DeviceActivationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
