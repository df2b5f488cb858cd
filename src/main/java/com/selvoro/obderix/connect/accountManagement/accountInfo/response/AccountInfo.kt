/*
 * Holds the account's family and associated-provider status, with JSON field names mapped for
 * Gson, and lets it cross Android component or process boundaries as a Parcelable by handing each
 * half to that type's own parcel code.
 */
package com.selvoro.obderix.connect.accountManagement.accountInfo.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AccountInfo(
    @SerializedName("family")
    val familyStatus: FamilyStatus,
    @SerializedName("associatedProviders")
    val associatedProvidersStatus: AssociatedProvidersStatus
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes family first and providers second, and createFromParcel must read them in this same
     * order because the parcel stores no field tags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        familyStatus.writeToParcel(parcel, flags)
        associatedProvidersStatus.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfo> =
            object : Parcelable.Creator<AccountInfo> {
                override fun createFromParcel(source: Parcel): AccountInfo {
                    return AccountInfo(
                        FamilyStatus.CREATOR.createFromParcel(source),
                        AssociatedProvidersStatus.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<AccountInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
