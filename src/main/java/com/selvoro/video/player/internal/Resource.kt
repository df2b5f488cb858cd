/*
 * A stream source with CDN, token and DAI details that is parcelled by hand. `url`, `isDaiError`
 * and `session` are mutable; the other fields are fixed at construction.
 */
package com.selvoro.video.player.internal

import android.os.Parcel
import android.os.Parcelable

internal data class Resource(
        var url: String? = null,
        val cdn: String? = null,
        val pop: String? = null,
        val expirationTime: Long = Long.MIN_VALUE,
        val daiAssetKey: String? = null,
        val token: String? = null,
        val isDai: Boolean = false,
        var isDaiError: Boolean = false,
        var session: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in `createFromParcel` exactly. Booleans are
     * written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(url)
        parcel.writeString(cdn)
        parcel.writeString(pop)
        parcel.writeLong(expirationTime)
        parcel.writeString(daiAssetKey)
        parcel.writeString(token)
        parcel.writeInt(if (isDai) 1 else 0)
        parcel.writeInt(if (isDaiError) 1 else 0)
        parcel.writeString(session)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Resource>
                = object : Parcelable.Creator<Resource> {
            // Arguments are positional and read in constructor order. A nonzero int reads as true.
            // Adding a field means changing the constructor, `writeToParcel` and this method
            // together.
            override fun createFromParcel(parcel: Parcel): Resource {
                return Resource(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Resource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
