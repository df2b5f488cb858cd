/*
 * Pairs each player action with its string value, currently a notification click.
 */
package com.selvoro.video.player

import androidx.annotation.Keep

@Keep
enum class PlayerAction(val value: String) {
    NOTIFICATION_CLICKED("playerNotificationClicked")
}
