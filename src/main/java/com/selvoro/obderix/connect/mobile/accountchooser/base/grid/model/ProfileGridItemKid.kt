/*
 * Holds one selectable kid entry of the profile grid, typed KID, and moves it between components
 * as a Parcel. writeToParcel and the CREATOR handle the same five fields in the same order, so the
 * two must change together. hashCode covers the same fields as the generated equals.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model

import android.os.Parcel
import android.os.Parcelable
import profile.ProfileGridItem

data class ProfileGridItemKid(
    val isSelected: Boolean,
    val obderix: String,
    val name: String,
    val birthdate: String,
    val gender: String
) : ProfileGridItem(ProfileGridItemType.KID), Parcelable {

    companion object CREATOR : Parcelable.Creator<ProfileGridItemKid> {
        override fun createFromParcel(parcel: Parcel): ProfileGridItemKid {
            // Named arguments are evaluated in the order written, so these reads follow the write
            // order; null strings come back as empty strings.
            return ProfileGridItemKid(
                obderix = parcel.readString() ?: "",
                name = parcel.readString().orEmpty(),
                birthdate = parcel.readString().orEmpty(),
                gender = parcel.readString().orEmpty(),
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileGridItemKid?> {
            return arrayOfNulls(size)
        }
    }

    // Hashes the text fields first and the selection flag last
    override fun hashCode(): Int {
        var result = obderix.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + birthdate.hashCode()
        result = 31 * result + gender.hashCode()
        // Int arithmetic wraps on overflow; the last step adds 1 for a selected item and 0 for an
        // unselected one.
        return 31 * result + if (isSelected) 1 else 0
    }

    override fun toString(): String {
        return "ProfileGridItemKid(obderix=$obderix, name=$name, birthdate=$birthdate, gender=$gender, isSelected=$isSelected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(obderix)
        parcel.writeString(name)
        parcel.writeString(birthdate)
        parcel.writeString(gender)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
