/*
 * Describes a family from the owner's side: its name, two size counts, current members, open
 * invites and products. Each list is parcelled as a count followed by its elements, written by the
 * elements' own parcel code. The constructor must read the fields and lists in the same order that
 * writeToParcel writes them.
 */
package com.selvoro.obderix.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FamilyOwnerInfo(
    val name: String,
    val currentSize: Int,
    val maxSize: Int,
    val members: List<FamilyUser>,
    val invites: List<FamilyInvite>,
    val products: List<FamilyProduct>
) : Parcelable {

    /**
     * Counts both members and open invites against maxSize and ignores currentSize. With maxSize
     * 6, three members and one invite it returns 2, and nothing clamps it, so more entries than
     * maxSize give a negative number.
     */
    fun getRemainingSpots(): Int = maxSize - members.size - invites.size

    constructor(parcelIn: Parcel) : this(
        name = parcelIn.readString()!!,
        currentSize = parcelIn.readInt(),
        maxSize = parcelIn.readInt(),
        members = arrayListOf<FamilyUser>().apply {
            val size = parcelIn.readInt()
            repeat(size) {
                add(FamilyUser.CREATOR.createFromParcel(parcelIn))
            }
        },
        invites = arrayListOf<FamilyInvite>().apply {
            // Each list block begins with its own count, and reading counts out of order would
            // misalign every later field.
            val size = parcelIn.readInt()
            repeat(size) {
                add(FamilyInvite.CREATOR.createFromParcel(parcelIn))
            }
        },
        products = arrayListOf<FamilyProduct>().apply {
            val size = parcelIn.readInt()
            repeat(size) {
                add(FamilyProduct.CREATOR.createFromParcel(parcelIn))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(currentSize)
        dest.writeInt(maxSize)
        dest.writeInt(members.size)
        members.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(invites.size)
        invites.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(products.size)
        products.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FamilyOwnerInfo> {
        override fun newArray(size: Int): Array<FamilyOwnerInfo?> = Array(size) { null }

        override fun createFromParcel(parcelIn: Parcel): FamilyOwnerInfo =
            FamilyOwnerInfo(parcelIn)
    }
}
