/*
 * Wraps the account's family membership, mapping the JSON status strings to the Membership enum
 * and parceling the chosen value by its constant name.
 */
package com.selvoro.obderix.connect.accountManagement.accountInfo.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FamilyStatus(
    @SerializedName("status")
    val membership: Membership
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the enum constant's name, such as OWNER rather than the JSON form owner, so
        // reading it back uses valueOf.
        parcel.writeString(membership.name)
    }

    enum class Membership {
        @SerializedName("none") NONE,
        @SerializedName("owner") OWNER,
        @SerializedName("member") MEMBER
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyStatus> =
            object : Parcelable.Creator<FamilyStatus> {
                override fun createFromParcel(source: Parcel): FamilyStatus {
                    // valueOf throws if the string matches no constant, and the non-null assertion
                    // throws if the string read is null.
                    return FamilyStatus(Membership.valueOf(source.readString()!!))
                }

                override fun newArray(size: Int): Array<FamilyStatus?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
