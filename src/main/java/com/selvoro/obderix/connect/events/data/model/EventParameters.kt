/*
 * Bundles the fields of one monitoring event so it can be passed as a Parcelable, writing every
 * field as a string and reading them back in the same order.
 */
package com.selvoro.obderix.connect.events.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EventParameters(
    val obdeRix: String?,
    val action: MonitoringAction,
    val message: String,
    val product: String,
    val platform: String,
    val sdkVersion: String,
    val oidcClient: String,
    val userStatus: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(obdeRix)
            // The action travels as its constant name, and valueOf throws IllegalArgumentException
            // on read if that name no longer exists, so renaming a MonitoringAction constant
            // breaks parcels written earlier.
            writeString(action.name)
            writeString(message)
            writeString(product)
            writeString(platform)
            writeString(sdkVersion)
            writeString(oidcClient)
            // A new field has to be written here and read at the same position in
            // createFromParcel.
            writeString(userStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventParameters> {
        override fun createFromParcel(parcel: Parcel): EventParameters {
            // obdeRix is the only field allowed to be null, and every other string is asserted
            // non-null.
            return EventParameters(
                parcel.readString(),
                MonitoringAction.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventParameters?> {
            return arrayOfNulls(size)
        }
    }

}
