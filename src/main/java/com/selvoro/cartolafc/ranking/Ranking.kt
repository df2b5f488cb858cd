/*
 * Carries a ranking's display data and lets it pass between Android components as a Parcelable.
 * writeToParcel and CREATOR must handle the fields in the same order, so adding or reordering a
 * field means changing both.
 */
package com.selvoro.cartolafc.ranking

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Ranking(
    val id: Int,
    val name: String,
    val iconResId: Int? = null,
    val listIconResId: Int? = null,
    val accessibilityName: String,
    val laurelsColor: String,
    val color: String
) : Serializable, Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(this.id)
    dest.writeString(this.name)
    // Nullable ints are written as a presence flag followed by the value
    dest.apply {
      // For example, iconResId = 5 writes 1 then 5, while null writes only 0, so the reader never
      // consumes a value int.
      if (iconResId == null) writeInt(0)
      else {
        writeInt(1)
        writeInt(iconResId)
      }
    }
    dest.apply {
      if (listIconResId == null) writeInt(0)
      else {
        writeInt(1)
        writeInt(listIconResId)
      }
    }
    dest.writeString(this.accessibilityName)
    dest.writeString(this.laurelsColor)
    dest.writeString(this.color)
  }

  companion object CREATOR : Parcelable.Creator<Ranking> {
    override fun createFromParcel(parcel: Parcel): Ranking {
      // The reader takes each flag int first and then reads a value only when the flag is not 0.
      return Ranking(
          parcel.readInt(),
          parcel.readString()!!,
          if (parcel.readInt() == 0) null
          else parcel.readInt(),
          if (parcel.readInt() == 0) null
          else parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Ranking?> {
      return arrayOfNulls(size)
    }
  }
}
