/*
 * Extension functions move IMA ad objects in and out of a Bundle by wrapping each one in a holder
 * stored under a fixed key. Each extract function reads the key that its matching function writes.
 * It returns null when the bundle is null, the key is absent or the stored value has another type.
 */
package com.selvoro.video.player.internal

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

internal fun Bundle?.extractAdvertisement(): AdsInfo? = this?.get("advertisement") as? AdsInfo

internal fun Ad?.adToBundle(): Bundle? = this?.let {
    bundleOf("advertisement" to AdsInfo(it))
}

internal fun Bundle?.extractAdEvent(): AdEvent? = (this?.get("adEvent") as? AdEventData)?.adEvent

internal fun AdEvent.adEventToBundle(): Bundle = bundleOf("adEvent" to AdEventData(this))

internal fun AdErrorEvent.adErrorEventToBundle(): Bundle = bundleOf("adErrorEvent" to AdErrorEventData(this))

internal fun Bundle?.extractAdErrorEvent(): AdErrorEvent? = (this?.get("adErrorEvent") as? AdErrorEventData)?.adErrorEvent
