/*
 * Holds one entitlement, read from JSON by Gson through the SerializedName keys and passed between
 * Android components as a Parcelable.
 */
package com.selvoro.obderix.connect.entitlements.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.Date

@Keep
data class Entitlement(
    @SerializedName("key")
    val key: String,

    @SerializedName("service_id")
    val serviceId: Int,

    @SerializedName("starts_on")
    val startsOn: Date?,

    @SerializedName("expires_on")
    val expiresOn: Date?,
) : Parcelable {

    /**
     * Fields go out in constructor order, and createFromParcel must read them back in exactly this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(key)
            writeInt(serviceId)
            // Dates are written as Serializable so that a null start or end date survives the
            // round trip.
            writeSerializable(startsOn)
            writeSerializable(expiresOn)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Entitlement> {
        override fun createFromParcel(parcel: Parcel): Entitlement {
            return Entitlement(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<Entitlement?> {
            return arrayOfNulls(size)
        }
    }
}
