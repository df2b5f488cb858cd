/*
 * Holds two flags checked for leaving a family and parcels each one as an int.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.model

import android.os.Parcel
import android.os.Parcelable

data class FamilyMemberLeaveValidation(val hasEmail: Boolean,
                                       val hasProvider: Boolean): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each boolean is stored as 1 or 0. On reading, any nonzero value counts as true.
        dest.writeInt(if (hasEmail) 1 else 0)
        dest.writeInt(if (hasProvider) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FamilyMemberLeaveValidation> {
        override fun createFromParcel(parcel: Parcel): FamilyMemberLeaveValidation {
            // The two reads follow the write order: hasEmail first, then hasProvider.
            return FamilyMemberLeaveValidation(parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FamilyMemberLeaveValidation?> {
            return arrayOfNulls(size)
        }
    }
}
