/*
 * Holds one athlete's display data for the compare screen and implements Parcelable by hand, so it
 * can travel in a Bundle or Intent. writeToParcel and createFromParcel must handle the fields in
 * the same order with matching calls, or every later field is read from the wrong bytes. The
 * creator is the companion object named CREATOR, as the Parcelable contract requires.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * Equality covers every field, including the placeholder, which defaults to the generic athlete
 * drawable.
 */
data class CompareAthletesViewModel(
    val name: String?,
    val athleteId: Int?,
    val clubName: String?,
    val positionAbbreviation: String?,
    val athletePhotoUrl: String?,
    val minimumToValue: Double?,
    val score: Double?,
    val partialValorization: Double?,
    @DrawableRes
    val athletePhotoPlaceholderResId: Int = R.drawable.ic_default_athlete_photo
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeValue stores a type tag before the value, so a null Int or Double survives the
        // round trip. readValue with as? restores it.
        parcel.writeValue(athleteId)
        parcel.writeString(clubName)
        parcel.writeString(positionAbbreviation)
        parcel.writeString(athletePhotoUrl)
        parcel.writeValue(minimumToValue)
        parcel.writeValue(score)
        parcel.writeValue(partialValorization)
        // Plain writeInt is enough because the placeholder id is never null.
        parcel.writeInt(athletePhotoPlaceholderResId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CompareAthletesViewModel> {
        override fun createFromParcel(parcel: Parcel): CompareAthletesViewModel =
            CompareAthletesViewModel(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Double::class.java.classLoader) as? Double,
                parcel.readValue(Double::class.java.classLoader) as? Double,
                parcel.readValue(Double::class.java.classLoader) as? Double,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<CompareAthletesViewModel?> = arrayOfNulls(size)
    }
}
