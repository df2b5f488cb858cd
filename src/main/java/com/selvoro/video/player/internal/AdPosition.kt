/*
 * Labels an IMA ad by position: non-linear ads are "overlay", and linear ads are labelled by pod
 * index.
 */
package com.selvoro.video.player.internal

import com.google.ads.interactivemedia.v3.api.Ad

// helper to resolve adPosition
internal fun Ad.getAdPosition(): String =
    when {
        !this.isLinear -> "overlay"
        else -> 
            // non-overlay position
            when (this.adPodInfo.podIndex) {
                -1 -> "pos-roll"
                0 -> "pre-roll"
                else -> "mid-roll"
            }
    }
