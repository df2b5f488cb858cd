/*
 * Carries the team's images, owner, scores and valuation texts for display, plus an optional
 * patrimony reset label.
 */
package team.viewmodel

import androidx.annotation.ColorRes

data class TeamViewModel(val shirtUrl: String,
                         val crestUrl: String,
                         val name: String,
                         val teamId: Int,
                         val isPro: Boolean,
                         val photoUrl: String,
                         val userName: String,
                         val since: String,
                         val patrimonyText: String,
                         val lastScoreText: String,
                         val totalScoreText: String,
                         val patrimonyReset: PatrimonyResetViewModel?,
                         val teamValuationText: String?,
                         @ColorRes val teamValuationColorResId: Int) {

    /**
     * These drawables are body properties, not constructor parameters, so the generated equals,
     * hashCode, copy and toString ignore them and every instance holds the same values.
     */
    val proDrawable: Int = R.drawable.logo_pro
    val photoPlaceholderResId: Int = R.drawable.ic_photo_primary_24_dp
    val crestPlaceholderResId: Int = R.drawable.im_club_white_24dp
    val shirtPlaceholderResId: Int = R.drawable.ic_shirt_white_24_dp
}
