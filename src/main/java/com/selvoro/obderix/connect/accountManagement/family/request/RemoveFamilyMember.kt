/*
 * Carries a single member string through an Android Parcel, with the same one-field layout as
 * MemberRemoval.
 */
package com.selvoro.obderix.connect.accountManagement.family.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RemoveFamilyMember(val member: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(member)
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoveFamilyMember> {
        override fun createFromParcel(parcel: Parcel): RemoveFamilyMember {
            // Throws if the string read here is null, so a parcel with no string at this position
            // cannot produce an instance.
            return RemoveFamilyMember(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RemoveFamilyMember?> {
            return arrayOfNulls(size)
        }
    }
}
