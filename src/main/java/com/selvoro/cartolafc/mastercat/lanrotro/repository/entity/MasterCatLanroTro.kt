/*
 * Holds one athlete's value thresholds, home and guest score averages, minutes and three sets of
 * scout figures, and makes them a Parcelable so Android can pass them between components. The
 * secondary constructor must read the fields in exactly the order writeToParcel writes them, and
 * CREATOR hands that constructor to the framework when it unparcels.
 */
package com.selvoro.cartolafc.mastercat.lanrotro.repository.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.cartolafc.athlete.Scout
import com.selvoro.cartolafc.athlete.ScoutAverage

data class MasterCatLanroTro(
    val athleteId: Int,
    val minimumToValue: Double?,
    val pointsToValueOneCartoleta: Double?,
    val pointsToValueTwoCartoleta: Double?,
    val pointsToValueThreeCartoleta: Double?,
    val averageScoreHome: Double?,
    val averageScoreGuest: Double?,
    val averageMinutes: Int?,
    val minutes: Int?,
    val averageScouts: ScoutAverage,
    val homeScouts: Scout,
    val guestScouts: Scout
) : Parcelable {
    /**
     * Each nullable field is read as a flag followed by an optional value: a nonzero flag reads
     * the value, while 0 yields null and reads nothing more for that field. For example, a 0 flag
     * for averageMinutes gives null, and the next readInt is already the flag for minutes. Any
     * change to the field order here must be mirrored in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readParcelable<ScoutAverage>(MasterCatLanroTro::class.java.classLoader)!!,
        parcel.readParcelable<Scout>(MasterCatLanroTro::class.java.classLoader)!!,
        parcel.readParcelable<Scout>(MasterCatLanroTro::class.java.classLoader)!!
    )

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // athleteId is a non-null Int, so it is written without a presence flag.
        parcel.writeInt(athleteId)

        // For example, minimumToValue = 3.5 writes 1 and then 3.5, while null writes only 0.
        minimumToValue?.let { minimumToValue ->
            parcel.writeInt(1)
            parcel.writeDouble(minimumToValue)
        } ?: run { parcel.writeInt(0) }

        pointsToValueOneCartoleta?.let { pointsToValueOneCartoleta ->
            parcel.writeInt(1)
            parcel.writeDouble(pointsToValueOneCartoleta)
        } ?: run { parcel.writeInt(0) }

        pointsToValueTwoCartoleta?.let { pointsToValueTwoCartoleta ->
            parcel.writeInt(1)
            parcel.writeDouble(pointsToValueTwoCartoleta)
        } ?: run { parcel.writeInt(0) }

        pointsToValueThreeCartoleta?.let { pointsToValueThreeCartoleta ->
            parcel.writeInt(1)
            parcel.writeDouble(pointsToValueThreeCartoleta)
        } ?: run { parcel.writeInt(0) }

        averageScoreHome?.let { averageScoreHome ->
            parcel.writeInt(1)
            parcel.writeDouble(averageScoreHome)
        } ?: run { parcel.writeInt(0) }

        averageScoreGuest?.let { averageScoreGuest ->
            parcel.writeInt(1)
            parcel.writeDouble(averageScoreGuest)
        } ?: run { parcel.writeInt(0) }

        // The two minute fields write their value with writeInt, so the constructor reads them
        // back with readInt rather than readDouble.
        averageMinutes?.let { averageMinutes ->
            parcel.writeInt(1)
            parcel.writeInt(averageMinutes)
        } ?: run { parcel.writeInt(0) }

        minutes?.let { minutes ->
            parcel.writeInt(1)
            parcel.writeInt(minutes)
        } ?: run { parcel.writeInt(0) }

        // The scout objects go last, in the order average, home, guest, matching the three
        // readParcelable calls; the constructor's !! assumes each was written as non-null.
        parcel.writeParcelable(averageScouts, flags)
        parcel.writeParcelable(homeScouts, flags)
        parcel.writeParcelable(guestScouts, flags)
    }

    /**
     * No special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MasterCatLanroTro> {
            override fun createFromParcel(parcel: Parcel): MasterCatLanroTro {
                return MasterCatLanroTro(parcel)
            }

            // The framework calls newArray for typed arrays; it returns an array of the requested
            // size with every slot null.
            override fun newArray(size: Int): Array<MasterCatLanroTro?> {
                return arrayOfNulls(size)
            }
        }
    }
}
