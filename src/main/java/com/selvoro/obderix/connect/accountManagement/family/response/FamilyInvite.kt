/*
 * Holds one pending family invite, made of an identifier, an email address and an expiry date, and
 * carries it across Android parcels. The secondary constructor and writeToParcel must read and
 * write the three fields in the same order.
 */
package com.selvoro.obderix.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class FamilyInvite(
    val id: String,
    val email: String,
    val expirationDate: Date
) : Parcelable {

    constructor(parcelIn: Parcel) : this(
        id = parcelIn.readString()!!,
        email = parcelIn.readString()!!,
        expirationDate = parcelIn.readSerializable() as Date
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(email)
        dest.writeSerializable(expirationDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FamilyInvite> {
        override fun newArray(size: Int): Array<FamilyInvite?> = Array(size) { null }

        override fun createFromParcel(parcelIn: Parcel): FamilyInvite =
            FamilyInvite(parcelIn)
    }
}
