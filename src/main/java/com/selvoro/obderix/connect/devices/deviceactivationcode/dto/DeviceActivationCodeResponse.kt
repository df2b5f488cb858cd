/*
 * Holds the parsed device activation code reply, mapped from JSON through SerializedName names. It
 * is Parcelable, so it can be passed between Android components. writeToParcel and
 * ParcelCreator.createFromParcel must handle the six fields in the same order and with the same
 * types, or the fields will be misread.
 */
package com.selvoro.obderix.connect.devices.deviceactivationcode.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceActivationCodeResponse(

    /** Device code. */
    @SerializedName("device_code")
    val deviceCode: String,

    /** User code */
    @SerializedName("user_code")
    val userCode: String,

    /** Verification uri */
    @SerializedName("verification_uri")
    val verificationURI: Uri,

    /** Verification uri complete */
    @SerializedName("verification_uri_complete")
    val verificationURIComplete: Uri?,

    /** Expires in */
    @SerializedName("expires_in")
    val expiresIn: Long,

    /** Interval */
    @SerializedName("interval")
    val interval: Long
) : Parcelable {

    /**
     * Parcel creator.
     */
    internal class ParcelCreator : Parcelable.Creator<DeviceActivationCodeResponse> {
        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): kotlin.Array<DeviceActivationCodeResponse?> = arrayOfNulls(size)

        /**
         * Reads the fields in exactly the order writeToParcel writes them. The two codes and
         * verificationURI use !! because they are non-null, so a parcel lacking them throws
         * NullPointerException. verificationURIComplete may come back null.
         */
        override fun createFromParcel(parcel: Parcel): DeviceActivationCodeResponse = DeviceActivationCodeResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(DeviceActivationCodeResponse::class.java.classLoader)!!,
            parcel.readParcelable(DeviceActivationCodeResponse::class.java.classLoader),
            parcel.readLong(),
            parcel.readLong()
        )
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceCode)
        out.writeString(userCode)
        out.writeParcelable(verificationURI, flags)
        // writeParcelable accepts null and records it, so the optional complete URI needs no check
        // here.
        out.writeParcelable(verificationURIComplete, flags)
        // Both longs are written last, matching the final two readLong calls in createFromParcel.
        out.writeLong(expiresIn)
        out.writeLong(interval)
    }

    /**
     * Companion object.
     */
    companion object {

        /**
         * Parcel creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceActivationCodeResponse> = ParcelCreator()
    }
}
