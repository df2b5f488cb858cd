package com.selvoro.obderix.connect.accountManagement.family.response

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Class representing a user from the family.
 *
 * @property picture URI pointing with the user's picture.
 * @property name Name of the user.
 * @property email Email of the user.
 */
@Keep
data class FamilyUser(
    val id: String,
    val name: String,
    val email: String,
    val picture: Uri? = null,
) : Parcelable {
    /**
     * Reads fields in write order: id, name, email, picture. A null string reads back as empty
     * rather than null, so the non-null properties always hold a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readParcelable(FamilyUser::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        // picture may be null. The read side uses this class's loader to restore it as a Uri or as
        // null.
        parcel.writeParcelable(picture, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyUser> = object : Parcelable.Creator<FamilyUser> {
            override fun createFromParcel(parcel: Parcel): FamilyUser {
                return FamilyUser(parcel)
            }

            override fun newArray(size: Int): Array<FamilyUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
