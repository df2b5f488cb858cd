package com.selvoro.video.player.internal

import java.util.UUID

/**
 * One tracker's GA client id, used when the app gives none in the options.
 */
internal class SessionHelper(val clientId: String) {
    companion object {
        fun create() = SessionHelper(UUID.randomUUID().toString())
    }
}
