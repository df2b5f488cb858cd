/*
 * Display data for one team card, where tactic, ranking and score may each be absent.
 */
package friends

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.R

data class TeamViewModel(
    val crestUrl: String,
    val playerPhotoUrl: String,
    val teamName: String,
    val tactic: String?,
    val rankingViewModel: RankingViewModel?,
    val score: ScoreViewModel?,
    @DrawableRes val crestPlaceholderResId: Int = R.drawable.placeholder_crest,
    @DrawableRes val playerPhotoPlaceholderResId: Int = R.drawable.default_avatar_150
)
