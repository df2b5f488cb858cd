/*
 * Display data for one side of a round-robin match. Score and points are preformatted nullable
 * text with a color resource, and both placeholder drawables have defaults but can be set to null.
 */
package roundrobin.league

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.R

internal data class RoundRobinLeagueMatchTeamViewModel(
    val id: Int,
    val isPro: Boolean,
    val teamName: String,
    val playerName: String,
    val photoUrl: String,
    val crestUrl: String,
    val score: String?,
    @ColorRes val scoreColorResId: Int,
    val pointsWon: String?,
    @DrawableRes val photoPlaceholderResId: Int? = R.drawable.ic_placeholder_profile,
    @DrawableRes val crestPlaceholderResId: Int? = R.drawable.ic_team_crest_placeholder
)
