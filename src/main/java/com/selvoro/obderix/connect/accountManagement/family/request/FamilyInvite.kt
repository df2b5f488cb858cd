/*
 * Carries a single email string through an Android Parcel, so it can travel inside a Bundle or
 * Intent extra.
 */
package com.selvoro.obderix.connect.accountManagement.family.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FamilyInvite(val email: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyInvite> {
        override fun createFromParcel(parcel: Parcel): FamilyInvite {
            // The non-null assertion throws if a null string is read here, so the parcel must have
            // been written by writeToParcel.
            return FamilyInvite(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FamilyInvite?> {
            return arrayOfNulls(size)
        }
    }
}
