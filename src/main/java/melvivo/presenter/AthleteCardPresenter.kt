/*
 * Turns an athlete and a market status into an AthleteCardViewModel and publishes it through a
 * MutableLiveData that observers get from getObservable. When the status is OPEN, present builds a
 * loaded card with a status icon, price and variance, average and last score, and a
 * minimum-to-value section. For every other status it builds a loading card with the live score
 * and a valuation looked up in scoreFollow by athlete id. The companion's formatter supplies the
 * description line for both variants, and hide clears the published value to null.
 */
package melvivo.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.melvivo.athletecard.view.AthleteCardViewModel
import com.selvoro.cartolafc.melvivo.athletecard.view.LastScoreViewModel
import com.selvoro.cartolafc.melvivo.athletecard.view.MinimumToValueViewModel
import com.selvoro.cartolafc.melvivo.athletecard.view.PriceViewModel
import com.selvoro.cartolafc.melvivo.athletecard.view.ScoreViewModel
import com.selvoro.cartolafc.melvivo.athletecard.view.StatusViewModel
import com.selvoro.cartolafc.melvivo.athletecard.view.ValuationViewModel
import com.selvoro.cartolafc.melvivo.controller.AthleteCardController
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import kotlin.math.abs

class AthleteCardPresenter : AthleteCardController {
    /**
     * Single holder for the card state: present replaces its value and hide sets it to null, so
     * observers see only the latest card. It is written through value, so present and hide must
     * run on the main thread.
     */
    private val observable = MutableLiveData<AthleteCardViewModel>()

    /**
     * Returns the mutable holder itself rather than a read-only view, so callers can also write to
     * it.
     */
    override fun getObservable(): MutableLiveData<AthleteCardViewModel> = observable

    companion object {
        /**
         * Builds an HTML string with the position in bold, then the club and the game count,
         * separated by spaced bullets; for example (1, "ATA", "Club") gives "<b>ATA</b> • Club • 1
         * jogo". JvmStatic lets Java call it as a static method.
         */
        @JvmStatic
        fun formatGamesDescription(gamesPlayed: Int, positionAbbreviation: String, clubName: String): String {
            // takeIf yields null only when exactly one game was played, so the elvis picks the
            // singular; zero and every other count use the plural.
            val games = "jogos".takeIf { gamesPlayed != 1 } ?: "jogo"
            val positionBold = "<b>$positionAbbreviation</b>"
            val linebreak = " • "
            return "$positionBold$linebreak$clubName$linebreak$gamesPlayed $games"
        }
    }

    /**
     * The market status alone picks the card variant. isBlocked and minToValue are read only for
     * OPEN, athleteScore and scoreFollow only for other statuses, and isSelected is read in both
     * branches.
     */
    override fun present(athlete: Athlete,
                         status: StatusEnum,
                         athleteScore: Double?,
                         isSelected: Boolean,
                         isBlocked: Boolean,
                         scoreFollow: Map<Int, Double>?,
                         minToValue: Double?) {
        // Assigning value notifies active observers with the new card.
        observable.value = when (status) {
            StatusEnum.OPEN -> {
                AthleteCardViewModel.LoadedAthleteCardViewModel(
                        photoUrl = athlete.photoUrl,
                        clubCrestUrl = athlete.club.crests.url60x60.orEmpty(),
                        status = when (athlete.status.id) {
                            // Each listed status id maps to its drawable, and any other id yields
                            // 0; the status name is passed on in every case.
                            2 -> R.drawable.market_ic_athlete_injury
                            3 -> R.drawable.market_ic_athlete_pendent
                            5 -> R.drawable.market_ic_athlete_suspension
                            6 -> R.drawable.market_ic_athlete_doubt
                            7 -> R.drawable.market_ic_athlete_voidout
                            else -> 0
                        }.let {
                            StatusViewModel(it, athlete.status.name)
                        },
                        athleteName = athlete.nickName,
                        athleteDescription = formatGamesDescription(athlete.gamesPlayed,
                                athlete.position.abbreviation,
                                athlete.club.name),
                        price = PriceViewModel(
                                priceValue = athlete.price.formatDecimal(),
                                varianceValue = athlete.priceVariance.formatDecimal(),
                                varianceColorResId = when {
                                    // Positive variance takes the valuation colour, exactly 0.0
                                    // the neutral colour, and any negative value the devaluation
                                    // colour.
                                    athlete.priceVariance > 0.0 -> R.color.market_color_variation_value
                                    athlete.priceVariance == 0.0 -> R.color.market_color_variation_neutral
                                    else -> R.color.market_color_variation_devaluation
                                },
                                varianceIconResId = when {
                                    // Any variance that is neither positive nor negative gets no
                                    // arrow icon, so a flat price shows only its colour.
                                    athlete.priceVariance > 0.0 -> R.drawable.market_ic_variation_value
                                    athlete.priceVariance < 0.0 -> R.drawable.market_ic_variation_devaluation
                                    else -> null
                                }
                        ),
                        score = null,
                        lastScore = LastScoreViewModel(
                                averageValue = athlete.average.formatDecimal(),
                                lastScoreValue = athlete.score?.formatFloat().orLongDash(),
                                minimumToValueViewModel = if (isSelected || isBlocked) {
                                    MinimumToValueViewModel.LockedMinimumToValueViewModel(minToValue?.formatDecimal()
                                            .orLongDash())
                                } else {
                                    MinimumToValueViewModel.ValueMinimumToValueViewModel(null, true)
                                },
                                tooltipMessage = if (minToValue != null) {
                                    "Pontuação aproximada para o atleta valorizar. Pode variar em 0.5 pts para mais ou para menos."
                                } else {
                                    "A Pontuação mínima para valorizar será exibida após a segunda partida realizada pelo atleta."
                                }
                        ),
                        slug = athlete.slug,
                        valuation = null
                )
            }
            else -> {
                // scoreFollow is keyed by athlete id; a null map or a missing id leaves valuation
                // null, which turns the shown amount into a long dash and the icon, title and
                // prefix into null.
                val valuation = scoreFollow?.get(athlete.id)
                // The non-OPEN card has no status, price or last score; it shows the live score
                // and the valuation instead.
                AthleteCardViewModel.LoadingAthleteCardViewModel(
                        photoUrl = athlete.photoUrl,
                        clubCrestUrl = athlete.club.crests.url60x60.orEmpty(),
                        status = null,
                        athleteName = athlete.nickName,
                        athleteDescription = formatGamesDescription(athlete.gamesPlayed,
                                athlete.position.abbreviation, athlete.club.name),
                        price = null,
                        score = ScoreViewModel(
                                scoreValue = athleteScore?.formatDecimal().orLongDash(),
                                scoreColorResId = when {
                                    // A null score gets its own forecast neutral colour, separate
                                    // from the colour used for an exact 0.0; after this check
                                    // athleteScore is smart-cast to non-null.
                                    athleteScore == null -> R.color.market_forecast_color_neutral
                                    athleteScore > 0.0 -> R.color.market_color_variation_value
                                    athleteScore == 0.0 -> R.color.market_color_variation_neutral
                                    else -> R.color.market_color_variation_devaluation
                                }
                        ),
                        lastScore = null,
                        slug = athlete.slug,
                        valuation = ValuationViewModel(valuation?.let { abs(it).formatDecimal() }.orLongDash(),
                                when {
                                    // The amount is shown as an absolute value and the sign goes
                                    // to the icon, title and prefix; zero counts as a gain. For
                                    // example, 1.5 and -1.5 both display 1.5, with the valuation
                                    // arrow and "+C$" for the first and the devaluation arrow and
                                    // "-C$" for the second.
                                    valuation == null -> null
                                    valuation >= 0 -> R.drawable.market_forecast_ic_arrow_valuation
                                    valuation < 0 -> R.drawable.market_forecast_ic_arrow_devaluation
                                    else -> null
                                },
                                when {
                                    valuation == null -> null
                                    valuation >= 0 -> "Valorização"
                                    valuation < 0 -> "Desvalorização"
                                    else -> "VALORIZAÇÃO (C\$)"
                                },
                                when {
                                    valuation == null -> null
                                    valuation >= 0 -> "+C\$"
                                    valuation < 0 -> "-C\$"
                                    else -> null
                                },
                                when {
                                    // This label also depends on isSelected: an athlete that is
                                    // not selected always gets the uppercase fallback label,
                                    // whatever the valuation. isSelected is then passed on as the
                                    // last argument.
                                    isSelected && valuation != null && valuation >= 0 -> "Valorização"
                                    isSelected && valuation != null && valuation < 0 -> "Desvalorização"
                                    else -> "VALORIZAÇÃO (C\$)"
                                },
                                isSelected)
                )
            }
        }
    }

    /**
     * Clears the card by publishing null, so observers must handle a null value.
     */
    override fun hide() {
        observable.value = null
    }
}
