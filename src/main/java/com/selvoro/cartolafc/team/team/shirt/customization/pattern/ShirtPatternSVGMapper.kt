/*
 * Maps a pattern id to the drawable resource used as its preview. Ids 2 to 11 each get their own
 * drawable, while id 1 and any unknown id fall back to empty_selector.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.pattern

import com.selvoro.cartolafc.customization.pattern.presenter.PatternSVGMapper
import com.selvoro.cartolafc.team.R

object ShirtPatternSVGMapper: PatternSVGMapper() {

    /**
     * Total over all integers, so unlike the repository's getPattern, an id with no pattern yields
     * the empty drawable instead of an exception.
     */
    override fun getSVGResourceId(id: Int) =
            when (id) {
                // Id 1 is the pattern with empty markup, so it shares the fallback drawable.
                1 -> R.drawable.empty_selector
                2 -> R.drawable.shirt_pattern_2
                3 -> R.drawable.shirt_pattern_3
                4 -> R.drawable.shirt_pattern_4
                5 -> R.drawable.shirt_pattern_5
                6 -> R.drawable.shirt_pattern_6
                7 -> R.drawable.shirt_pattern_7
                8 -> R.drawable.shirt_pattern_8
                9 -> R.drawable.shirt_pattern_9
                10 -> R.drawable.shirt_pattern_10
                11 -> R.drawable.shirt_pattern_11
                else -> R.drawable.empty_selector
            }
}
