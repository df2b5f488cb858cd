/*
 * Builds a StringSignature from the index of the 48-hour block holding currentTime, so 172,800,000
 * ms gives "1".
 */
package com.selvoro.video.player.internal

import io.meltaria.player.StringSignature
import java.util.concurrent.TimeUnit

// The signature changes once every 48 hours.
internal fun signatureForTime(currentTime: Long): StringSignature {
    return (currentTime / TimeUnit.HOURS.toMillis(48L)).toString().let { StringSignature(it) }
}
