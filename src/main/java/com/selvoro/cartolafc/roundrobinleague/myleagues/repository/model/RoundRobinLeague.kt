/*
 * Holds one league's summary as an immutable value that Android can pass between components
 * through a Parcel. The parcel constructor and writeToParcel must read and write the same fields
 * in the same order, because a Parcel carries no field names. CREATOR calls the parcel
 * constructor, and the nested Trophy reads and writes its own fields in place within the same
 * stream. Each nullable int is written as a 0/1 flag, followed by the value only when the flag is
 * 1.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.trophy.Trophy

data class RoundRobinLeague(val id: Int,
                            val slug: String,
                            val name: String,
                            val description: String?,
                            val privacy: Privacy,
                            val hasEnded: Boolean,
                            val trophy: Trophy,
                            val memberCount: Int,
                            val isDoubleRound: Boolean,
                            val ownerTeamId: Int,
                            val isRaffled: Boolean,
                            val initialRound: Int,
                            val finalRound: Int,
                            val sponsorId: Int?,
                            val rankingPosition: Int?,
                            val rankingVariation: Int?) : Parcelable {

    // Builds a league from these fields; the others take default values.
    constructor(name: String,
                description: String?,
                privacy: Privacy,
                memberCount: Int,
                isDoubleRound: Boolean,
                sponsorId: Int?,
                trophy: Trophy) : this(
            0,
            "",
            name,
            description,
            privacy,
            false,
            trophy,
            memberCount,
            isDoubleRound,
            0,
            false,
            0,
            0,
            sponsorId,
            0,
            0)

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The !! calls throw if slug,
     * name or the privacy name come back null, and Privacy.valueOf throws if the stored name
     * matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        Privacy.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        Trophy.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Booleans are written as 1 or 0 and read back as a nonzero check, so a hasEnded of true goes
     * out as 1 and comes back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(slug)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(privacy.name)
        parcel.writeInt(if (hasEnded) 1 else 0)
        trophy.writeToParcel(parcel, flags)
        parcel.writeInt(memberCount)
        parcel.writeInt(if (isDoubleRound) 1 else 0)
        parcel.writeInt(ownerTeamId)
        parcel.writeInt(if (isRaffled) 1 else 0)
        parcel.writeInt(initialRound)
        parcel.writeInt(finalRound)
        // For a sponsorId of 7 this writes 1 and then 7, while for null it writes only 0, so the
        // reader must check the flag before reading a value.
        if (sponsorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sponsorId)
        }
        if (rankingPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankingPosition)
        }
        if (rankingVariation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankingVariation)
        }
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets callers and the framework build instances from a Parcel; newArray returns an array of
     * nulls of the given size for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<RoundRobinLeague> {
        override fun createFromParcel(parcel: Parcel): RoundRobinLeague {
            return RoundRobinLeague(parcel)
        }

        override fun newArray(size: Int): Array<RoundRobinLeague?> {
            return arrayOfNulls(size)
        }
    }
}
