/*
 * A Parcelable value holding a user id and an optional product, so it can travel inside Intents
 * and Bundles. equals and hashCode both use the two fields.
 */
package com.selvoro.video.player.internal

import android.os.Parcel
import android.os.Parcelable

public class UserInfo(
    public val userId: String,
    public val product: String?
): Parcelable {
    public companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Reads userId and then product, the same order writeToParcel writes them. The !! throws
         * if the id read back is null.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "UserInfo(userId=$userId, product=$product)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserInfo) return false

        if (userId != other.userId) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        // Uses the usual 31-multiplier combine. A null product adds 0, which keeps the hash
        // consistent with equals when both products are null.
        result = 31 * result + (product?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(product)
    }

}
