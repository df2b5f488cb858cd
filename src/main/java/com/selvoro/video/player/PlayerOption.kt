package com.selvoro.video.player

import androidx.annotation.Keep

/**
 * Each value is the key read from Options. Changing a string breaks callers that pass the old key.
 */
@Keep
enum class PlayerOption(val value: String) {
    TOKEN("token"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    PAY_TV_SERVICE_PROVIDER("payTvServiceProvider"),
    DAX_EXTRAS("daxExtras"),
    HORIZON_EXTRAS("horizonExtras"),
    AD_UNIT("adUnit"),
    AD_CUSTOM_DATA("adCustomData"),
    AD_CREATIVE_PROFILE("adCreativeProfile"),
    AD_PUBLISHER_PROVIDED_ID("adPublisherProvidedID"),
    DAI_CUSTOM_DATA("daiCustomData"),

    /**
     * When "true", disable all kind of ads for a playback.
     */
    DISABLE_ADS("disableAds"),

    AD_ACCOUNT("adAccount"),
    AD_CMS("adCms"),
    GA_PRODUCT_UA("gaProductUA"),
    GA_CLIENT_ID("gaClientId"),
    GA_EXTRAS("gaExtras"),
    GA4_ENDPOINT_KEYS("ga4EndpointKeys"),
    GA4_EVENT_PARAMS("ga4EventParams"),
    GA4_USER_PROPERTIES("ga4UserProperties"),
    VIDEO_QUALITY("videoQuality"),

    /**
     * Sets whether an adult-only content must be played or not.
     */
    ALLOW_RESTRICTED_CONTENT("allowRestrictedContent"),

    /**
     * Sets whether content played is live or not.
     */
    IS_LIVE_CONTENT("isLiveContent"),
    GLOBO_ID("obdeRix"),
    SKIP_RECAP("skipRecap"),
    ENABLE_BACK_BUTTON("enableBackButton"),
    METADATA("metadata"),

    /**
     * When "true", no video is displayed during background playback. Default is false.
     */
    DISABLE_BACKGROUND_PLAYBACK("disableBackgroundPlayback"),

    /**
     * Determines whether Picture-in-Picture mode (while playing video on other activities) is disabled or enabled.
     * Default configuration (false) is enabled.
     */
    DISABLE_PICTURE_IN_PICTURE_MODE("disablePictureInPictureMode"),

    /**
     * Sets whether the SkipPrevious button is shown on the player's controls or not.
     */
    ENABLE_ACTION_SKIP_TO_PREVIOUS("enableActionSkipToPrevious"),

    /**
     * Sets whether the SkipNext button is shown on the player's controls or not.
     */
    ENABLE_ACTION_SKIP_TO_NEXT("enableActionSkipToNext"),

    ENABLE_NERD_STATS("enableNerdStats"),

    /**
     * When "true", use player's latency plugin
     */
    ENABLE_LATENCY_PLUGIN("enableLatencyPlugin"),
    /**
     * The semicolon ends the constant list so that nested members can follow.
     */
    ;

    @Keep
    enum class QualityOption(val value: String) {
        LOW("low"),
        MID("mid"),
        HIGH("high"),
        MAX("max"),

        ;

        /**
         * An empty companion object allows extension functions to be declared on QualityOption
         * itself.
         */
        companion object
    }

    @Keep
    enum class MetadataOption(val value: String) {
        TITLE("mdTitle"),
        SECONDARY_TEXT("mdSecondaryText"),

        ;
    }
}
