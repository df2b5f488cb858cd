package com.selvoro.obderix.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Struct to hold the validations for the family member removal process.
 *
 * @property hasEmail indicates if the member has an email.
 * @property hasProvider indicates if the member has a provider.
 */
@Keep
data class FamilyRemoveMemberValidation(
    val hasEmail: Boolean,
    val hasProvider: Boolean,
) : Parcelable {
    /**
     * Reads the two flags in the order writeToParcel writes them, hasEmail first. Any nonzero int
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    /**
     * Each flag is written as an int, 1 or 0. Keep this order in step with the Parcel constructor
     * above, or the two flags swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasEmail) 1 else 0)
        parcel.writeInt(if (hasProvider) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyRemoveMemberValidation> = object :
            Parcelable.Creator<FamilyRemoveMemberValidation> {
            override fun createFromParcel(parcel: Parcel): FamilyRemoveMemberValidation {
                return FamilyRemoveMemberValidation(parcel)
            }

            override fun newArray(size: Int): Array<FamilyRemoveMemberValidation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
