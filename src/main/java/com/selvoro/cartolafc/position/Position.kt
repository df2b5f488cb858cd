/*
 * A football position made of an id, a name and an abbreviation that can travel between Android
 * components either serialized or parceled. The id alone decides the plural label and whether the
 * position is the coach. writeToParcel and CREATOR must agree on field order.
 */
package com.selvoro.cartolafc.position

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Position(val id: Int, val name: String, val abbreviation: String) : Serializable,
    Parcelable {

    /**
     * Maps ids 1 to 6 to Portuguese plural labels. Any other id falls back to a blank label rather
     * than failing.
     */
    fun getNamePlural(): String {
        return when (this.id) {
            1 -> "Goleiros"
            2 -> "Laterais"
            3 -> "Zagueiros"
            4 -> "Meias"
            5 -> "Atacantes"
            6 -> "Técnicos"
            else -> ""
        }
    }

    val isCoach: Boolean
        get() = this.id == COACH_ID

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, name, abbreviation must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.name)
        dest.writeString(this.abbreviation)
    }

    companion object {

        const val GOALKEEPER_ID = 1
        const val WINGBACK_ID = 2
        const val FULLBACK_ID = 3
        const val MIDFIELDER_ID = 4
        const val STRIKER_ID = 5
        const val COACH_ID = 6

        @JvmField
        val CREATOR: Parcelable.Creator<Position> = object : Parcelable.Creator<Position> {

            override fun createFromParcel(source: Parcel): Position {
                val id = source.readInt()
                val name = source.readString()
                val abbreviation = source.readString()

                // The non-null assertions throw if either string was written as null.
                return Position(id, name!!, abbreviation!!)
            }

            override fun newArray(size: Int): Array<Position?> {
                return arrayOfNulls(size)
            }
        }
    }
}
