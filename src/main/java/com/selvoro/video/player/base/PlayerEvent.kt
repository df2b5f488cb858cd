/*
 * Defines player event names with the same andyEventNamespace prefix as InternalEvent. The
 * existing comments group them into auth, ads, cuepoints and start-over entries. As with
 * InternalEvent, match on value, since some strings depart from their constant names.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
enum class PlayerEvent(val value: String) {

    // Auth
    AUTHORIZED("${andyEventNamespace}authorized"),

    // Ads
    DID_LOAD_AD("${andyEventNamespace}didLoadAd"),
    WILL_PLAY_AD("${andyEventNamespace}willPlayAd"),
    PLAYING_AD("${andyEventNamespace}playingAd"),
    DID_RESUME_AD("${andyEventNamespace}didResumeAd"),
    DID_PAUSE_AD("${andyEventNamespace}didPauseAd"),
    DID_CLICK_AD("${andyEventNamespace}didClickAd"),
    DID_SKIP_AD("${andyEventNamespace}didSkipAd"),
    DFP_DID_PAUSE_CONTENT("${andyEventNamespace}dfpDidPauseContent"),
    DFP_DID_RESUME_CONTENT("${andyEventNamespace}dfpDidResumeContent"),
    DFP_WILL_REMOVE_AD_CONTENT("${andyEventNamespace}dfpWillRemoveAdContent"),
    /**
     * The value reads dfpDidRemovedAdContent, unlike the willRemove form used by
     * DFP_WILL_REMOVE_AD_CONTENT.
     */
    DFP_DID_REMOVE_AD_CONTENT("${andyEventNamespace}dfpDidRemovedAdContent"),
    DID_COMPLETE_ALL_ADS("${andyEventNamespace}didCompleteAllAds"),
    /**
     * The value drops the dfp part and is just "andyPlayer:didDiscardAdBreak".
     */
    DFP_DID_DISCARD_AD_BREAK("${andyEventNamespace}didDiscardAdBreak"),

    // Cuepoints
    DID_LOAD_CUEPOINTS("${andyEventNamespace}didLoadCuepoints"),
    /**
     * The value ends in the plural Cuepoints, although the constant name is singular.
     */
    DID_REACH_CUEPOINT("${andyEventNamespace}didReachCuepoints"),
    DID_SHOW_SKIP_BUTTON("${andyEventNamespace}didShowSkipButton"),
    SKIP_BUTTON_CLICKED("${andyEventNamespace}skipButtonClicked"),

    // Start Over
    START_OVER_BUTTON_CLICKED("${andyEventNamespace}startOverButtonClicked"),
    WILL_SKIP_RECAP("${andyEventNamespace}willSkipRecap"),
    REQUEST_EXIT_PLAYER("${andyEventNamespace}requestExitPlayer");
}
