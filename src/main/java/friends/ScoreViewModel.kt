/*
 * Pairs a display-ready score string with a color resource id.
 */
package friends

import androidx.annotation.ColorRes

data class ScoreViewModel(val scoreValue: String, @ColorRes val scoreColorResId: Int)
