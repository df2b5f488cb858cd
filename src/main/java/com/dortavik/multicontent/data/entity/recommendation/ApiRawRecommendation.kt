/*
 * Gson-mapped recommendation record, with documentKey and experimentProperties taken from
 * underscore-prefixed JSON keys, that copies itself field by field into a Parcel. The nested
 * experiment properties and content are written inline by their own writeToParcel and read back
 * through their CREATOR, so the whole tree is one flat sequence whose order both sides must share.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class ApiRawRecommendation(
    val feedId: String?,
    @SerializedName("_documentKey") private val documentKey: String,
    val lastPublication: String,
    val modified: String,
    val id: String,
    @SerializedName("_experiment_properties") val experimentProperties: ApiRawExperimentalProperties,
    val content: ApiRawRecommendationContent,
    val publication: String,
    val created: String,
    val tenantId: String,
    val type: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ApiRawRecommendation> {
        override fun createFromParcel(parcel: Parcel) =
            ApiRawRecommendation(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ApiRawExperimentalProperties.CREATOR.createFromParcel(parcel),
                ApiRawRecommendationContent.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<ApiRawRecommendation>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feedId)
        dest.writeString(documentKey)
        dest.writeString(lastPublication)
        dest.writeString(modified)
        dest.writeString(id)
        experimentProperties.writeToParcel(dest, flags)
        content.writeToParcel(dest, flags)
        dest.writeString(publication)
        dest.writeString(created)
        dest.writeString(tenantId)
        dest.writeString(type)
    }
}
