/*
 * Flattens a video player setup (tenant, video reference, behaviour flags and optional metrics, ad
 * and playlist settings) into an Android Parcel and rebuilds it, so the whole configuration can be
 * passed wherever a Parcelable is accepted. Each Parcelable here writes its fields in a fixed
 * order, and its CREATOR reads them back in that same order, so adding, removing or reordering a
 * field means changing both sides together. Nullable non-string members use a leading int flag: 0
 * means null and nothing follows, and 1 means the value follows. Nested Metrics, Commercial and
 * playlist objects are written inline into the same parcel, and the outer CREATOR reads them by
 * calling their CREATORs.
 */
package com.selvoro.videocontent

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.videocontent.domain.model.VideoContentDomainAggretator

@Keep
public data class VideoContentConfiguration(
    val tenant: Tenant,
    val videoIdOrUrl: String?,
    var glbIdToken: String? = null,
    val baseUrl: String? = null,
    val disablePlaylist: Boolean = false,
    val metrics: Metrics? = null,
    val commercial: Commercial? = null,
    val enableDarkMode: Boolean? = null,
    val chromeCastId: String? = null,
    val videoAsBackground: Boolean = false,
    val openAsFullscreen: Boolean = false,
    val enableChangeOrientation: Boolean = true,
    val enableAutoNextOnLightBox: Boolean = false,
    val autoNextCustomPlaylist: VideoContentDomainAggretator? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The tenant is stored by enum name rather than ordinal, so reading it back needs Tenant
        // to still have a constant with exactly that name; otherwise Tenant.valueOf throws.
        parcel.writeString(tenant.name)
        parcel.writeString(videoIdOrUrl)
        parcel.writeString(glbIdToken)
        parcel.writeString(baseUrl)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (disablePlaylist) 1 else 0)
        // A null metrics writes only 0. Otherwise it writes 1, followed by the Metrics fields with
        // no length marker, so the reader must consume exactly those fields in place.
        metrics.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        commercial.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // A nullable Boolean takes two ints to keep its three states: null writes 0, false writes
        // 1 then 0, and true writes 1 then 1.
        enableDarkMode.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(chromeCastId)
        parcel.writeInt(if (videoAsBackground) 1 else 0)
        parcel.writeInt(if (openAsFullscreen) 1 else 0)
        parcel.writeInt(if (enableChangeOrientation) 1 else 0)
        parcel.writeInt(if (enableAutoNextOnLightBox) 1 else 0)
        // The playlist object is written last and follows the same 0/1 flag pattern, handing its
        // payload to its own writeToParcel.
        autoNextCustomPlaylist.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    @Keep
    public data class Metrics(
        val appInstanceId: String? = null,
        val apiSecret: String? = null,
        val firebaseAppId: String? = null,
        val userId: String? = null,
        val ga4EventParams: HashMap<String, String>? = null,
        val ga4UserProperties: HashMap<String, Map<String, String>>? = null,
    ) : Parcelable {
        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appInstanceId)
            parcel.writeString(apiSecret)
            parcel.writeString(firebaseAppId)
            parcel.writeString(userId)
            ga4EventParams.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // A non-null map is written as flag 1, then the entry count, then alternating
                    // key and value strings; for example, {"a" to "b"} becomes 1, 1, "a", "b". An
                    // empty map writes 1 and 0, so it reads back as an empty map rather than null.
                    parcel.writeInt(it.count())
                    it.entries.iterator().forEach { entry ->
                        parcel.writeString(entry.key)
                        parcel.writeString(entry.value)
                    }
                }
            }
            ga4UserProperties.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.count())
                    it.entries.iterator().forEach { entry ->
                        parcel.writeString(entry.key)
                        // Each outer entry writes its key, then the inner map's count and its
                        // key/value strings, so the reader can rebuild the nesting without any
                        // other marker.
                        parcel.writeInt(entry.value.count())
                        entry.value.entries.iterator().forEach { internalEntry ->
                            parcel.writeString(internalEntry.key)
                            parcel.writeString(internalEntry.value)
                        }
                    }
                }
            }
        }

        public companion object CREATOR : Parcelable.Creator<Metrics> {
            override fun createFromParcel(parcel: Parcel): Metrics {
                return Metrics(
                    appInstanceId = parcel.readString(),
                    apiSecret = parcel.readString(),
                    firebaseAppId = parcel.readString(),
                    userId = parcel.readString(),
                    ga4EventParams = parcel.readInt().takeUnless { it == 0 }?.let {
                        val size = parcel.readInt()
                        val response = HashMap<String, String>(size)
                        for (i in 0 until size) {
                            // Keys and values are asserted non-null with !!, so a null string read
                            // at this position throws NullPointerException.
                            response[parcel.readString()!!] = parcel.readString()!!
                        }
                        response
                    },
                    ga4UserProperties = parcel.readInt().takeUnless { it == 0 }?.let {
                        val size = parcel.readInt()
                        val response = HashMap<String, Map<String, String>>(size)
                        for (i in 0 until size) {
                            // The outer map is a HashMap and the inner maps are LinkedHashMap, so
                            // inner entries keep the order they were read in. The range 0 until
                            // parcel.readInt() reads the inner count once, before the loop starts.
                            response[parcel.readString()!!] = LinkedHashMap<String, String>().also { internalResponse ->
                                for (j in 0 until parcel.readInt()) {
                                    internalResponse[parcel.readString()!!] = parcel.readString()!!
                                }
                            }
                        }
                        response
                    }
                )
            }

            /**
             * Allocates a null-filled array, as the Parcelable.Creator contract expects.
             */
            override fun newArray(size: Int): Array<Metrics?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds four nullable strings that are written and read in declaration order with no presence
     * flags, because readString already restores null.
     */
    @Keep
    public data class Commercial(
        val adCmsId: String? = null,
        val adAccountId: String? = null,
        val adUnit: String? = null,
        val obdeRix: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adCmsId)
            parcel.writeString(adAccountId)
            parcel.writeString(adUnit)
            parcel.writeString(obdeRix)
        }

        public companion object CREATOR : Parcelable.Creator<Commercial> {
            override fun createFromParcel(parcel: Parcel): Commercial {
                return Commercial(
                    adCmsId = parcel.readString(),
                    adAccountId = parcel.readString(),
                    adUnit = parcel.readString(),
                    obdeRix = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Commercial?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors the outer writeToParcel field by field: each readInt or readString call consumes the
     * next slot, so the argument order in this call is the wire order.
     */
    public companion object CREATOR : Parcelable.Creator<VideoContentConfiguration> {
        override fun createFromParcel(parcel: Parcel): VideoContentConfiguration {
            // Kotlin evaluates named arguments in the order they are written, and that keeps these
            // reads aligned with the writes. For enableDarkMode, a first int of 0 gives null;
            // otherwise a second int of 0 gives false and any other value gives true.
            return VideoContentConfiguration(
                tenant = Tenant.valueOf(parcel.readString()!!),
                videoIdOrUrl = parcel.readString(),
                glbIdToken = parcel.readString(),
                baseUrl = parcel.readString(),
                disablePlaylist = parcel.readInt() != 0,
                metrics = parcel.readInt().takeUnless { it == 0 }?.let { Metrics.CREATOR.createFromParcel(parcel) },
                commercial = parcel.readInt().takeUnless { it == 0 }?.let { Commercial.CREATOR.createFromParcel(parcel) },
                enableDarkMode = parcel.readInt().takeUnless { it == 0 }?.let { parcel.readInt() != 0 },
                chromeCastId = parcel.readString(),
                videoAsBackground = parcel.readInt() != 0,
                openAsFullscreen = parcel.readInt() != 0,
                enableChangeOrientation = parcel.readInt() != 0,
                enableAutoNextOnLightBox = parcel.readInt() != 0,
                autoNextCustomPlaylist = parcel.readInt().takeUnless { it == 0 }?.let { VideoContentDomainAggretator.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<VideoContentConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
