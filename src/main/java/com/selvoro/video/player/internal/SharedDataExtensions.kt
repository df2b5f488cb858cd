/*
 * Typed properties over the SharedData map, each stored under a fixed string key.
 */
package com.selvoro.video.player.internal

import io.meltaria.player.shared.SharedData

internal var SharedData.eventCounter: Int
    get() = sharedData["eventCounter"] as? Int ?: 0
    set(value) {
        sharedData["eventCounter"] = value
    }

internal var SharedData.metricsSession: MetricsSession?
    get() = sharedData["metricsSession"] as? MetricsSession
    set(value) {
        // Assigning null removes the key instead of storing null.
        value?.let {
            sharedData["metricsSession"] = it
        } ?: sharedData.remove("metricsSession")
    }

internal var SharedData.sessionStats: PlaybackSessionState?
    get() = sharedData["sessionStats"] as? PlaybackSessionState
    set(value) {
        // Null assignment removes the key here too.
        value?.let {
            sharedData["sessionStats"] = it
        } ?: sharedData.remove("sessionStats")
    }
