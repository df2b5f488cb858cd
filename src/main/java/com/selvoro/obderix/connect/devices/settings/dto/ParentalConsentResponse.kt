/*
 * Carries parental consent settings parsed from JSON keys. It can also be passed through an
 * Android Parcel. The Parcel constructor reads the six fields in exactly the order writeToParcel
 * writes them, so the two must change together.
 */
package com.selvoro.obderix.connect.devices.settings.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ParentalConsentResponse(
    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("min_age")
    val minAge: Int,

    @SerializedName("max_age_for_underage")
    val maxAgeForUnderage: Int,

    @SerializedName("min_age_for_responsible")
    val minAgeForResponsible: Int,

    @SerializedName("days_to_expurge")
    val daysToExpurge: Int,

    @SerializedName("min_birth_date")
    val minBirthDate: String
) : Parcelable {

    /**
     * The boolean travels as an int and any non-zero value reads as true. A null string is read
     * back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // true is written as 1 and false as 0.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(minAge)
        parcel.writeInt(maxAgeForUnderage)
        parcel.writeInt(minAgeForResponsible)
        parcel.writeInt(daysToExpurge)
        parcel.writeString(minBirthDate)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParentalConsentResponse> {
            override fun createFromParcel(parcel: Parcel): ParentalConsentResponse {
                return ParentalConsentResponse(parcel)
            }

            override fun newArray(size: Int): Array<ParentalConsentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
