/*
 * A placeholder playback that plays no media and only tracks a play, pause or stall state, firing
 * the matching will and did events when that state changes. Its supportsSource predicate returns
 * false for every source, so it never matches a source through its entry. After the playback
 * receives a completed-ad event, it returns to STALLING.
 */
package com.selvoro.video.player.playback

import com.selvoro.video.player.base.PlayerEvent
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import io.meltaria.player.components.Playback
import io.meltaria.player.components.PlaybackEntry

class DFPPlayback(source: String = "",
                  mimeType: String? = null,
                  options: Options = Options()): Playback(source, mimeType, options, name, supportsSource) {
    /**
     * Always reports that it can play, regardless of source.
     */
    override val canPlay: Boolean
        get() = true
    private var internalState: State = State.STALLING
    override val state: State
        get() = internalState

    /**
     * Fires WILL_PAUSE and DID_PAUSE only on an actual state change, so repeated calls while
     * already paused trigger nothing. It returns true in every case.
     */
    override fun pause(): Boolean {
        if (internalState != State.PAUSED) {
            trigger(Event.WILL_PAUSE.value)
            internalState = State.PAUSED
            trigger(Event.DID_PAUSE.value)
        }
        return true
    }

    /**
     * Like pause, this fires events only when the state changes, and it signals with PLAYING
     * rather than a DID_PLAY event.
     */
    override fun play(): Boolean {
        if (internalState != State.PLAYING) {
            trigger(Event.WILL_PLAY.value)
            internalState = State.PLAYING
            trigger(Event.PLAYING.value)
        }
        return true
    }

    /**
     * Unlike play and pause, this always fires both stop events, even when already stalled.
     */
    override fun stop(): Boolean {
        trigger(Event.WILL_STOP.value)
        this.internalState = State.STALLING
        trigger(Event.DID_STOP.value)
        return true
    }

    init {
        // When an ad completes, the playback goes back to STALLING and announces it. This lets the
        // next play() call fire its events again.
        on(PlayerEvent.DID_COMPLETE_AD.value) {
            internalState = State.STALLING
            trigger(Event.STALLING.value)
        }
        internalState = State.STALLING
    }

    companion object {
        const val name = "dfpplayback"
        /**
         * Rejects every source and mime type pair.
         */
        val supportsSource: (String, String?) -> Boolean = { _, _ -> false }
        val entry = PlaybackEntry(name, supportsSource) { source, mimeType, options ->
            DFPPlayback(source, mimeType, options)
        }
    }
}
