/*
 * Describes a status identified by a numeric id and a name. It can be passed between Android
 * components as a Parcel or as a Serializable.
 */
package com.selvoro.cartolafc.dalsario

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Status(
        val id: Int,
        val name: String): Parcelable, Serializable {

    companion object {
        /**
         * The is* checks below compare id with these same numbers written as literals, so any
         * change here must be repeated there.
         */
        const val STATUS_LIKELY_ID = 7
        const val STATUS_DOUBT_ID = 2
        const val STATUS_INJURED_ID = 5
        const val STATUS_SUSPENDED_ID = 3
        const val STATUS_NONE_ID = 6
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = StatusCreator()
    }
    val isLikely: Boolean
        get() = id == 7
    val isDoubt: Boolean
        get() = id == 2
    val isInjured: Boolean
        get() = id == 5
    val isSuspended: Boolean
        get() = id == 3

    val isStateless: Boolean
        get() = id == 6

    class StatusCreator : Parcelable.Creator<Status> {
        /**
         * Reads the id and then the name, the same order writeToParcel writes them; the !! throws
         * if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel) = Status(parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Status>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

}
