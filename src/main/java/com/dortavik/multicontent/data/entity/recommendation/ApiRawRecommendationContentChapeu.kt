/*
 * Wraps one label string and parcels it as a single string entry, which the content object writes
 * inline between title and summary.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable

internal data class ApiRawRecommendationContentChapeu(
    val label: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ApiRawRecommendationContentChapeu> {
        override fun createFromParcel(parcel: Parcel) =
            ApiRawRecommendationContentChapeu(
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<ApiRawRecommendationContentChapeu>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
    }
}
