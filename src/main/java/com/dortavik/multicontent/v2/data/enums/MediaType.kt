/*
 * Enumerates embeddable social networks, pairing each type key with an HTML template file name and
 * a placeholder name.
 */
package com.dortavik.multicontent.v2.data.enums

enum class MediaType(
    val type: String,
    val templateFile: String,
    val placeholder: String
) {
    INSTAGRAM("instagram", "embedInstagram.html", "INSTAGRAM_URL"),
    FACEBOOK("facebook", "embedFacebook.html", "FACEBOOK_URL"),
    TWITTER("twitter", "embedTwitter.html", "TWITTER_URL");

    companion object {
        /**
         * Keyed by type string; associateBy keeps the last constant when two share a type, so type
         * values must stay unique.
         */
        private val map = values().associateBy(MediaType::type)
    }
}
