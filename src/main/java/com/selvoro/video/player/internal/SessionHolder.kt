/*
 * Process-wide singleton holding the latest session id, which starts as null.
 */
package com.selvoro.video.player.internal

internal object SessionHolder {
    var lastSessionId: String? = null
}
