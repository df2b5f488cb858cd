/*
 * Carries a family product's name, description and logo as an Android Parcelable; the nested
 * creator rebuilds each instance by reading the three strings in writeToParcel's order.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.products.model

import android.os.Parcel
import android.os.Parcelable

data class FamilyProductListItem (
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val logo: String
) : Parcelable {

    class ProductListItemCreator : Parcelable.Creator<FamilyProductListItem> {

        override fun createFromParcel(parcel: Parcel): FamilyProductListItem {
            // Reads must follow the write order name, description, logo; the !! throws if a null
            // string is read.
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val logo = parcel.readString()!!
            return FamilyProductListItem(name, description, logo)
        }

        override fun newArray(size: Int): Array<FamilyProductListItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(logo)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FamilyProductListItem> = ProductListItemCreator()
    }
}
