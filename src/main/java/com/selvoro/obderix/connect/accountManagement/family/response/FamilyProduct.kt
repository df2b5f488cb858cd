/*
 * Holds a product's identifier, name, description and logo string and moves them through Android
 * parcels as four strings in a fixed order.
 */
package com.selvoro.obderix.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FamilyProduct(
    val id: String,
    val name: String,
    val description: String,
    val logo: String
) : Parcelable {

    constructor(parcelIn: Parcel) : this(
        id = parcelIn.readString()!!,
        name = parcelIn.readString()!!,
        description = parcelIn.readString()!!,
        logo = parcelIn.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(logo)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FamilyProduct> {
        override fun newArray(size: Int): Array<FamilyProduct?> = Array(size) { null }

        override fun createFromParcel(parcelIn: Parcel): FamilyProduct =
            FamilyProduct(parcelIn)
    }
}
