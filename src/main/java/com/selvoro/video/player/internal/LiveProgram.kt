/*
 * Carries one live programme between Android components as a Parcelable: writeToParcel writes the
 * six fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two must change together.
 */
package com.selvoro.video.player.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * One programme of a live channel's schedule, from startTime (inclusive) to endTime (exclusive),
 * both in the schedule's timestamps.
 */
internal data class LiveProgram(
    val channelId: Int?,
    val channel: String?,
    val programId: Int?,
    val program: String?,
    val startTime: Long,
    val endTime: Long
) : Parcelable {

    /**
     * until leaves out endTime, so a start of 100 and an end of 160 give 100..159; an endTime at
     * or below startTime gives an empty range.
     */
    fun getRange(): LongRange = startTime until endTime

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records the value's type along with it, so a null id is written and is read
        // back as null by readValue.
        dest.writeValue(channelId)
        dest.writeString(channel)
        dest.writeValue(programId)
        dest.writeString(program)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
    }

    companion object CREATOR : Parcelable.Creator<LiveProgram> {
        override fun createFromParcel(source: Parcel): LiveProgram = LiveProgram(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readLong(),
            source.readLong()
        )

        override fun newArray(size: Int): Array<LiveProgram?> = arrayOfNulls(size)
    }
}
