/*
 * Holds the experiment, alternative and trackId strings of a recommendation and writes them into a
 * Parcel by hand.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable

internal data class ApiRawExperimentalProperties(
    val experiment: String,
    val alternative: String,
    val trackId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ApiRawExperimentalProperties> {
        /**
         * Reads the three strings in the order writeToParcel writes them, so changing one order
         * without the other shifts every field.
         */
        override fun createFromParcel(parcel: Parcel) =
            ApiRawExperimentalProperties(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<ApiRawExperimentalProperties>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(experiment)
        dest.writeString(alternative)
        dest.writeString(trackId)
    }
}
