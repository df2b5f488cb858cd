/*
 * Makes accessibility announcements on a view, either of given text or of a time description that
 * getTimeDescription builds from the core's active playback and optional seek details.
 */
package com.selvoro.video.player.internal

import android.view.View
import io.meltaria.player.components.Core
import io.meltaria.player.utils.getTimeDescription

internal class AccessibilityAnnouncer {

    fun announce(view: View, announcement: CharSequence?) {
        view.announceForAccessibility(announcement)
    }

    fun announceTimeDescription(view: View, core: Core, seekDetails: SeekDetails? = null) {
        val description = getTimeDescription(core.activePlayback, seekDetails)
        announce(view, description)
    }
}
