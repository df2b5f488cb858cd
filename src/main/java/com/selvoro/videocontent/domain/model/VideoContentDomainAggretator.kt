/*
 * Bundles a list of videos with page data and parcels them as one value by delegating to each
 * element's own parcel methods. The writer emits the video count, each video in list order, then
 * the page data; the reader consumes the same sequence, so both sides must stay in step.
 */
package com.selvoro.videocontent.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class VideoContentDomainAggretator(
    val videos: ArrayList<VideoContentDomain>,
    val pageData: VideoContentPageDataDomain
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        videos.let {
            // The count comes first so the reader knows how many videos to read; an empty list
            // writes just 0.
            dest.writeInt(it.size);
            it.forEach { video ->
                video.writeToParcel(dest, flags)
            }
        }
        pageData.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "VideoContentDomainAggretator(videoContentDomainPlaylist=$videos, pageDataDomain=$pageData)"
    }

    companion object CREATOR : Parcelable.Creator<VideoContentDomainAggretator> {
        override fun createFromParcel(parcel: Parcel): VideoContentDomainAggretator {
            val videoCount = parcel.readInt()
            val videos = ArrayList<VideoContentDomain>(videoCount)
            repeat(videoCount) {
                videos.add(VideoContentDomain.createFromParcel(parcel))
            }
            // Page data is read last, matching where writeToParcel put it after the videos.
            return VideoContentDomainAggretator(videos, VideoContentPageDataDomain.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VideoContentDomainAggretator?> {
            return arrayOfNulls(size)
        }
    }
}
