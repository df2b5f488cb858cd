/*
 * Carries the track flag from a JSON response and parcels it as a single int.
 */
package com.selvoro.obderix.connect.events.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShouldTrackResponse(
    @SerializedName("track")
    val track: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Must stay paired with the nonzero check in createFromParcel.
            writeInt(if (track) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShouldTrackResponse> {
        override fun createFromParcel(parcel: Parcel): ShouldTrackResponse {
            // Any nonzero int reads back as true, so both 1 and 2 give track = true, and only 0
            // gives false.
            return ShouldTrackResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ShouldTrackResponse?> {
            return arrayOfNulls(size)
        }
    }
}
