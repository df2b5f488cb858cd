/*
 * Wraps an IMA AdEvent in a data class marked Serializable.
 */
package com.selvoro.video.player.internal

import com.google.ads.interactivemedia.v3.api.AdEvent

import java.io.Serializable

internal data class AdEventData(val adEvent: AdEvent) : Serializable
