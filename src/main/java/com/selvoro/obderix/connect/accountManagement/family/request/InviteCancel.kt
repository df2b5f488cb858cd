/*
 * Carries a single invite id string through an Android Parcel, read back by CREATOR in the order
 * it was written.
 */
package com.selvoro.obderix.connect.accountManagement.family.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InviteCancel(val inviteId: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inviteId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteCancel> {
        override fun createFromParcel(parcel: Parcel): InviteCancel {
            // Throws if the parcel yields a null string at this position instead of returning an
            // instance with a missing id.
            return InviteCancel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InviteCancel?> {
            return arrayOfNulls(size)
        }
    }
}
