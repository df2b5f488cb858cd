/*
 * Carries the family owner's id, name, email and optional picture Uri through a Parcel, field by
 * field.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FamilyOwner(val id: String,
                       val name: String,
                       val email: String,
                       val picture: Uri?): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(email)
        // The picture is written as a nested parcelable, so a null Uri is stored and read back as
        // null.
        dest.writeParcelable(picture, flags)
    }

    companion object CREATOR: Parcelable.Creator<FamilyOwner> {
        override fun createFromParcel(parcel: Parcel): FamilyOwner {
            return FamilyOwner(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                email = parcel.readString()!!,
                picture = parcel.readParcelable(FamilyOwner::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<FamilyOwner?> {
            return arrayOfNulls(size)
        }
    }

}
