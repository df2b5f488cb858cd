/*
 * Holds one family member's id, name, email, picture and expiration date as nullable strings, and
 * makes it Parcelable so it can be passed in a Parcel. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model

import android.os.Parcel
import android.os.Parcelable

data class FamilyMemberItem(
    @JvmField val id: String? = null,
    @JvmField val name: String? = null,
    @JvmField val email: String? = null,
    @JvmField val picture: String? = null,
    @JvmField val expirationDate: String? = null
) : Parcelable {

    /**
     * Writes the five fields in constructor order, and a null field is read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(picture)
        parcel.writeString(expirationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyMemberItem> {
        override fun createFromParcel(parcel: Parcel): FamilyMemberItem {
            // Reads by position, so this order must match writeToParcel or values land in the
            // wrong properties.
            return FamilyMemberItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FamilyMemberItem?> {
            return arrayOfNulls(size)
        }
    }
}
