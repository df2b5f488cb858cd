/*
 * Carries player setup values between Android components as a Parcelable: an optional token,
 * nested Metrics and Commercial groups, and a nullable mobile-data flag. Each class writes its
 * fields in writeToParcel and reads them back in a private Parcel constructor in the same order,
 * because the parcel stores no field names. Each nullable nested object, map and the Boolean is
 * preceded by an int marker: 0 for null, 1 for present. Maps are written as a size followed by key
 * and value pairs. Nested groups are embedded inline, so each group's read must consume exactly
 * what its write produced.
 */
package com.dortavik.multicontent.core.util.player

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class VideoOnTopParameters(
    var glbIdToken: String? = null,
    val metrics: Metrics? = null,
    val commercial: Commercial? = null,
    val enableVideoOnMobileData: Boolean? = false
) : Parcelable {

    @Keep
    data class Metrics(
        val appInstanceId: String? = null,
        val apiSecret: String? = null,
        val firebaseAppId: String? = null,
        val userId: String? = null,
        val ga4EventParams: HashMap<String, String>? = null,
        val ga4UserProperties: HashMap<String, Map<String, String>>? = null
    ) : Parcelable {
        /**
         * Kotlin evaluates these arguments left to right, so the reads follow the order of
         * writeToParcel; moving one read shifts every later field.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.createStringMap(),
            if (parcel.readInt() == 0) null else parcel.createNestedMap()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appInstanceId)
            parcel.writeString(apiSecret)
            parcel.writeString(firebaseAppId)
            parcel.writeString(userId)

            // Marker 1 with size 0 restores an empty map, which stays distinct from null, which is
            // written as marker 0 alone.
            if (ga4EventParams == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, a map holding only "a" to "1" is written as 1, 1, "a", "1".
                parcel.writeInt(ga4EventParams.size)
                ga4EventParams.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }

            if (ga4UserProperties == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ga4UserProperties.size)
                ga4UserProperties.forEach { (key, nestedMap) ->
                    parcel.writeString(key)
                    // Each entry carries its own inner size, so the reader knows how many pairs
                    // come before the next outer key.
                    parcel.writeInt(nestedMap.size)
                    nestedMap.forEach { (nestedKey, nestedValue) ->
                        parcel.writeString(nestedKey)
                        parcel.writeString(nestedValue)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * It is named CREATOR so the framework finds the static CREATOR field that a Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<Metrics> {
            override fun createFromParcel(parcel: Parcel): Metrics {
                return Metrics(parcel)
            }

            override fun newArray(size: Int): Array<Metrics?> {
                return arrayOfNulls(size)
            }

            // Keys and values are stored as read; nulls from the parcel are not rejected.
            private fun Parcel.createStringMap(): HashMap<String, String> {
                val size = readInt()
                val map = HashMap<String?, String?>(size)
                repeat(size) {
                    val key = readString()
                    val value = readString()
                    map[key] = value
                }
                @Suppress("UNCHECKED_CAST")
                return map as HashMap<String, String>
            }

            private fun Parcel.createNestedMap(): HashMap<String, Map<String, String>> {
                val size = readInt()
                val map = HashMap<String?, Map<String?, String?>>(size)
                repeat(size) {
                    val key = readString()
                    val nestedSize = readInt()
                    // Inner maps keep the order in which pairs were read; the outer map is a plain
                    // HashMap.
                    val nestedMap = LinkedHashMap<String?, String?>(nestedSize)
                    repeat(nestedSize) {
                        val nestedKey = readString()
                        val nestedValue = readString()
                        nestedMap[nestedKey] = nestedValue
                    }
                    map[key] = nestedMap
                }
                @Suppress("UNCHECKED_CAST")
                return map as HashMap<String, Map<String, String>>
            }
        }
    }

    @Keep
    data class Commercial(
        val adCmsId: String? = null,
        val adAccountId: String? = null,
        val adUnit: String? = null,
        val obdeRix: String? = null
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Four strings are written in fixed order, and a null string is read back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adCmsId)
            parcel.writeString(adAccountId)
            parcel.writeString(adUnit)
            parcel.writeString(obdeRix)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Commercial> {
            override fun createFromParcel(parcel: Parcel): Commercial {
                return Commercial(parcel)
            }

            override fun newArray(size: Int): Array<Commercial?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The flag takes up to two ints: null writes only 0, true writes 1 then 1, and false writes 1
     * then 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Metrics.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Commercial.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(glbIdToken)

        if (metrics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes into this same parcel with the same flags.
            metrics.writeToParcel(parcel, flags)
        }

        if (commercial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            commercial.writeToParcel(parcel, flags)
        }

        if (enableVideoOnMobileData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableVideoOnMobileData) 1 else 0)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoOnTopParameters> {
        override fun createFromParcel(parcel: Parcel): VideoOnTopParameters {
            return VideoOnTopParameters(parcel)
        }

        override fun newArray(size: Int): Array<VideoOnTopParameters?> {
            return arrayOfNulls(size)
        }
    }
}
