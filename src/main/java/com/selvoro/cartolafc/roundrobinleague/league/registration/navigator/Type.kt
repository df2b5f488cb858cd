/*
 * Two registration modes, made Parcelable by writing the constant's name as a string and restoring
 * it by name with valueOf.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.navigator

import android.os.Parcel
import android.os.Parcelable

enum class Type : Parcelable {
    EDITION,
    CREATION;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<Type> {
        /**
         * Throws on a null string (from the !!) or on a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = Type.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up a static CREATOR field on the class, and JvmField exposes it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = ParcelCreator()
    }
}
