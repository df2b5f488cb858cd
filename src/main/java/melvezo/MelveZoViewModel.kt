/*
 * Holds display strings and resource ids for one entry with photo, crest, scores and captain
 * bonus; the constructor is module-internal and only the crest placeholder has a default.
 */
package melvezo

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class MelveZoViewModel internal constructor(
    val photoUrl: String,
    val clubCrestUrl: String,
    val nickName: String,
    val positionName: String,
    val score: String,
    val captainScore: String,
    @DrawableRes val captainBonusDrawableResId: Int,
    @ColorRes val captainScoreColorResId: Int,
    @DrawableRes val photoPlaceholderResId: Int,
    @DrawableRes val clubCrestPlaceholderResId: Int = R.drawable.ic_club_crest_placeholder
)
