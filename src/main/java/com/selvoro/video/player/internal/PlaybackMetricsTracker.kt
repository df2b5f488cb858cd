/*
 * Keeps per-session playback metrics for a Container: timers, playback flags, one-shot send slots,
 * click flags, slice progress and counters. Playback callbacks (onStart, onResume, onPause,
 * onBufferStart, onAdStart, setSeekState) update flags and start or pause the primary and
 * secondary timers, while the tick timer is started by onAdStart and paused by resetTimer. Send
 * slots move from NOT_SENT to READY_TO_SEND through the paired markSlots methods and are each
 * consumed once; click flags are set in pairs and cleared one at a time when consumed. reset
 * clears everything and swaps in new timers, and onStart calls it.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.plugin.container.ga.GAAction
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback

internal class PlaybackMetricsTracker(val container: Container) {

    /**
     * True when the container's START_AT option is a positive Int; set in init and cleared by
     * reset, which does not reload it.
     */
    private var startAtOffset = false

    /**
     * When non-null and playback is live, position and duration report the secondary timer instead
     * of the playback; tryTrackSlice and tryTrackSliceSecond require it non-null.
     */
    var media: VideoInfo2? = null
    var info: UserInfo? = null
    /**
     * Feeds the MILESTONE label; zeroed when a seek starts and on reset.
     */
    var milestoneMinute = 0
    private var sessionStarted = false
    private var seekEnded = false
    private var paused = false
    private var started = false
    private var buffering = false
    /**
     * Snapshot of position taken on resume and when a seek ends.
     */
    private var lastPosition = 0
    /**
     * True from onAdStart until the next resetTimer or reset.
     */
    private var inPlaybackAd = false
    /**
     * Percent thresholds already reported by tryTrackSlice; sentSlicesSecond backs
     * tryTrackSliceSecond separately, so each list reports a threshold once.
     */
    private var sentSlicesFirst = mutableListOf<Int>()
    private var sentSlicesSecond = mutableListOf<Int>()
    /**
     * Readable from outside but only replaced by reset, so a reference read before reset keeps the
     * old timer.
     */
    var primaryTimer = PausableTimer()
        private set

    // Timers
    private var secondaryTimer = PausableTimer()
    /**
     * Replaceable through setTimer; started by onAdStart and paused by every resetTimer call.
     */
    private var tickTimer = PausableTimer()

    /**
     * NOT_SENT becomes READY_TO_SEND only through a markSlots method and READY_TO_SEND becomes
     * SENT only through its consumeSlot; SENT stays until reset.
     */
    enum class SendState { NOT_SENT, READY_TO_SEND, SENT }
    enum class ClickState { CLICKED, NOT_CLICKED }

    private var slot1State = SendState.NOT_SENT
    private var slot2State = SendState.NOT_SENT
    private var slot3State = SendState.NOT_SENT
    private var slot4State = SendState.NOT_SENT
    private var slot5State = SendState.NOT_SENT
    private var slot6State = SendState.NOT_SENT
    private var slot7State = SendState.NOT_SENT
    private var slot8State = SendState.NOT_SENT
    private var slot9State = SendState.NOT_SENT
    private var slot10State = SendState.NOT_SENT

    // Click tracking
    private var clickState1 = ClickState.NOT_CLICKED
    private var clickState2 = ClickState.NOT_CLICKED
    private var clickState3 = ClickState.NOT_CLICKED
    private var clickState4 = ClickState.NOT_CLICKED

    init {
        loadStartAtOption()
    }

    /**
     * With milestoneMinute 3, MILESTONE yields "minute - 3"; any other action gets the media
     * title, or an empty string when media or its title is null.
     */
    fun getGaLabel(action: GAAction): String {
        return if (action == GAAction.MILESTONE) {
            "minute - $milestoneMinute"
        } else {
            media?.title.orEmpty()
        }
    }

    // Accessors
    val position: Int get() = if (isLiveWithMedia) secondaryTimerValue else container.playback?.position?.toInt() ?: 0
    /**
     * Like position, live playback with media reports the secondary timer's elapsed seconds;
     * otherwise the playback duration truncated to Int, or 0 with no playback.
     */
    val duration: Int get() = if (isLiveWithMedia) secondaryTimerValue else container.playback?.duration?.toInt() ?: 0

    fun setSessionStarted(value: Boolean) { sessionStarted = value }
    fun setTimer(timer: PausableTimer) { tickTimer = timer }
    fun setSeekEnded(value: Boolean) { seekEnded = value }
    /**
     * Starting a seek zeroes milestoneMinute and pauses both main timers so seek time is not
     * counted; ending it flags seekEnded, snapshots position and restarts both timers.
     */
    fun setSeekState(startSeek: Boolean) {
        if (startSeek) {
            milestoneMinute = 0
            primaryTimer.pause()
            secondaryTimer.pause()
        } else {
            seekEnded = true
            lastPosition = position
            primaryTimer.start()
            secondaryTimer.start()
        }
    }
    val isStarted get() = started
    val isStartAtOffset get() = startAtOffset
    val tickerValue get() = tickTimer.elapsedSeconds()
    val isPaused get() = paused
    val isBuffering get() = buffering
    val isSeekEnded get() = seekEnded
    val isSessionStarted get() = sessionStarted
    val secondaryTimerValue get() = secondaryTimer.elapsedSeconds()
    val primaryTimerValue get() = primaryTimer.elapsedSeconds()
    /**
     * False when the container has no playback.
     */
    val isLive get() = container.playback?.let { it.mediaType == Playback.MediaType.LIVE } ?: false
    private val isLiveWithMedia get() = media != null && isLive
    val isOffline get() = container.options.mimeType == PlayerMimeType.OFFLINE.value

    /**
     * Empty when not live or playback is missing; for live, "em-dvr" needs DVR available and in
     * use, "em-simulcast" only available, otherwise "nao-disponivel".
     */
    val dvrStatus: String
        get() = when (isLive) {
            false -> ""
            true -> container.playback?.let {
                when {
                    it.isDvrAvailable && it.isDvrInUse -> "em-dvr"
                    it.isDvrAvailable -> "em-simulcast"
                    else -> "nao-disponivel"
                }
            } ?: ""
        }

    /**
     * Same mapping as dvrStatus, but null rather than empty when not live or playback is missing.
     */
    val dvrStatusOrNull: String?
        get() = when (isLive) {
            false -> null
            true -> container.playback?.let {
                when {
                    it.isDvrAvailable && it.isDvrInUse -> "em-dvr"
                    it.isDvrAvailable -> "em-simulcast"
                    else -> "nao-disponivel"
                }
            }
        }

    /**
     * Flags are set in pairs but consumed singly, so each flag of the pair is reported once.
     */
    fun markClicked1And2() {
        clickState1 = ClickState.CLICKED
        clickState2 = ClickState.CLICKED
    }

    fun markClicked3And4() {
        clickState3 = ClickState.CLICKED
        clickState4 = ClickState.CLICKED
    }

    // Group logic helpers
    private fun markReadyToSend(state: SendState) = if (state == SendState.NOT_SENT) SendState.READY_TO_SEND else state
    /**
     * Only NOT_SENT slots advance; a SENT slot stays SENT, so re-marking cannot re-arm it before
     * reset.
     */
    fun markSlots1And2Ready() {
        slot1State = markReadyToSend(slot1State)
        slot2State = markReadyToSend(slot2State)
    }
    fun markSlots3And4Ready() {
        slot3State = markReadyToSend(slot3State)
        slot4State = markReadyToSend(slot4State)
    }
    fun markSlots5And6Ready() {
        slot5State = markReadyToSend(slot5State)
        slot6State = markReadyToSend(slot6State)
    }
    fun markSlots7And8Ready() {
        slot7State = markReadyToSend(slot7State)
        slot8State = markReadyToSend(slot8State)
    }
    fun markSlots9And10Ready() {
        slot9State = markReadyToSend(slot9State)
        slot10State = markReadyToSend(slot10State)
    }

    // Slot send actions
    fun consumeSlot1() = if (slot1State == SendState.READY_TO_SEND) { slot1State = SendState.SENT; 1 } else 0
    /**
     * Each consumeSlot returns 1 and moves its slot to SENT the first time it finds READY_TO_SEND,
     * and 0 otherwise, so results can be summed as a count.
     */
    fun consumeSlot2() = if (slot2State == SendState.READY_TO_SEND) { slot2State = SendState.SENT; 1 } else 0
    fun consumeSlot3() = if (slot3State == SendState.READY_TO_SEND) { slot3State = SendState.SENT; 1 } else 0
    fun consumeSlot4() = if (slot4State == SendState.READY_TO_SEND) { slot4State = SendState.SENT; 1 } else 0
    fun consumeSlot5() = if (slot5State == SendState.READY_TO_SEND) { slot5State = SendState.SENT; 1 } else 0
    fun consumeSlot6() = if (slot6State == SendState.READY_TO_SEND) { slot6State = SendState.SENT; 1 } else 0
    fun consumeSlot7() = if (slot7State == SendState.READY_TO_SEND) { slot7State = SendState.SENT; 1 } else 0
    fun consumeSlot8() = if (slot8State == SendState.READY_TO_SEND) { slot8State = SendState.SENT; 1 } else 0
    fun consumeSlot9() = if (slot9State == SendState.READY_TO_SEND) { slot9State = SendState.SENT; 1 } else 0
    fun consumeSlot10() = if (slot10State == SendState.READY_TO_SEND) { slot10State = SendState.SENT; 1 } else 0

    // Click actions
    fun consumeClick2() = if (clickState2 == ClickState.CLICKED) { clickState2 = ClickState.NOT_CLICKED; 1 } else 0
    /**
     * Unlike slots, consuming a click returns the flag to NOT_CLICKED, so a later markClicked call
     * can report it again.
     */
    fun consumeClick1() = if (clickState1 == ClickState.CLICKED) { clickState1 = ClickState.NOT_CLICKED; 1 } else 0
    fun consumeClick3() = if (clickState3 == ClickState.CLICKED) { clickState3 = ClickState.NOT_CLICKED; 1 } else 0
    fun consumeClick4() = if (clickState4 == ClickState.CLICKED) { clickState4 = ClickState.NOT_CLICKED; 1 } else 0

    // Skip-button, start-over, quick-seek and recap-skip counts since the session began; GA
    // reports them with the actions that carry them.
    var skipRecapDisplayedCount = 0
        private set
    var skipRecapClickedCount = 0
        private set
    var skipIntroDisplayedCount = 0
        private set
    var skipIntroClickedCount = 0
        private set
    var startOverClickedCount = 0
        private set
    var quickSeekTappedCount = 0
        private set
    var recapAutoSkipCount = 0
        private set

    /**
     * Counters only grow between resets; the markSkipOpening methods feed the skipIntro counters.
     */
    fun markSkipRecapDisplayed() { skipRecapDisplayedCount++ }
    fun markSkipRecapClicked() { skipRecapClickedCount++ }
    fun markSkipOpeningDisplayed() { skipIntroDisplayedCount++ }
    fun markSkipOpeningClicked() { skipIntroClickedCount++ }
    fun markStartOverClicked() { startOverClickedCount++ }
    fun markQuickSeek() { quickSeekTappedCount++ }
    fun markRecapSkipped() { recapAutoSkipCount++ }

    /**
     * Pauses the old timers before reset replaces them, then sets started; startAtOffset stays
     * false afterwards unless loadStartAtOption is called again.
     */
    fun onStart() {
        primaryTimer.pause()
        secondaryTimer.pause()
        reset()
        started = true
    }

    /**
     * Clears started, so isStarted is true only between onStart and the first resume; also pauses
     * the tick timer and ends the ad flag before restarting the main timers.
     */
    fun onResume() {
        resetTimer()
        lastPosition = position
        paused = false
        started = false
        primaryTimer.start()
        secondaryTimer.start()
    }

    /**
     * Pauses the tick timer along with both main timers.
     */
    fun onPause() {
        resetTimer()
        paused = true
        primaryTimer.pause()
        secondaryTimer.pause()
    }

    /**
     * Only the tick timer pauses; the primary and secondary timers keep running while buffering.
     */
    fun onBufferStart() {
        resetTimer()
        buffering = true
    }

    fun onBufferEnd() { buffering = false }

    /**
     * Main timers stop during an ad while the tick timer runs; onResume or the end of a seek
     * restarts them.
     */
    fun onAdStart() {
        tickTimer.start()
        inPlaybackAd = true
        primaryTimer.pause()
        secondaryTimer.pause()
    }

    private fun resetTimer() {
        tickTimer.pause()
        inPlaybackAd = false
    }

    /**
     * With media.duration 600000, total is 600, so 150 elapsed secondary seconds give 25%: slice
     * 25 returns 1 and is recorded, and a repeat returns 0. A total of 0 or less always returns 0.
     */
    fun tryTrackSlice(slice: Int): Int {
        val total = media!!.duration/1000
        return if (total > 0 && (secondaryTimerValue.toDouble()/total*100 >= slice) && !sentSlicesFirst.contains(slice)) {
            sentSlicesFirst.add(slice)
            1
        } else {
            0
        }
    }

    /**
     * Same test as tryTrackSlice but recorded in its own list, so a slice can be reported once
     * through each method.
     */
    fun tryTrackSliceSecond(slice: Int): Int {
        val total = media!!.duration/1000
        return if (total > 0 && (secondaryTimerValue.toDouble()/total*100 >= slice) && !sentSlicesSecond.contains(slice)) {
            sentSlicesSecond.add(slice)
            1
        } else {
            0
        }
    }

    /**
     * A missing or non-Int START_AT value, or one of 0 or less, leaves startAtOffset false.
     */
    fun loadStartAtOption() {
        val startAt = container.options.get(MeltariaOption.START_AT.value) as? Int
        startAtOffset = startAt.let { it != null && it > 0 }
    }

    // Reset all state
    fun reset() {
        // Timers are replaced rather than paused, so every elapsed value restarts from a fresh
        // PausableTimer.
        sentSlicesFirst.clear()
        sentSlicesSecond.clear()
        lastPosition = 0
        primaryTimer = PausableTimer()
        secondaryTimer = PausableTimer()
        milestoneMinute = 0
        tickTimer = PausableTimer()
        inPlaybackAd = false
        sessionStarted = false
        paused = false
        seekEnded = false
        started = false
        buffering = false
        startAtOffset = false
        slot1State = SendState.NOT_SENT
        slot2State = SendState.NOT_SENT
        slot3State = SendState.NOT_SENT
        slot4State = SendState.NOT_SENT
        slot5State = SendState.NOT_SENT
        slot6State = SendState.NOT_SENT
        slot7State = SendState.NOT_SENT
        slot8State = SendState.NOT_SENT
        slot9State = SendState.NOT_SENT
        slot10State = SendState.NOT_SENT
        clickState1 = ClickState.NOT_CLICKED
        clickState2 = ClickState.NOT_CLICKED
        clickState3 = ClickState.NOT_CLICKED
        clickState4 = ClickState.NOT_CLICKED
        skipRecapDisplayedCount = 0
        skipRecapClickedCount = 0
        skipIntroDisplayedCount = 0
        skipIntroClickedCount = 0
        startOverClickedCount = 0
        quickSeekTappedCount = 0
        recapAutoSkipCount = 0
    }
}
