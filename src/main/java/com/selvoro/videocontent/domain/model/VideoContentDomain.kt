/*
 * Holds one video's metadata, every field optional, and makes it Parcelable by hand so it can be
 * written to and rebuilt from an Android Parcel. writeToParcel and createFromParcel must handle
 * fields in exactly the same order: ten strings, subscribersOnly as one or two ints, the tag list,
 * then exhibitedAt. Adding or reordering a field means changing both methods together, or every
 * later value is read from the wrong place.
 */
package com.selvoro.videocontent.domain.model

import android.os.Parcel
import android.os.Parcelable

data class VideoContentDomain(
    val id: String? = null,
    val tenant: String? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val timeAgo: String? = null,
    val createdAt: String? = null,
    val duration: String? = null,
    val productColor: String? = null,
    val subscribersOnly: Boolean? = false,
    val tags: List<String>? = null,
    val exhibitedAt: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tenant)
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(timeAgo)
        parcel.writeString(createdAt)
        parcel.writeString(duration)
        parcel.writeString(productColor)
        // Presence flag first, then the value when present
        if (subscribersOnly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: false is written as 1 then 0 and null as a single 0, so the reader consumes
            // one or two ints depending on the flag.
            parcel.writeInt(if (subscribersOnly) 1 else 0)
        }
        // A null list is written as a marker that createStringArrayList turns back into null.
        parcel.writeStringList(tags)
        parcel.writeString(exhibitedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoContentDomain> {
        override fun createFromParcel(parcel: Parcel): VideoContentDomain {
            // Arguments are positional in constructor order, and each read mirrors the write
            // sequence above.
            return VideoContentDomain(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        /**
         * Creator contract: an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<VideoContentDomain?> {
            return arrayOfNulls(size)
        }
    }
}
