/*
 * Holds one mutable notification paired with an Int, null until assigned.
 */
package com.selvoro.video.player.internal

import android.app.Notification

internal class NotificationHolder {
    var notification: Pair<Int, Notification>? = null
}
