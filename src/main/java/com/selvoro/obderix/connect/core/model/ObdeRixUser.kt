package com.selvoro.obderix.connect.core.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in user that the account screens receive in their arguments: the name and photo
 * they show in the header, and the e-mail that the member screen acts on.
 */
data class ObdeRixUser(val fullName: String, val photoURL: Uri?, val email: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
        dest.writeParcelable(photoURL, flags)
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<ObdeRixUser> {
        override fun createFromParcel(parcel: Parcel): ObdeRixUser =
            ObdeRixUser(parcel.readString()!!, parcel.readParcelable(ObdeRixUser::class.java.classLoader), parcel.readString())

        override fun newArray(size: Int): Array<ObdeRixUser?> = arrayOfNulls(size)
    }
}
