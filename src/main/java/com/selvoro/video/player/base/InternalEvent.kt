/*
 * Defines the event names the player passes among its own components. Each value is
 * andyEventNamespace followed by a camelCase suffix, so WILL_BEGIN_SCRUBBING carries
 * "andyPlayer:willBeginScrubbing". Code that matches events by string must use the value property,
 * not the constant name, because several values differ from their names. None of these values is
 * the same as a PlayerEvent value, although both enums use the same prefix.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
enum class InternalEvent(val value: String) {

    WILL_BEGIN_SCRUBBING("${andyEventNamespace}willBeginScrubbing"),
    DID_FINISH_SCRUBBING("${andyEventNamespace}didFinishScrubbing"),
    SCRUBBING("${andyEventNamespace}scrubbing"),
    WILL_LOAD_MEDIA_METADATA("${andyEventNamespace}willLoadMediaMetadata"),
    DID_LOAD_RESOURCE("${andyEventNamespace}didLoadResource"),
    DID_LOAD_MEDIA_METADATA("${andyEventNamespace}didLoadMediaMetadata"),
    OPEN_MODAL_PLUGIN("${andyEventNamespace}openModalPlugin"),
    CLOSE_MODAL_PLUGIN("${andyEventNamespace}closeModalPlugin"),
    DID_REQUEST_CLOSE_NOTIFICATION("${andyEventNamespace}didRequestCloseNotification"),
    DID_LOAD_ADS_LOADER("${andyEventNamespace}didLoadAdsLoader"),
    DID_RECEIVE_AD_EVENT("${andyEventNamespace}didReceiveAdEvent"),
    DID_RECEIVE_AD_ERROR("${andyEventNamespace}didReceiveAdError"),
    AD_ERROR("${andyEventNamespace}adError"),
    DID_CHANGE_CURRENT_PROGRAM("${andyEventNamespace}didChangeCurrentProgram"),
    DID_QUICK_SEEK("${andyEventNamespace}didQuickSeek"),
    /**
     * Both hint values spell Quickseek with a lower-case s, while WILL_SHOW_QUICK_SEEK_FEEDBACK
     * uses QuickSeek. String comparison is case-sensitive, so a match must copy each spelling
     * exactly.
     */
    WILL_SHOW_QUICK_SEEK_HINT("${andyEventNamespace}willShowQuickseekHint"),
    WILL_HIDE_QUICK_SEEK_HINT("${andyEventNamespace}willHideQuickseekHint"),
    DID_OPEN_SETTINGS("${andyEventNamespace}didOpenSettings"),
    DID_CLOSE_SETTINGS("${andyEventNamespace}didCloseSettings"),
    REQUEST_FOCUS("${andyEventNamespace}requestFocus"),

    // Fast forward / Rewind
    WILL_BEGIN_FAST_FORWARD_REWIND("${andyEventNamespace}willBeginFastForwardRewind"),
    /**
     * One trio of begin, changed and finish events covers both fast forward and rewind.
     * DID_PRESS_FAST_FORWARD and DID_PRESS_REWIND further down are separate constants for the two
     * directions.
     */
    FAST_FORWARD_REWIND_CHANGED("${andyEventNamespace}fastForwardRewindChanged"),
    DID_FINISH_FAST_FORWARD_REWIND("${andyEventNamespace}didFinishFastForwardRewind"),
    SIMULCAST_PING("${andyEventNamespace}simulcastPing"),
    GA_UNTRACKED_EVENT("${andyEventNamespace}gaUntrackedEvent"),
    WILL_SHOW_DRAWER_HINT("${andyEventNamespace}willShowDrawerHint"),
    DID_SHOW_DRAWER_HINT("${andyEventNamespace}didShowDrawerHint"),
    WILL_HIDE_DRAWER_HINT("${andyEventNamespace}willHideDrawerHint"),
    DID_HIDE_DRAWER_HINT("${andyEventNamespace}didHideDrawerHint"),
    WILL_SHOW_DRAWER("${andyEventNamespace}willShowDrawer"),
    DID_SHOW_DRAWER("${andyEventNamespace}didShowDrawer"),
    WILL_HIDE_DRAWER("${andyEventNamespace}willHideDrawer"),
    DID_HIDE_DRAWER("${andyEventNamespace}didHideDrawer"),
    DID_RESIZED_DRAWER_HINT("${andyEventNamespace}didResizedDrawerHint"),
    CURRENT_DRAWER_CONTENT_DESCRIPTION("${andyEventNamespace}currentDrawerContentDescription"),
    DID_REQUEST_SEEK_BAR("${andyEventNamespace}didRequestSeekBar"),
    WILL_SHOW_PLAY_PAUSE_FEEDBACK("${andyEventNamespace}willShowPlayPauseFeedback"),
    WILL_SHOW_QUICK_SEEK_FEEDBACK("${andyEventNamespace}willShowQuickSeekFeedback"),
    DID_LOAD_DAI_ADS_LOADER("${andyEventNamespace}didLoadDaiAdsLoader"),
    DID_SETUP_PLAYER("${andyEventNamespace}didSetupPlayer"),
    WILL_RELEASE_PLAYER("${andyEventNamespace}willReleasePlayer"),
    DID_RECEIVE_PLAY_COMMAND("${andyEventNamespace}didReceivePlayCommand"),
    DID_RECEIVE_PAUSE_COMMAND("${andyEventNamespace}didReceivePauseCommand"),
    DID_RECEIVE_STOP_COMMAND("${andyEventNamespace}didReceiveStopCommand"),
    MEDIA_SESSION_TOKEN("${andyEventNamespace}mediaSessionToken"),
    DID_LOAD_RESOURCE_METRICS("${andyEventNamespace}didLoadResourceMetrics"),
    /**
     * The value is "andyPlayer:didResumeDvrContent", which leaves out the WITHOUT part of the
     * constant name.
     */
    DID_RESUME_CONTENT_WITHOUT_DVR("${andyEventNamespace}didResumeDvrContent"),
    DID_SCROLL_GESTURE("${andyEventNamespace}didScrollGesture"),
    YOUBORA_INTERNAL_ERROR("${andyEventNamespace}youboraInternalError"),

    DID_PRESS_FAST_FORWARD("${andyEventNamespace}didPressFastForward"),
    DID_PRESS_REWIND("${andyEventNamespace}didPressRewind"),
    DID_PRESS_WATCH_NOW("${andyEventNamespace}didPressWatchNow"),
    DID_DISCONTINUITY_OCCURRED("${andyEventNamespace}didDiscontinuityOccurred"),
    /**
     * This event is sent as "andyPlayer:didClickOk", not as any form of didClickSelect.
     */
    DID_CLICK_SELECT("${andyEventNamespace}didClickOk"),

    DID_RECEIVE_VIDEOID_EASTER_EGG("${andyEventNamespace}didReceiveVideoIdEasterEgg"),
    /**
     * The open and close values use the forms didOpenedVideoIdEasterEgg and
     * didClosedVideoIdEasterEgg, which differ from the open and close wording of the constant
     * names.
     */
    DID_OPEN_VIDEOID_EASTER_EGG("${andyEventNamespace}didOpenedVideoIdEasterEgg"),
    DID_CLOSE_VIDEOID_EASTER_EGG("${andyEventNamespace}didClosedVideoIdEasterEgg"),

    DID_RECEIVE_NERD_STATS_EASTER_EGG("${andyEventNamespace}didReceiveNerdStatsEasterEgg"),

    DID_RECEIVE_LATENCY_EASTER_EGG("${andyEventNamespace}didReceiveLatencyEasterEgg");
}
