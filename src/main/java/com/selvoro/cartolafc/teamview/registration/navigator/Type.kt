/*
 * Defines the three registration modes and makes them Parcelable by writing each constant's name
 * to the parcel and restoring it by name.
 */
package com.selvoro.cartolafc.teamview.registration.navigator

import android.os.Parcel
import android.os.Parcelable

enum class Type : Parcelable {
    EDITION,
    CREATION,
    REACTIVATION;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = TypeParcelCreator()
    }

    class TypeParcelCreator : Parcelable.Creator<Type> {
        /**
         * valueOf throws if the stored string matches no constant, and the non-null assertion
         * throws if the parcel yields null.
         */
        override fun createFromParcel(source: Parcel): Type = valueOf(source.readString()!!)
        override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
    }
}
