/*
 * Builds the post-round header view model from the team lineup, league averages, ranking and
 * clubs, and publishes it through a single LiveData. show derives every field in one pass and ends
 * by assigning the observable, while hide sets it to null, so observers must handle a null header.
 * Missing text falls back to a long dash and missing image URLs to empty strings. The sign of each
 * variance picks its wording, arrow and color.
 */
package app.minelia

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.minelia.controller.MineLiaRankingController
import com.selvoro.cartolafc.minelia.repository.MineLiaResponse
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.entity.event.Label
import minelia.MineLiaHeaderSummaryViewModel
import minelia.MineLiaHeaderTouchPointViewModel
import minelia.MineLiaHeaderViewModel
import minelia.MineLiaProgressViewModel
import minelia.MineLiaRankingViewModel

class MineLiaHeaderPresenter : MineLiaRankingController {

    /**
     * Holds the latest header, or null after hide; LiveData requires value to be set on the main
     * thread.
     */
    private val observable = MutableLiveData<MineLiaHeaderViewModel?>()

    override fun getObservable(): MutableLiveData<MineLiaHeaderViewModel?> = observable

    /**
     * Each call rebuilds the whole header from its arguments and replaces the previous value;
     * nothing from an earlier call is merged in.
     */
    override fun show(
        team: LineUpOutput,
        mineLia: MineLiaResponse?,
        hideTouchPoint: Boolean,
        ranking: Ranking?,
        clubs: List<Club>,
        sponsors: String,
        round: Int?
    ) {

        // A null anywhere in the chain gives an empty URL rather than a dash, unlike the text
        // fields below.
        val clubEscudeUrlPng = team.team?.crest?.pngUrl.orEmpty()

        val profilePhotoUrl = team.team?.profilePhotoUrl.orEmpty()

        val teamName = team.team?.name.orLongDash()

        val userName = team.team?.playerName.orLongDash()

        // Without a ranking the header gets no ranking model; a missing icon becomes 0, and both
        // labels get the "Nível" prefix.
        val mineLiaRankingViewModel =
            ranking?.run {
                MineLiaRankingViewModel(
                    iconResId = iconResId ?: 0,
                    color = color,
                    name = "Nível $name",
                    nameAccessibility = "Nível $accessibilityName"
                )
            }

        val currentRound = team.currentRound
        // Counts two rounds per opponent: 20 clubs give (20 - 1) * 2 = 38, while an empty club
        // list gives -2.
        val finalRound = (clubs.size - 1) * 2
        val mineLiaProgressViewModel = MineLiaProgressViewModel(currentRound, finalRound)

        // The round label uses the given round, or else the one before currentRound, so
        // currentRound 10 shows "Rodada 9". A zero variance gives null text, description and
        // arrow, but still a color.
        val mineLiaSummary = MineLiaHeaderSummaryViewModel(
            summaryRound = "Rodada ${round ?: (currentRound - 1)}",
            lastScore = team.score?.formatDecimal().orLongDash(),
            lastScoreVariance = team.scoreVariance.takeIf { it != 0.0 }?.formatDecimal(),
            lastScoreVarianceContentDescription = when {
                // Descriptions, arrows and colors are chosen by the sign of scoreVariance, and the
                // same pattern repeats for patrimonyVariance below.
                team.scoreVariance > 0.0 -> "com aumento de"
                team.scoreVariance < 0.0 -> "com redução de"
                else -> null
            },
            lastScoreVarianceImageResId = when {
                team.scoreVariance > 0.0 -> R.drawable.ic_arrow_full_drop_primary
                team.scoreVariance < 0.0 -> R.drawable.ic_arrow_full_drop_error
                else -> null
            },
            lastScoreVarianceColorResId = when {
                // Unlike the arrow, the color is never null: zero maps to the neutral color, and
                // any value that is neither positive nor zero falls through to error.
                team.scoreVariance > 0.0 -> R.color.primary_base
                team.scoreVariance == 0.0 -> R.color.cineraria
                else -> R.color.error_base
            },
            averageScore = mineLia?.run { averageScore.formatDecimal().orLongDash() },
            patrimony = team.patrimony.formatDecimal(),
            patrimonyVariance = team.patrimonyVariance.takeIf { it != 0.0 }?.formatDecimal(),
            patrimonyVarianceContentDescription = when {
                team.patrimonyVariance > 0.0 -> "com aumento de"
                team.patrimonyVariance < 0.0 -> "com redução de"
                else -> null
            },
            patrimonyVarianceImageResId = when {
                team.patrimonyVariance > 0.0 -> R.drawable.ic_arrow_full_drop_primary
                team.patrimonyVariance < 0.0 -> R.drawable.ic_arrow_full_drop_error
                else -> null
            },
            patrimonyVarianceColorResId = when {
                team.patrimonyVariance > 0.0 -> R.color.primary_base
                team.patrimonyVariance == 0.0 -> R.color.cineraria
                else -> R.color.error_base
            },
            averagePatrimony = mineLia?.averagePatrimony?.formatDecimal()
        )

        val currentRoundPatrimony = team.patrimony
        // Without a league response the average becomes 0.0, so any positive patrimony counts as
        // above average.
        val averagePatrimony = mineLia?.averagePatrimony ?: 0.0

        // hideTouchPoint overrides everything. Otherwise the valued variant needs above-average
        // patrimony and a rise, and the devalued one needs below-average patrimony and a fall.
        // Mixed or equal cases fall to the neutral variant: patrimony 120 against an average of
        // 100 with variance -3 gives variant B.
        val touchpoint = when {
            hideTouchPoint -> null
            currentRoundPatrimony > averagePatrimony && team.patrimonyVariance > 0 -> MineLiaHeaderTouchPointViewModel.TouchPointVariantC(
                title = "Opa! Patrimônio acima da média!",
                description = "Assine Elravex PRO e acesse análises exclusivas do Gato Mestre para otimizar sua valorização de patrimônio.",
                eventLabel = Label.HEADER_VALUED_TOUCHPOINT,
                originId = TouchPointOrigins.POST_ROUND_HEADER_VALUED
            )
            currentRoundPatrimony < averagePatrimony && team.patrimonyVariance < 0 -> MineLiaHeaderTouchPointViewModel.TouchPointVariantA(
                title = "Patrimônio abaixo da média, parça?",
                description = "Assine o Elravex PRO e acesse análises exclusivas do gato mestre para auxiliar na valorização do seu patrimônio.",
                eventLabel = Label.HEADER_DEVALUED_TOUCHPOINT,
                originId = TouchPointOrigins.POST_ROUND_HEADER_DEVALUED
            )
            else -> MineLiaHeaderTouchPointViewModel.TouchPointVariantB(
                title = "Já deu uma olhada no elravex Pro?",
                description = "Com o elravex pro você fica por dentro de análises exclusivas do Gato Mestre para se destacar e valorizar seu patrimônio.",
                eventLabel = Label.HEADER_NEUTRAL_TOUCHPOINT,
                originId = TouchPointOrigins.POST_ROUND_HEADER_NEUTRAL
            )
        }

        // Assigning value hands active observers the complete header in a single update.
        observable.value = (
            MineLiaHeaderViewModel(
                sponsorsBackgroundUrl = sponsors,
                crestUrl = clubEscudeUrlPng,
                playerPhotoUrl = profilePhotoUrl,
                teamName = teamName,
                userName = userName,
                ranking = mineLiaRankingViewModel,
                headerProgress = mineLiaProgressViewModel,
                headerSummary = mineLiaSummary,
                headerTouchPoint = touchpoint
            )
        )
    }

    override fun hide() {
        // Observers receive null in place of the last header.
        observable.value = null
    }
}
