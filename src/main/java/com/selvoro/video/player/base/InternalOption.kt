/*
 * Holds the string values of the option constants. Most are camelCase without the VIDEO_ prefix of
 * the constant name, so VIDEO_DURATION carries "duration". No namespace prefix is added here.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
enum class InternalOption(val value: String) {

    MEDIA_TYPE("mediaType"),
    VIDEO_CONTENT_RATING("contentRating"),
    VIDEO_SELF_RATED("selfRated"),
    VIDEO_CONTENT_RATING_CRITERIA("contentRatingCriteria"),
    VIDEO_ID("videoId"),
    VIDEO_DURATION("duration"),
    VIDEO_CATEGORY("category"),
    VIDEO_IS_SUBSCRIBER_ONLY("subscriberOnly"),
    VIDEO_CHANNEL("channel"),
    VIDEO_CREATED_AT_DATE("createdAt"),
    VIDEO_EXHIBITED_AT_DATE("exhibitedAt"),
    VIDEO_KIND("kind"),
    VIDEO_IS_ARCHIVED("archived"),
    VIDEO_CHANNEL_ID("channelId"),
    VIDEO_PROGRAM_ID("programId"),
    VIDEO_SERVICE_ID("serviceId"),
    VIDEO_LANGUAGES("languages"),
    DAI_ANDY_VIDEO_STREAM_PLAYER("daiAndyVideoStreamPlayer"),
    DAI_AD_DISPLAY_CONTAINER("daiAdDisplayContainer"),
    /**
     * Only this value is written in upper snake case, identical to the constant name. A lookup
     * that assumes the camelCase form used by every other value here would miss it.
     */
    VIDEO_SESSION_ID("VIDEO_SESSION_ID"),
    DAI_ADS_LOADER("daiAdsLoader"),
    ACCESSIBILITY_ENABLED("accessibilityEnabled"),
    CURRENT_ACTIVITY_CLASS("currentActivityClass"),
    FALLBACK_RESOURCES("fallbackResources"),
    AD_TAG_URL("adTagUrl"),
    RESOURCE_RENEWED("resourcesRenewed"),
    THUMB_URL("thumbUrl"),
    /**
     * The value is "isInPictureInPictureMode", which is not derived from the constant name.
     */
    PICTURE_IN_PICTURE("isInPictureInPictureMode"),
    RESTORE_LIVE_POSITION("restoreLivePosition");
}
