/*
 * Carries one recommended video's duration, id and text fields, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the two longs and then the six strings.
 * VideoCreator reads them back in that same order, and the platform finds it through the CREATOR
 * field.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable

internal data class ApiRawRecommendationContentVideo(
    val duration: Long,
    val id: Long,
    val kind: String,
    val previewUrl: String,
    val programTitle: String,
    val trademark: String,
    val trademarkRaster: String,
    val url: String,
) : Parcelable {
    class VideoCreator : Parcelable.Creator<ApiRawRecommendationContentVideo> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them, so the two sides must
         * change together. A string that reads back as null becomes empty here.
         */
        override fun createFromParcel(parcel: Parcel): ApiRawRecommendationContentVideo =
            ApiRawRecommendationContentVideo(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
            )

        override fun newArray(size: Int): Array<ApiRawRecommendationContentVideo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeLong(id)
        parcel.writeString(kind)
        parcel.writeString(previewUrl)
        parcel.writeString(programTitle)
        parcel.writeString(trademark)
        parcel.writeString(trademarkRaster)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiRawRecommendationContentVideo> = VideoCreator()
    }
}
