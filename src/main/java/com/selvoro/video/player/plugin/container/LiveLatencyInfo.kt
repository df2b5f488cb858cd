package com.selvoro.video.player.plugin.container

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Container for the live latency information of a video.
 *
 * @property liveEndOfPlaylist The time of live end of playlist
 * @property liveEdge The time of live edge
 * @property isDvrInUse Integer flag that indicates whether DVR is in use
 * @property hasDaiPlayed Integer flag that indicates whether DAI has played
 */
@Keep
data class LiveLatencyInfo(
    val liveEndOfPlaylist: Long,
    val liveEdge: Long,
    val isDvrInUse: Int,
    val hasDaiPlayed: Int
): Parcelable {

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two longs are written, then two ints. createFromParcel must read the same types in this
     * order, or every later value shifts and is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(liveEndOfPlaylist)
        dest.writeLong(liveEdge)
        dest.writeInt(isDvrInUse)
        dest.writeInt(hasDaiPlayed)
    }

    internal class LiveLatencyInfoCreator : Parcelable.Creator<LiveLatencyInfo> {

        override fun createFromParcel(source: Parcel): LiveLatencyInfo {

            return LiveLatencyInfo(
                liveEndOfPlaylist = source.readLong(),
                liveEdge = source.readLong(),
                isDvrInUse = source.readInt(),
                hasDaiPlayed = source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<out LiveLatencyInfo?> {
            return arrayOfNulls<LiveLatencyInfo>(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field of LiveLatencyInfo, which is where Parcel looks up
         * the creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveLatencyInfo> = LiveLatencyInfoCreator()
    }
}
