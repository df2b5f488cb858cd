/*
 * Gson-mapped content of a recommendation, with convertUrl taken from the convert_url key. It
 * writes itself to a Parcel as its own strings interleaved with the image, video and chapeu
 * objects, in declaration order.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class ApiRawRecommendationContent(
    val url: String,
    val image: ApiRawRecommendationContentImage,
    val section: String,
    val video: ApiRawRecommendationContentVideo,
    val category: String,
    val title: String,
    val chapeu: ApiRawRecommendationContentChapeu,
    val summary: String,
    @SerializedName("convert_url") val convertUrl: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ApiRawRecommendationContent> {
        override fun createFromParcel(parcel: Parcel) =
            ApiRawRecommendationContent(
                parcel.readString()!!,
                ApiRawRecommendationContentImage.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                ApiRawRecommendationContentVideo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                ApiRawRecommendationContentChapeu.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<ApiRawRecommendationContent>(size)
    }

    override fun describeContents() = 0

    /**
     * The order here is the constructor's order, which createFromParcel relies on when it reads
     * the values back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        image.writeToParcel(dest, flags)
        dest.writeString(section)
        video.writeToParcel(dest, flags)
        dest.writeString(category)
        dest.writeString(title)
        chapeu.writeToParcel(dest, flags)
        dest.writeString(summary)
        dest.writeString(convertUrl)
    }
}
