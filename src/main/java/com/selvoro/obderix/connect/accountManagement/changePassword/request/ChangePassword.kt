/*
 * Carries the current password, new password and confirmation, and makes them Parcelable by hand:
 * writeToParcel writes the three strings, and Creator reads them back in the same order.
 */
package com.selvoro.obderix.connect.accountManagement.changePassword.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChangePassword(
    val currentPassword: String,
    val newPassword: String,
    val newPasswordConfirmation: String
) : Parcelable {
    class Creator : Parcelable.Creator<ChangePassword> {
        override fun createFromParcel(parcel: Parcel): ChangePassword {
            // The read order must match writeToParcel, and a null string fails at the !! check.
            return ChangePassword(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChangePassword?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPassword)
        parcel.writeString(newPassword)
        parcel.writeString(newPasswordConfirmation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePassword> = Creator()
    }
}
