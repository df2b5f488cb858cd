/*
 * Carries a single flag saying whether associated providers are enabled, and parcels it as one int
 * so it can be written inside AccountInfo's parcel.
 */
package com.selvoro.obderix.connect.accountManagement.accountInfo.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AssociatedProvidersStatus(
    val enabled: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false, and the reader treats any nonzero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedProvidersStatus> =
            object : Parcelable.Creator<AssociatedProvidersStatus> {
                override fun createFromParcel(source: Parcel): AssociatedProvidersStatus {
                    return AssociatedProvidersStatus(source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<AssociatedProvidersStatus?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
