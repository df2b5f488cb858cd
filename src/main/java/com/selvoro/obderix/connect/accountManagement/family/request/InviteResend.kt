/*
 * Carries an invite id and an email through an Android Parcel as two strings, and CREATOR rebuilds
 * the pair from them.
 */
package com.selvoro.obderix.connect.accountManagement.family.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InviteResend(val inviteId: String, val email: String) : Parcelable {

    /**
     * Fields are written id first, then email, and createFromParcel reads them in the same order;
     * swapping either side silently exchanges the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inviteId)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteResend> {
        override fun createFromParcel(parcel: Parcel): InviteResend {
            // Either non-null assertion throws if the parcel holds fewer or null strings.
            return InviteResend(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InviteResend?> {
            return arrayOfNulls(size)
        }
    }
}
