/*
 * Turns a closed-market lineup result into up to three highlight cards, for the captain and the
 * highest and lowest scorers, and publishes them through LiveData. onClosedMarket first puts each
 * substitute in place of the athlete it replaced and drops athletes without a score. It then
 * resolves the captain through any substitution and ranks the remaining athletes with the score
 * comparators. The value is null when there is no output or no scored athlete. Because it uses the
 * value setter, onClosedMarket must run on the main thread.
 */
package app.highlight2

import androidx.lifecycle.MutableLiveData
import app.sort2.AscendingScoreComparator
import app.sort2.DescendingScoreComparator
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.dashboard.controller.ClosedMarketListener
import com.selvoro.cartolafc.dashboard.quarimex.view.HighlightScorersViewModel
import com.selvoro.cartolafc.dashboard.quarimex.view.HighlightType
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import quarimex.QuariMexViewModel

class ClosedMarketHighlightPresenter : ClosedMarketListener {

    /**
     * Each onClosedMarket call overwrites this; observers get null when there is nothing to
     * highlight.
     */
    val highlights = MutableLiveData<HighlightScorersViewModel?>()

    override fun onClosedMarket(output: LineUpClosedMarketOutput?) {
        // A null output clears any highlights published earlier instead of leaving them on screen.
        highlights.value = if (output != null) {
            // Replace each switched-out athlete by the substitute that came in
            val athletes = output.athletesWithScore.map { athlete ->
                val substitution = output.substitutions.find { athlete.id == it.switchedOut.id }
                // If the incoming substitute is not found in output.substitutes, the elvis keeps
                // the original athlete, so a substitution with no matching substitute record
                // changes nothing.
                substitution?.switchedIn?.let { switchedIn ->
                    output.substitutes.find { switchedIn.id == it.id }
                } ?: athlete
            }.filter { it.score != null }

            val captainId = output.captainId
            val captainSubstitution = output.substitutions.find { captainId == it.switchedOut.id }
            // The captaincy follows the substitution. For example, captainId 10 switched out for
            // athlete 22 makes 22 the captain looked up below.
            val changedCaptainId = captainSubstitution?.switchedIn?.id ?: captainId

            // This is null when the resolved captain has no score, because the filter above
            // already removed them.
            val captain = athletes.find { it.id == changedCaptainId }
            // With one scored athlete, highest and lowest are the same athlete. If the comparator
            // ranks scores equal, sortedWith keeps list order.
            val highestScorer = athletes.sortedWith(DescendingScoreComparator<Athlete>()).firstOrNull()
            val lowerScorer = athletes.sortedWith(AscendingScoreComparator<Athlete>()).firstOrNull()

            // All three come from the same list, so this is false only when no scored athlete
            // remains.
            if (captain != null || highestScorer != null || lowerScorer != null) {
                HighlightScorersViewModel(
                    captain = captain?.let {
                        QuariMexViewModel(
                            type = HighlightType.CAPTAIN,
                            athleteId = it.id,
                            athleteName = it.nickName,
                            athletePhotoUrl = it.photoUrl,
                            positionAbbreviation = it.position.abbreviation.uppercase(),
                            clubName = it.club.fantasyName,
                            clubCrestUrl = it.club.crests.url60x60 ?: "",
                            isCaptain = true,
                            score = it.score?.let { score -> score.formatFloat() }.orLongDash(),
                            scoreColorResId = when {
                                // The colour follows the sign of the score: 3.5 gives positive, 0
                                // gives neutral, -1.2 gives negative.
                                it.score == null -> R.color.text_color_highlight
                                it.score.toDouble() > 0 -> R.color.text_color_score_positive
                                it.score.toDouble() == 0.0 -> R.color.text_color_score_neutral
                                else -> R.color.text_color_score_negative
                            },
                            captainScore = it.captainScore?.let { score -> score.formatFloat() }.orLongDash(),
                            captainBonusResId = when {
                                // The bonus background is chosen by the sign of score, not
                                // captainScore. A zero score falls through to the plain
                                // background.
                                it.score == null -> R.drawable.bg_captain_score
                                it.score > 0 -> R.drawable.bg_captain_score_positive
                                it.score < 0 -> R.drawable.bg_captain_score_negative
                                else -> R.drawable.bg_captain_score
                            }
                        )
                    },
                    higher = highestScorer?.let {
                        // The highest-scorer card never shows captain data, even when that athlete
                        // is also the captain.
                        QuariMexViewModel(
                            type = HighlightType.HIGHER,
                            athleteId = it.id,
                            athleteName = it.nickName,
                            athletePhotoUrl = it.photoUrl,
                            positionAbbreviation = it.position.abbreviation.uppercase(),
                            clubName = it.club.fantasyName,
                            clubCrestUrl = it.club.crests.url60x60 ?: "",
                            isCaptain = false,
                            score = it.score?.let { score -> score.formatFloat() }.orLongDash(),
                            scoreColorResId = when {
                                it.score == null -> R.color.text_color_highlight
                                it.score.toDouble() > 0 -> R.color.text_color_score_positive
                                it.score.toDouble() == 0.0 -> R.color.text_color_score_neutral
                                else -> R.color.text_color_score_negative
                            },
                            captainScore = null,
                            captainBonusResId = null,
                        )
                    },
                    lower = lowerScorer?.let {
                        // This card is built the same way as the highest-scorer card and may
                        // describe the same athlete.
                        QuariMexViewModel(
                            type = HighlightType.LOWER,
                            athleteId = it.id,
                            athleteName = it.nickName,
                            athletePhotoUrl = it.photoUrl,
                            positionAbbreviation = it.position.abbreviation.uppercase(),
                            clubName = it.club.fantasyName,
                            clubCrestUrl = it.club.crests.url60x60 ?: "",
                            isCaptain = false,
                            score = it.score?.let { score -> score.formatFloat() }.orLongDash(),
                            scoreColorResId = when {
                                it.score == null -> R.color.text_color_highlight
                                it.score.toDouble() > 0 -> R.color.text_color_score_positive
                                it.score.toDouble() == 0.0 -> R.color.text_color_score_neutral
                                else -> R.color.text_color_score_negative
                            },
                            captainScore = null,
                            captainBonusResId = null,
                        )
                    }
                )
            } else {
                // Reached only when no athlete with a score remains after substitution.
                null
            }
        } else {
            null
        }
    }
}
