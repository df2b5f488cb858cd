package comparison

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.R

/**
 * A team's crest, profile photo, name and formation, with its ranking badge when it has one.
 * Placeholder drawables have defaults, as in friends' TeamViewModel.
 */
data class TeamSummary(
    val crestUrl: String,
    val historyUrl: String,
    val teamId: Int,
    val teamName: String,
    val formation: String,
    val rankingData: RankingBadge?,
    @DrawableRes val crestPlaceholderResId: Int = R.drawable.placeholder_crest,
    @DrawableRes val playerPhotoPlaceholderResId: Int = R.drawable.default_avatar_150
)
