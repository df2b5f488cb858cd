/*
 * Maps a content rating string to a drawable resource id, choosing the self-rating variant when
 * selfRated is true.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.R

internal class RatingIconMapper {

    companion object {
        /**
         * Only the exact strings L, 10, 12, 14, 16 and 18 match, and any other value returns null.
         * For example, ("16", true) gives ic_self_rating_a16.
         */
        fun getRatingIcon(contentRating: String, selfRated: Boolean): Int? = when (contentRating) {
            "L" -> if (selfRated) R.drawable.ic_self_rating_al else R.drawable.ic_rating_l
            "10" -> if (selfRated) R.drawable.ic_self_rating_a10 else R.drawable.ic_rating_10
            "12" -> if (selfRated) R.drawable.ic_self_rating_a12 else R.drawable.ic_rating_12
            "14" -> if (selfRated) R.drawable.ic_self_rating_a14 else R.drawable.ic_rating_14
            "16" -> if (selfRated) R.drawable.ic_self_rating_a16 else R.drawable.ic_rating_16
            "18" -> if (selfRated) R.drawable.ic_self_rating_a18 else R.drawable.ic_rating_18
            else -> null
        }
    }
}
