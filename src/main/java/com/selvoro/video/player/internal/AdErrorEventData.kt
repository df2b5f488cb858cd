/*
 * Wraps an IMA ad error event in a data class declared Serializable.
 */
package com.selvoro.video.player.internal

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import java.io.Serializable

data class AdErrorEventData(val adErrorEvent: AdErrorEvent) : Serializable
