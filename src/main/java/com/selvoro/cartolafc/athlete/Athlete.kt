/*
 * Holds one athlete's identity, club, position, status, score, price figures and scout data, and
 * lets it cross Android component boundaries as a Parcelable while also implementing Serializable.
 * Parcel reads are positional, so writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, including the score flag and the inline scout data.
 */
package com.selvoro.cartolafc.athlete

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.position.Position
import java.io.Serializable

data class Athlete(
    val id: Int,
    val name: String,
    val slug: String,
    val nickName: String,
    val shortName: String,
    val photoUrl: String,
    val roundId: Int,
    val club: Club,
    val position: Position,
    val status: Status,
    val score: Float?,
    val price: Double,
    val priceVariance: Double,
    val average: Double,
    val gamesPlayed: Int,
    val scout: Scout
) : Parcelable, Serializable {

    /**
     * Null when score is null; otherwise score times 1.5, so a score of 8.0 gives 12.0.
     */
    val captainScore: Float?
        get() = score?.let { it * CAPTAIN_MULTIPLIER_FACTOR }

    companion object {
        const val CAPTAIN_MULTIPLIER_FACTOR = 1.5f

        @JvmField
        val CREATOR = object : Parcelable.Creator<Athlete> {

            // Reads fields in exactly the order writeToParcel writes them, and the non-null
            // assertions throw if a string or nested parcelable comes back null.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Before the score, an int flag is read: 0 yields null, and any other value means
                // a float follows.
                Athlete(
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readParcelable<Club>(Athlete::class.java.classLoader)!!,
                    readParcelable<Position>(Athlete::class.java.classLoader)!!,
                    readParcelable<Status>(Athlete::class.java.classLoader)!!,
                    if (readInt() == 0) null else readFloat(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readInt(),
                    Scout.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Athlete?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(slug)
        dest.writeString(nickName)
        dest.writeString(shortName)
        dest.writeString(photoUrl)
        dest.writeInt(roundId)
        dest.writeParcelable(club, flags)
        dest.writeParcelable(position, flags)
        dest.writeParcelable(status, flags)
        // A nullable Float has no direct parcel form, so a 0 flag marks null, while a 1 flag is
        // followed by the value.
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(score)
        }
        dest.writeDouble(price)
        dest.writeDouble(priceVariance)
        dest.writeDouble(average)
        dest.writeInt(gamesPlayed)
        // Scout is written without a class marker, so the reader must call Scout.CREATOR directly
        // instead of readParcelable.
        scout.writeToParcel(dest, flags)
    }

    /**
     * Replaces the generated data class string, adding a leading newline and the derived
     * captainScore.
     */
    override fun toString(): String {
        return "\nAthlete(id=$id, name='$name', slug='$slug', nickName='$nickName', " +
            "shortName='$shortName', photoUrl='$photoUrl', roundId=$roundId, club=$club, " +
            "position=$position, status=$status, score=$score, price=$price, " +
            "priceVariance=$priceVariance, average=$average, gamesPlayed=$gamesPlayed, " +
            "scout=$scout, captainScore=$captainScore)"
    }
}
