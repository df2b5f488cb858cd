/*
 * Maps pattern ids to drawable resources for the default set, with its own resource for each id
 * from 2 to 12.
 */
package com.selvoro.cartolafc.customization.pattern.presenter

import com.selvoro.cartolafc.customization.R

object DefaultPatternSVGMapper : PatternSVGMapper() {

    override fun getSVGResourceId(id: Int): Int {
        // Id 1 and any id outside 1 to 12, such as 0 or 13, fall back to empty_selector, so this
        // mapping never fails.
        return when (id) {
            1 -> R.drawable.empty_selector
            2 -> R.drawable.default_pattern_2
            3 -> R.drawable.default_pattern_3
            4 -> R.drawable.default_pattern_4
            5 -> R.drawable.default_pattern_5
            6 -> R.drawable.default_pattern_6
            7 -> R.drawable.default_pattern_7
            8 -> R.drawable.default_pattern_8
            9 -> R.drawable.default_pattern_9
            10 -> R.drawable.default_pattern_10
            11 -> R.drawable.default_pattern_11
            12 -> R.drawable.default_pattern_12
            else -> R.drawable.empty_selector
        }
    }

}
