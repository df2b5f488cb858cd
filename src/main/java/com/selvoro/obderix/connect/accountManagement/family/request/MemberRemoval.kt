/*
 * Carries a single member string through an Android Parcel, written by writeToParcel and rebuilt
 * by CREATOR.
 */
package com.selvoro.obderix.connect.accountManagement.family.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MemberRemoval(val member: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(member)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberRemoval> {
        override fun createFromParcel(parcel: Parcel): MemberRemoval {
            // Reads the one string written by writeToParcel and throws if it comes back null.
            return MemberRemoval(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MemberRemoval?> {
            return arrayOfNulls(size)
        }
    }
}
