/*
 * Holds a player error as a Parcelable value: unified code and message, optional extra data and
 * session id, and a client code. Code outside this module can only read the session id and client
 * code.
 */
package io.meltaria.player.base

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.video.player.base.UnifiedErrorCode

data class ErrorInfo(internal val unifiedCode: String,
                     internal val unifiedMessage: String,
                     internal val extraData: String?,
                     val videoSessionId: String?,
                     val clientCode: String = UnifiedErrorCode.getClientCode(unifiedCode)) : Parcelable {

    /**
     * Builds an error from a client code alone and fills the three unified fields with "".
     */
    constructor(clientCode: String, videoSessionId: String?) :
            this("", "", "", videoSessionId, clientCode)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or fields land in the wrong
     * slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(unifiedCode)
        dest.writeString(unifiedMessage)
        dest.writeString(extraData)
        dest.writeString(videoSessionId)
        dest.writeString(clientCode)
    }

    companion object CREATOR : Parcelable.Creator<ErrorInfo> {
        override fun createFromParcel(parcel: Parcel): ErrorInfo {
            // The unified code, unified message and client code are asserted non-null here, so a
            // null read from the parcel throws.
            return ErrorInfo(parcel.readString()!!, parcel.readString()!!,
                    parcel.readString(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
