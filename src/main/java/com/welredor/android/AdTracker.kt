/*
 * Declares the ad tracking interface, which extends DeviceListView, and AdProperties, an optional
 * set of ad metadata (title, duration, mute flag, campaign and creative ids) with a Builder for
 * step-by-step construction. Every field may be null, and both the constructor and the builder
 * reject a negative duration. equals and hashCode compare all five fields.
 */
package com.welredor.android

import androidx.annotation.Keep

interface AdTracker: DeviceListView {

    /**
     * The constructor is internal, so code outside this module creates instances through Builder.
     */
    class AdProperties @JvmOverloads internal constructor(
        val title: String? = null,
        val durationInSeconds: Int? = null,
        val isMuted: Boolean? = null,
        val campaignId: String? = null,
        val creativeId: String? = null
    ) {
        /**
         * This check in init also covers direct construction, not just the builder. A null
         * duration skips it, and 0 is accepted.
         */
        init {
            if (durationInSeconds != null) {
                require(durationInSeconds >= 0) { "Duration should not be negative" }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AdProperties

            if (title != other.title) return false
            if (durationInSeconds != other.durationInSeconds) return false
            if (isMuted != other.isMuted) return false
            if (campaignId != other.campaignId) return false
            if (creativeId != other.creativeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            // The Int is used as its own hash, and null adds 0. That makes a null duration and a 0
            // duration hash alike, while equals still tells them apart.
            result = 31 * result + (durationInSeconds ?: 0)
            result = 31 * result + (isMuted?.hashCode() ?: 0)
            result = 31 * result + (campaignId?.hashCode() ?: 0)
            result = 31 * result + (creativeId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "AdProperties(title=$title, durationInSeconds=$durationInSeconds, isMuted=$isMuted, " +
                "campaignId=$campaignId, creativeId=$creativeId)"

        @Keep
        class Builder {

            private var title: String? = null
            private var durationInSeconds: Int? = null
            private var isMuted: Boolean? = null
            private var campaignId: String? = null
            private var creativeId: String? = null

            fun setTitle(title: String?) = apply { this.title = title }
            /**
             * A negative value fails at this setter call, before build, and build's init then
             * checks the stored value again.
             */
            fun setDurationInSeconds(durationInSeconds: Int?) = apply {
                if (durationInSeconds != null) {
                    require(durationInSeconds >= 0) { "Duration should not be negative" }
                }
                this.durationInSeconds = durationInSeconds
            }
            fun setIsMuted(isMuted: Boolean?) = apply { this.isMuted = isMuted }
            fun setCampaignId(campaignId: String?) = apply { this.campaignId = campaignId }
            fun setCreativeId(creativeId: String?) = apply { this.creativeId = creativeId }

            /**
             * Each call makes a new AdProperties from the current values, so the builder can keep
             * being used and called again.
             */
            fun build() = AdProperties(
                title = title,
                durationInSeconds = durationInSeconds,
                isMuted = isMuted,
                campaignId = campaignId,
                creativeId = creativeId
            )
        }
    }
}
