/*
 * Pairs each shown ranking text with a separate accessibility text; HeaderViewModel holds it as
 * nullable, so a header may have no ranking.
 */
package team.viewmodel

import androidx.annotation.DrawableRes

data class RankingViewModel(@DrawableRes val iconResId: Int,
                            val color: String,
                            val name: String, val nameAccessibility: String,
                            val previousRankingText: String, val previousRankingTextAccessibility: String,
                            val bestRankingText: String, val bestRankingTextAccessibiility: String
)
