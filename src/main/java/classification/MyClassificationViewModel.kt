/*
 * Holds an optional winner drawable and preformatted name, position and score text for one
 * classification summary.
 */
package classification

import androidx.annotation.DrawableRes

data class MyClassificationViewModel(
    @DrawableRes
    val winnerIconResId: Int?,
    val name: String,
    val positionDescription: String,
    val scoreDescription: String
)
