/*
 * Gson-mapped image with a url and a Sizes value, parcelled as the url string followed by whatever
 * Sizes writes for itself.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class ApiRawRecommendationContentImage(
    val url: String,
    @SerializedName("sizes") val sizes: Sizes
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ApiRawRecommendationContentImage> {
        override fun createFromParcel(parcel: Parcel) =
            ApiRawRecommendationContentImage(
                parcel.readString()!!,
                Sizes.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<ApiRawRecommendationContentImage>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        sizes.writeToParcel(dest, flags)
    }
}
