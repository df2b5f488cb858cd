/*
 * Carries two yes-or-no flags, one for an email and one for a provider, and passes them through
 * Android parcels as two integers in a fixed order.
 */
package com.selvoro.obderix.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FamilyLeaveMemberValidation(
    val hasEmail: Boolean,
    val hasProvider: Boolean
) : Parcelable {

    constructor(parcelIn: Parcel) : this(
        hasEmail = parcelIn.readInt() != 0,
        hasProvider = parcelIn.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasEmail) 1 else 0)
        dest.writeInt(if (hasProvider) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FamilyLeaveMemberValidation> {
        override fun newArray(size: Int): Array<FamilyLeaveMemberValidation?> = Array(size) { null }

        override fun createFromParcel(parcelIn: Parcel): FamilyLeaveMemberValidation =
            FamilyLeaveMemberValidation(parcelIn)
    }
}
