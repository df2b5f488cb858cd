/*
 * Turns lineup-market callbacks into a single dashboard team card published through the cards
 * LiveData. An open-market result picks one card variant by checking draft state, empty lineup,
 * athlete status and confirmation round, in that order. A closed-market result builds a
 * partial-score card or a card for a team with no scored athletes. A reset clears the card to
 * null. Each callback replaces the whole value, so observers always see the card from the most
 * recent callback.
 */
package app.teamcard

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.dashboard.controller.LineupMarketListener
import com.selvoro.cartolafc.dashboard.teamcard.view.ButtonAction
import com.selvoro.cartolafc.dashboard.teamcard.view.DashboardTeamCard
import com.selvoro.cartolafc.dashboard.teamcard.view.ProblematicAthlete
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.Colors
import lineup.format.LineupFormatter
import kotlin.math.absoluteValue

class TeamCardPresenter : LineupMarketListener {
    /**
     * Holds null before the first callback and after a reset. setValue is used rather than
     * postValue, so each listener callback must run on the main thread.
     */
    val cards = MutableLiveData<DashboardTeamCard?>()

    override fun onOpenMarketResult(
        totalRounds: Int,
        lineupRound: Int?,
        lineup: LineUpOpenMarketOutput,
        ranking: Ranking?,
        hasResult: Boolean,
        isDraft: Boolean,
        score: Double?,
        priceValue: Double?
    ) {
        val team = lineup.team
        // A missing team gives id 0 and empty strings instead of failing. The card is still built
        // from the ranking and formatter values.
        val teamId = team?.id ?: 0
        val teamCrestUrl = team?.crest?.pngUrl.orEmpty()
        val rankingIcon = ranking?.iconResId
        val rankingIconColor = ranking?.laurelsColor
        val teamName = team?.name.orEmpty()
        val showcaseName = ranking?.name
        val showcaseNameAccessibility = ranking?.accessibilityName
        val profilePhotoUrl = team?.profilePhotoUrl.orEmpty()
        val isPro = LineupFormatter.booleanOrFalse(team?.isPro)
        val budget = LineupFormatter.formatBudget(lineup)
        // These two lines shadow the raw score and priceValue parameters with their formatted
        // strings. Later code in this method can only reach the formatted text.
        val score = LineupFormatter.formatPrice(score)
        val priceValue = LineupFormatter.formatPriceValue(priceValue)
        // The first matching branch wins. A draft is shown as variant D even if it also has no
        // athletes or has problematic ones. An empty lineup is checked before the status scan, so
        // the problematic card never has an empty list.
        val card = if (isDraft) {
            DashboardTeamCard.TeamCardVariantD(
                teamId, teamCrestUrl, rankingIcon, rankingIconColor, teamName, showcaseName,
                showcaseNameAccessibility, profilePhotoUrl, isPro, budget, score, priceValue, null,
                R.color.mist, R.color._8a8a8a, hasResult, totalRounds, "PATRIMÔNIO",
                "ÚLTIMA PONTUAÇÃO", "Seu time está incompleto!", ButtonColorEnum.RED, "REVISAR",
                ButtonAction.LINEUP, null, null
            )
        } else if (lineup.athletes.isEmpty()) {
            DashboardTeamCard.TeamCardVariantC(
                teamId, teamCrestUrl, rankingIcon, rankingIconColor, teamName, showcaseName,
                showcaseNameAccessibility, profilePhotoUrl, isPro, budget, score, priceValue, null,
                R.color.mist, R.color._8a8a8a, hasResult, totalRounds, "PATRIMÔNIO",
                "ÚLTIMA PONTUAÇÃO", "Monte seu primeiro time!", ButtonColorEnum.GREEN, "ESCALAR",
                ButtonAction.LINEUP, null, null
            )
        } else if (lineup.athletes.any { it.status.id != 7 }) {
            // Athletes with a status id other than 7 are listed as problematic
            DashboardTeamCard.ProblematicTeamCard(
                teamId, teamCrestUrl, rankingIcon, rankingIconColor, teamName, showcaseName,
                showcaseNameAccessibility, profilePhotoUrl, isPro, budget, score, priceValue,
                hasResult, totalRounds,
                problematicAthletes = lineup.athletes.filter { it.status.id != 7 }.map {
                    // Only athletes whose status id is not 7 reach this mapping. The captain flag
                    // is true when the athlete id equals lineup.captainId.
                    ProblematicAthlete(
                        it.photoUrl,
                        when (it.status.id) {
                            // Status ids 2 and 6 get their own colours. Every other id shown here,
                            // including 3 and 5, falls back to Colors.Mist.
                            2 -> Colors.Pearl
                            6 -> Colors.Lavender
                            else -> Colors.Mist
                        },
                        it.shortName,
                        it.id == lineup.captainId,
                        it.status.name,
                        when (it.status.id) {
                            // Ids 3 and any unlisted id share the suspended icon. For example, id
                            // 4 would show the suspended icon with Mist colour.
                            6 -> R.drawable.ic_lineup_injured_default_16dp
                            3 -> R.drawable.ic_lineup_suspended_default_16dp
                            2 -> R.drawable.ic_problematic_doubtful
                            5 -> R.drawable.ic_problematic_youth_team
                            else -> R.drawable.ic_lineup_suspended_default_16dp
                        }
                    )
                }
            )
        } else if (lineupRound != null && lineupRound < totalRounds) {
            // Reached only when every athlete has status 7. For example, lineupRound 5 with
            // totalRounds 6 gives this card. A lineupRound of 6, or null, falls through to variant
            // A.
            DashboardTeamCard.TeamCardVariantB(
                teamId, teamCrestUrl, rankingIcon, rankingIconColor, teamName, showcaseName,
                showcaseNameAccessibility, profilePhotoUrl, isPro, budget, score, priceValue,
                null, R.color.mist, R.color._8a8a8a, hasResult, totalRounds, "PATRIMÔNIO",
                "ÚLTIMA PONTUAÇÃO", "Confirme a sua escalação!", ButtonColorEnum.GREEN,
                "ESCALAR AGORA", ButtonAction.NOT_CONFIRMED_LINEUP, null, "Atenção"
            )
        } else {
            DashboardTeamCard.TeamCardVariantA(
                teamId, teamCrestUrl, rankingIcon, rankingIconColor, teamName, showcaseName,
                showcaseNameAccessibility, profilePhotoUrl, isPro, budget, score, priceValue, null,
                R.color.mist, R.color._8a8a8a, hasResult, totalRounds, "PATRIMÔNIO",
                "ÚLTIMA PONTUAÇÃO", "Seu time está pronto!", ButtonColorEnum.GREEN, "VER TIME",
                ButtonAction.LINEUP, null, null
            )
        }
        cards.setValue(card)
    }

    override fun onClosedMarketResult(
        lineup: LineUpClosedMarketOutput,
        currentRound: Int?,
        pointsDeltaThisRound: Double?
    ) {
        // With a null currentRound nothing is built and cards keeps its previous value.
        currentRound?.let {
            val team = lineup.team
            val teamId = team?.id ?: 0
            val teamCrestUrl = team?.crest?.pngUrl.orEmpty()
            val rankingIcon = lineup.ranking?.iconResId
            val rankingIconColor = lineup.ranking?.laurelsColor
            val teamName = team?.name.orEmpty()
            val showcaseName = lineup.ranking?.name
            val showcaseNameAccessibility = lineup.ranking?.accessibilityName
            val profilePhotoUrl = team?.profilePhotoUrl.orEmpty()
            val isPro = LineupFormatter.booleanOrFalse(team?.isPro)
            val totalPoints = LineupFormatter.formatLineupCount(lineup)
            // Variant F shows "---" for both score fields and no valuation. hasResult is always
            // false on this closed-market path.
            val card = if (lineup.athletesWithScore.isEmpty()) {
                DashboardTeamCard.TeamCardVariantF(
                    teamId, teamCrestUrl, rankingIcon, rankingIconColor, teamName, showcaseName,
                    showcaseNameAccessibility, profilePhotoUrl, isPro, totalPoints, "---", "---",
                    null, R.color.mist, R.color._8a8a8a, false, currentRound, "JOG. PONTUADOS",
                    "PARCIAL", "Você não escalou seu time :(\nMas acompanhe os resultados!",
                    ButtonColorEnum.ORANGE, "VER JOGOS", ButtonAction.MATCHES, null, null
                )
            } else {
                // lineup.score is a Float here, so it is widened before formatting.
                val priceDelta = LineupFormatter.formatPrice(lineup.score.toDouble())
                // Adds the round delta to the score, treating a null delta as 0.0. For example,
                // score 50.5 with delta 3.0 formats 53.5, and with a null delta it formats 50.5.
                val priceDeltaFormatted =
                    LineupFormatter.formatPriceValue(
                        lineup.score.plus(pointsDeltaThisRound ?: 0.0)
                    )
                // Positive, zero and negative scores get three different colours. An exact 0.0f
                // picks _8a8a8a.
                val scoreColor =
                    if (lineup.score > 0.0) R.color._03c988 else if (lineup.score == 0.0f) R.color._8a8a8a else R.color._ed4e82
                // The sign is moved in front of the currency prefix. For example, -12.5 becomes "-
                // C$" followed by the formatted 12.5. A null valuation leaves the text null.
                val totalValuation = lineup.totalValuation?.let {
                    (if (it < 0.0) "- " else "") + "C$" + it.absoluteValue.formatDecimal().orLongDash()
                }
                // Uses let without a safe call, so null reaches the block and selects mist. The
                // positive, zero and negative cases use the same colours as the score.
                val totalValuationColor = lineup.totalValuation.let {
                    if (it == null) R.color.mist else if (it > 0.0) R.color._03c988 else if (it == 0.0) R.color._8a8a8a else R.color._ed4e82
                }
                DashboardTeamCard.TeamCardVariantE(
                    teamId, teamCrestUrl, rankingIcon, rankingIconColor, teamName, showcaseName,
                    showcaseNameAccessibility, profilePhotoUrl, isPro, totalPoints, priceDelta,
                    priceDeltaFormatted, totalValuation, scoreColor, totalValuationColor, false,
                    currentRound, "JOG. PONTUADOS", "PARCIAL", "Acompanhe o desempenho parcial do seu time!",
                    ButtonColorEnum.ORANGE, "VER TIME", ButtonAction.LINEUP, null, null
                )
            }
            cards.setValue(card)
        }
    }

    override fun onLineupReset() {
        // Publishing null tells observers there is no card to show.
        cards.setValue(null)
    }
}
