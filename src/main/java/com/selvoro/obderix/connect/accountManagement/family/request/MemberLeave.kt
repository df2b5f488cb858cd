/*
 * Carries a single owner string through an Android Parcel, written by writeToParcel and rebuilt by
 * CREATOR.
 */
package com.selvoro.obderix.connect.accountManagement.family.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MemberLeave(val owner: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(owner)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberLeave> {
        override fun createFromParcel(parcel: Parcel): MemberLeave {
            // The non-null assertion throws if the string read here is null, rather than creating
            // an instance with no owner.
            return MemberLeave(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MemberLeave?> {
            return arrayOfNulls(size)
        }
    }
}
