package com.selvoro.videocontent.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel order is adUnit, adAccountId, adCmsId, mainUrl, title; writeToParcel and the private constructor
 * must keep it, or fields swap.
 */
class VideoContentPageDataDomain(
    val adUnit: String?,
    val adAccountId: String?,
    val adCmsId: String?,
    val mainUrl: String?,
    val title: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun toString() =
        "VideoContentPageDataDomain(ADUnit=$adUnit, adAccountId=$adAccountId, adCmsId=$adCmsId, mainUrl=$mainUrl, title=$title)"

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is VideoContentPageDataDomain -> false
        this.adUnit != other.adUnit -> false
        this.adAccountId != other.adAccountId -> false
        this.adCmsId != other.adCmsId -> false
        this.mainUrl != other.mainUrl -> false
        this.title != other.title -> false
        else -> true
    }

    /**
     * Uses the same five fields as equals, so equal objects hash alike; nulls count as 0, so all
     * five null hashes to 0.
     */
    override fun hashCode() = ((((adUnit?.hashCode() ?: 0) * 31 +
            (adAccountId?.hashCode() ?: 0)) * 31 +
            (adCmsId?.hashCode() ?: 0)) * 31 +
            (mainUrl?.hashCode() ?: 0)) * 31 +
            (title?.hashCode() ?: 0)

    override fun writeToParcel(output: Parcel, index: Int) =
        with(output) {
            writeString(adUnit)
            writeString(adAccountId)
            writeString(adCmsId)
            writeString(mainUrl)
            writeString(title)
        }

    /**
     * Android finds the creator through a static field named CREATOR, so the companion keeps that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<VideoContentPageDataDomain> {
        override fun createFromParcel(parcel: Parcel) = VideoContentPageDataDomain(parcel)

        override fun newArray(size: Int) = arrayOfNulls<VideoContentPageDataDomain?>(size)
    }
}
