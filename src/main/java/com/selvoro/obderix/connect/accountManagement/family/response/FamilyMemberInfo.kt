/*
 * Pairs a family owner with a list of products and parcels both by calling each element's own
 * parcel code. The owner goes first, then a product count, then each product, and the constructor
 * reads them back from the same parcel in exactly that order.
 */
package com.selvoro.obderix.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FamilyMemberInfo(
    val owner: FamilyUser,
    val products: List<FamilyProduct>
) : Parcelable {

    constructor(parcelIn: Parcel) : this(
        owner = FamilyUser.CREATOR.createFromParcel(parcelIn),
        products = arrayListOf<FamilyProduct>().apply {
            // This is the count that writeToParcel wrote, and a count of zero yields an empty
            // list.
            val size = parcelIn.readInt()
            repeat(size) {
                add(FamilyProduct.CREATOR.createFromParcel(parcelIn))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        owner.writeToParcel(dest, flags)
        dest.writeInt(products.size)
        products.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FamilyMemberInfo> {
        override fun newArray(size: Int): Array<FamilyMemberInfo?> = Array(size) { null }

        override fun createFromParcel(parcelIn: Parcel): FamilyMemberInfo =
            FamilyMemberInfo(parcelIn)
    }
}
