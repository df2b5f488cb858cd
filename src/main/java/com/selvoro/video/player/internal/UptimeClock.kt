/*
 * Supplies milliseconds since boot, excluding deep sleep, as EventDataStore's default clock.
 */
package com.selvoro.video.player.internal

import android.os.SystemClock

internal fun andySystemClock(): Long = SystemClock.uptimeMillis()
