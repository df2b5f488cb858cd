/*
 * Wraps a single membership state and parcels it as the enum constant's name.
 */
package com.selvoro.obderix.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyMembershipStatus(
    val status: Membership
) : Parcelable {

    constructor(parcelIn: Parcel) : this(
        status = Membership.valueOf(parcelIn.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FamilyMembershipStatus> {
        override fun newArray(size: Int): Array<FamilyMembershipStatus?> = Array(size) { null }

        override fun createFromParcel(parcelIn: Parcel): FamilyMembershipStatus =
            FamilyMembershipStatus(parcelIn)
    }

    /**
     * SerializedName maps lowercase JSON values, for example "member", onto these constants when
     * Gson reads a response.
     */
    enum class Membership {
        @SerializedName("none") NONE,
        @SerializedName("owner") OWNER,
        @SerializedName("member") MEMBER
    }
}
