/*
 * Carries an error code and message for a failed invite so Android can pass it between components
 * as a Parcelable. Both strings are written and read in the same fixed order.
 */
package com.selvoro.obderix.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SendInviteError(
    val code: String,
    val message: String,
) : Parcelable {
    /**
     * Reads code and then message, the same order writeToParcel writes them. A null string read
     * from the parcel becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendInviteError> = object :
            Parcelable.Creator<SendInviteError> {
            override fun createFromParcel(parcel: Parcel): SendInviteError {
                return SendInviteError(parcel)
            }

            override fun newArray(size: Int): Array<SendInviteError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
