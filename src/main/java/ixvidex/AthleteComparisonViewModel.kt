/*
 * Turns two chosen athletes, plus their scored and market entries, into a side-by-side comparison
 * card published through LiveData. compare() looks up each athlete by id in the scored list and
 * pairs it with its MasterCatLanroTro entry to make a CompareAthlete. Each CompareAthlete is then
 * mapped into a display-ready SelectedAthletesViewModel with formatted numbers, sign symbols and
 * resource ids. clear() and compare() share the loading flag: clear() raises it, and compare()
 * lowers it only after the new comparison value is set.
 */
package ixvidex

import androidx.lifecycle.MutableLiveData

import mivolio.CompareAthletesCardViewModel
import mivolio.SelectedAthletesViewModel

import athletecompareentity.CompareAthlete

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro

import okhttp3.internal.toImmutableList

/**
 * Keeps no inputs between calls; every compare() rebuilds the card from its arguments alone.
 */
class AthleteComparisonViewModel : IxviDexListener {

    /**
     * Receives null when either athlete cannot be resolved, so observers must treat null as
     * meaning there is no comparison.
     */
    val comparison = MutableLiveData<CompareAthletesCardViewModel>()
    val loading = MutableLiveData(false)

    /**
     * Does not reset comparison, so the previous card stays in the LiveData while loading is true.
     */
    override fun clear() {
        loading.setValue(true)
    }

    /**
     * Both LiveData values are written with setValue, so this must run on the main thread. A null
     * in any lookup argument leaves the affected slot null.
     */
    override fun compare(
        firstLanroTro: MasterCatLanroTro?,
        secondLanroTro: MasterCatLanroTro?,
        scoredAthletes: ScoredAthletes?,
        firstAthlete: Athlete?,
        secondAthlete: Athlete?,
        partialValorization: Map<Int, Double?>?
    ) {
        // Each add contributes exactly one entry, null or not, so the list always has two elements
        // and the size check passes. Null slots reach first() and last() below, which then return
        // null.
        comparison.setValue(buildList<CompareAthlete?> {
            // A slot is filled only when the athlete's id is found in scoredAthletes and
            // firstLanroTro exists. Name and score come from the scored entry, athleteId and
            // minimumToValue come from the LanroTro entry, and the rest comes from firstAthlete.
            add(scoredAthletes?.athletes?.firstOrNull { firstAthlete?.id == it.id }
                ?.takeIf { firstLanroTro != null }
                ?.let {
                    // firstLanroTro is non-null here because of the takeIf above.
                    CompareAthlete(
                        name = it.nickname,
                        athleteId = firstLanroTro!!.athleteId,
                        clubName = firstAthlete?.club?.name,
                        positionAbbreviation = firstAthlete?.position?.abbreviation,
                        photoUrl = firstAthlete?.photoUrl,
                        minimumToValue = firstLanroTro.minimumToValue,
                        score = it.score,
                        partialValorization = firstAthlete?.let { athlete ->
                            partialValorization?.get(athlete.id)
                        }
                    )
                })
            add(
                scoredAthletes?.athletes?.firstOrNull { secondAthlete?.id == it.id }
                    ?.takeIf { secondLanroTro != null }
                    ?.let {
                        // Mirrors the first slot for the second athlete; secondLanroTro is
                        // non-null after its takeIf.
                        CompareAthlete(
                            name = it.nickname,
                            athleteId = secondLanroTro!!.athleteId,
                            clubName = secondAthlete?.club?.name,
                            positionAbbreviation = secondAthlete?.position?.abbreviation,
                            photoUrl = secondAthlete?.photoUrl,
                            minimumToValue = secondLanroTro.minimumToValue,
                            score = it.score,
                            partialValorization = secondAthlete?.let { athlete ->
                                partialValorization?.get(athlete.id)
                            }
                        )
                    })
        }
            .takeIf { athletes -> athletes.size == 2 }
            ?.toImmutableList()
            ?.let { athletes ->
                val firstAthleteViewModel = athletes.first()?.let {
                    // Formats the first slot for display: the position abbreviation is uppercased,
                    // and minimum and score go through formatDecimal, staying null when they are
                    // absent.
                    SelectedAthletesViewModel(
                        nameAthlete = it.name,
                        athleteId = it.athleteId,
                        clubNameAthlete = it.clubName,
                        positionAbbreviationAthlete = it.positionAbbreviation?.uppercase(),
                        athletePhotoUrl = it.photoUrl,
                        minimumToValueAthlete = it.minimumToValue?.formatDecimal(),
                        scoreAthlete = it.score?.formatDecimal(),
                        partialValorizationAthlete = " " + it.partialValorization?.formatDecimal().orLongDash(),
                        partialValorizationSymbol = it.partialValorization.let { value ->
                            when {
                                // Zero counts as a gain. For example, 0.0 gives "+C$" and -1.5
                                // gives "-C$", while a missing value gives no symbol at all.
                                value == null -> ""
                                value >= 0.0 -> "+C\$"
                                else -> "-C\$"
                            }
                        },
                        // color resource ids, chosen by the sign of the score
                        scoreColorAthlete1ResId = (it.score ?: 0.0).let { score ->
                            when {
                                // A missing score is treated as 0.0 by the elvis above, so null
                                // and 0.0 both pick scored_athlete_zero_score.
                                score > 0.0 -> R.color.scored_athlete_positive_score
                                score == 0.0 -> R.color.scored_athlete_zero_score
                                else -> R.color.scored_athlete_negative_score
                            }
                        },
                        // drawable resource ids, chosen by the sign of the partial valorization
                        valuationIndicatorAthlete1ResId = it.partialValorization.let { value ->
                            when {
                                // No valorization yields 0 instead of a drawable id, while 0.0
                                // picks the up arrow, matching the "+C$" symbol.
                                value == null -> 0
                                value >= 0.0 -> R.drawable.ic_arrow_triangle_up
                                else -> R.drawable.ic_arrow_triangle_down
                            }
                        }
                    )
                }
                // Built with the same rules as the first slot, from the second list entry.
                val secondAthleteViewModel = athletes.last()?.let {
                    SelectedAthletesViewModel(
                        nameAthlete = it.name,
                        athleteId = it.athleteId,
                        clubNameAthlete = it.clubName,
                        positionAbbreviationAthlete = it.positionAbbreviation?.uppercase(),
                        athletePhotoUrl = it.photoUrl,
                        minimumToValueAthlete = it.minimumToValue?.formatDecimal(),
                        scoreAthlete = it.score?.formatDecimal(),
                        partialValorizationAthlete = " " + it.partialValorization?.formatDecimal().orLongDash(),
                        partialValorizationSymbol = it.partialValorization.let { value ->
                            when {
                                value == null -> ""
                                value >= 0.0 -> "+C\$"
                                else -> "-C\$"
                            }
                        },
                        // color resource ids, chosen by the sign of the score
                        scoreColorAthlete1ResId = (it.score ?: 0.0).let { score ->
                            when {
                                score > 0.0 -> R.color.scored_athlete_positive_score
                                score == 0.0 -> R.color.scored_athlete_zero_score
                                else -> R.color.scored_athlete_negative_score
                            }
                        },
                        // drawable resource ids, chosen by the sign of the partial valorization
                        valuationIndicatorAthlete1ResId = it.partialValorization.let { value ->
                            when {
                                value == null -> 0
                                value >= 0.0 -> R.drawable.ic_arrow_triangle_up
                                else -> R.drawable.ic_arrow_triangle_down
                            }
                        }
                    )
                }
                // The card needs both sides, so if either scored lookup or LanroTro entry was
                // missing, comparison is set to null rather than to a one-sided card.
                if (firstAthleteViewModel != null && secondAthleteViewModel != null) {
                    CompareAthletesCardViewModel(
                        athleteOne = firstAthleteViewModel,
                        athleteTwo = secondAthleteViewModel
                    )
                } else {
                    null
                }
            }
        )
        // Lowered after comparison is set, so an observer reacting to loading=false already sees
        // the new card or null.
        loading.setValue(false)
    }
}
