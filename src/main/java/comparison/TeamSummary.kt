package comparison

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.R

/**
 * One team of the comparison header. Placeholder drawables have defaults, as in friends'
 * TeamViewModel.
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
