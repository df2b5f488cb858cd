/*
 * Bundles the member's email, the family owner and the leave validation into one Parcelable. They
 * are written and read in a fixed order: email, then owner, then validation.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.model

import android.os.Parcel
import android.os.Parcelable

data class FamilyMemberLeaveInfo(val email: String?,
                                 val owner: FamilyOwner,
                                 val validationLeaveFamily: FamilyMemberLeaveValidation): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Owner and validation write their fields inline rather than as nested parcelables.
     * createFromParcel must therefore call their creators in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        owner.writeToParcel(dest, flags)
        validationLeaveFamily.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<FamilyMemberLeaveInfo> {
        override fun createFromParcel(parcel: Parcel): FamilyMemberLeaveInfo {
            return FamilyMemberLeaveInfo(
                email = parcel.readString(),
                owner = FamilyOwner.CREATOR.createFromParcel(parcel),
                validationLeaveFamily = FamilyMemberLeaveValidation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FamilyMemberLeaveInfo?> {
            return arrayOfNulls(size)
        }
    }

}
