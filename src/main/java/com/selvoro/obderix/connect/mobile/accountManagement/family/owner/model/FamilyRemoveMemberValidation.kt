/*
 * Carries two flags, hasEmail and hasProvider, as a Parcelable so they can be passed in a Parcel.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model

import android.os.Parcel
import android.os.Parcelable

data class FamilyRemoveMemberValidation(
    val hasEmail: Boolean,
    val hasProvider: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is stored as an int, 1 for true and 0 for false, in the order
        // createFromParcel reads them.
        parcel.writeInt(if (hasEmail) 1 else 0)
        parcel.writeInt(if (hasProvider) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyRemoveMemberValidation> {
        override fun createFromParcel(parcel: Parcel): FamilyRemoveMemberValidation {
            // Any nonzero int reads back as true.
            return FamilyRemoveMemberValidation(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FamilyRemoveMemberValidation?> {
            return arrayOfNulls(size)
        }
    }
}
