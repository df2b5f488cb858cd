/*
 * Carries a created league's name, description, privacy and captain flag between Android
 * components as a Parcelable. The writer and CREATOR must keep the same field order.
 */
package com.selvoro.cartolafc.league.registration.actionbutton.view

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.cartolafc.league.Privacy

data class CreatedLeagueNavigationBundle(
    val name: String,
    val description: String,
    val privacy: Privacy,
    val isWithoutCaptain: Boolean
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(name)
        parcel.writeString(description)
        // Privacy is stored by constant name and restored with valueOf, so renaming a constant
        // breaks reading parcels written under the old name.
        parcel.writeString(privacy.name)
        // True is stored as 1 and false as 0; reading treats any nonzero value as true.
        parcel.writeInt(if (isWithoutCaptain) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreatedLeagueNavigationBundle> {
            // Reads in exactly the write order; each !! throws if a string comes back null.
            override fun createFromParcel(parcel: Parcel) =
                CreatedLeagueNavigationBundle(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Privacy.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) =
                arrayOfNulls<CreatedLeagueNavigationBundle>(size)
        }
    }
}
