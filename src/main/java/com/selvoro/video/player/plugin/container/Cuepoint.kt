package com.selvoro.video.player.plugin.container

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Container for the information about a cue point in a video.
 *
 * @property type The type of the cue point
 * @property title The title of the cue point
 * @property description The description of the cue point
 * @property time The time when this cue point occurs
 */
@Keep
data class Cuepoint(
    val type: String,
    val title: String?,
    val description: String? = null,
    val time: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(time)
    }

    internal class CuepointCreator : Parcelable.Creator<Cuepoint> {

        override fun createFromParcel(source: Parcel): Cuepoint {

            // type is a non-null String and is always written, so the non-null assertion holds for
            // parcels produced by writeToParcel.
            return Cuepoint(
                type = source.readString()!!,
                title = source.readString(),
                description = source.readString(),
                time = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<out Cuepoint?> {
            return arrayOfNulls<Cuepoint>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cuepoint> = CuepointCreator()
    }
}
