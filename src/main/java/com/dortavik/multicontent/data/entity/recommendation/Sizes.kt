/*
 * Groups a medium and a small image variant, which Gson maps from the JSON keys M and S, and
 * parcels them by delegating to Size. Each Size writes its own fields in place, medium first, so
 * the parcel holds width, height and url twice with nothing in between.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

internal data class Sizes(
    @get:JvmName("getMedium") @SerializedName("M") val medium: Size,
    @get:JvmName("getSmall") @SerializedName("S") val small: Size
) : Parcelable {
    class SizesCreator : Parcelable.Creator<Sizes> {
        override fun createFromParcel(parcel: Parcel): Sizes {
            // Argument order matters here: the first Size read is medium and the second is small,
            // matching the write order in writeToParcel.
            return Sizes(Size.CREATOR.createFromParcel(parcel), Size.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Sizes?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        medium.writeToParcel(parcel, flags)
        small.writeToParcel(parcel, flags)
    }

    // Uses the serialized keys rather than the property names
    override fun toString(): String = "Sizes(M=$medium, S=$small)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sizes> = SizesCreator()
    }
}
