/*
 * Turns a LineUpClosedMarketOutput into a flat list of display items and publishes it through
 * lineupLiveData. showLineup builds, in order, a round score item, then the starters grouped by
 * tactic position, then a header marker, then one bench entry for each position whose tactic
 * quantity is above zero. The partial mode applies when the displayed round is the current round
 * and the status is CLOSED. In that mode the header shows partial counts and valuation, starters
 * that were switched out are replaced by their substitute, and the bench shows the switched-out
 * starter. refresh, and an output with no athletes, both publish an empty list.
 */
package app.lineup.closedmarket

import androidx.lifecycle.MutableLiveData
import app.error2.DefaultErrorPresenter
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import app.roundresult.RoundScoreItem
import app.valvotec.HeaderValvoTecViewModel
import cyravan.AthleteItemFactory
import cyravan.AthletePriceComparator
import cyravan.PairFirstComparator
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orDash
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.profile.lineupbyround.controller.LineupController
import tactics.Tactic

class ClosedMarketLineupViewModel(
    errorView: ErrorView,
    navigationView: NavigationView,
    errorSnackBarView: ErrorSnackBarView
) : DefaultErrorPresenter(errorView, navigationView, errorSnackBarView), LineupController {
    /**
     * Holds mixed item types: the RoundScoreItem always comes first, then athlete view states, a
     * HeaderValvoTecViewModel and bench items, so observers must dispatch on each item's type.
     */
    val lineupLiveData = MutableLiveData<List<Any>>()

    override fun refresh() {
        lineupLiveData.value = emptyList()
    }

    override fun showLineup(
        output: LineUpClosedMarketOutput,
        matches: List<Match>,
        roundStatus: StatusEnum,
        displayedRound: Int,
        currentRound: Int,
        showValuation: Boolean,
        showCaptain: Boolean
    ) {
        val athleteList = output.athletesWithScore
        // With no athletes nothing is shown, not even the score header.
        if (athleteList.isEmpty()) {
            lineupLiveData.value = emptyList()
            return
        }
        val substitutionsList = output.substitutions
        val substitutesList = output.substitutes
        val captainId = output.captainId
        // A closed earlier round, or the current round in any other status, falls to the Finished
        // header.
        val isRoundClosed =
            displayedRound == currentRound && roundStatus == StatusEnum.CLOSED
        val round = displayedRound
        val totalScore = output.score

        val roundScoreItem: RoundScoreItem = if (isRoundClosed) {
            RoundScoreItem.Partials(
                when {
                    athleteList.any { it.score != null } -> {
                        // Substitutions are added on top of the athletes that have a score. For
                        // example, 10 scored athletes out of 12 plus 1 substitution gives "11/12".
                        val scoredCount =
                            athleteList.filter { it.score != null }.size + substitutionsList.size
                        "$scoredCount/${athleteList.size}"
                    }

                    else -> {
                        "${substitutionsList.size}/${athleteList.size}"
                    }
                },
                totalScore.formatFloat().orLongDash(),
                when {
                    // A negative total goes to red, and so does any value that is neither above
                    // nor equal to zero.
                    totalScore > 0 -> R.color.text_receipt_green
                    totalScore == 0f -> R.color.text_receipt_yellow
                    else -> R.color.text_receipt_red
                },
                output.totalValuation
                    ?.takeIf { showValuation }
                    ?.let {
                        "${if (it < 0.0) "- " else ""}C$" + it.formatDecimal().orDash()
                    },
                output.totalValuation
                    ?.let {
                        // The valuation text exists only when showValuation is true and a
                        // valuation is present, with "- " put before "C$" for negatives. The
                        // colour is computed even when the text is hidden, and a null valuation
                        // gives gray.
                        when {
                            it > 0 -> R.color.text_receipt_green
                            it == 0.0 -> R.color.text_receipt_yellow
                            else -> R.color.text_receipt_red
                        }
                    } ?: R.color.text_label_gray
            )
        } else {
            // Outside the partial mode only the formatted total, the round number and the
            // showValuation flag are passed on.
            RoundScoreItem.Finished(
                totalScore.formatFloat().orLongDash(),
                round,
                showValuation
            )
        }

        // Seeded with the score item so that it stays at index 0 of the published list.
        val items = mutableListOf<Any>().also { it.add(roundScoreItem) }
        // Captures the lists computed above and publishes the finished list itself; it is called
        // once, at the end of showLineup.
        fun addStartersBench(tactic: Tactic) {
            val itemsList = arrayListOf<Any>()
            // The pair's first element is a position id and the second is that position's
            // quantity; if quantitiesByPosition is null, no starters or bench items are added.
            tactic.quantitiesByPosition?.sortedWith(PairFirstComparator())?.forEach {
                val positionId = it.first
                val athletesForPosition = athleteList
                    .filter { it.position.id == positionId }
                    .sortedWith(AthletePriceComparator())
                    .map {
                        if (isRoundClosed) {
                            // Finds the substitution that switched this starter out, then the
                            // substitute whose id matches that substitution's switchedIn. When one
                            // is found it is shown in the starter's place and flagged as a
                            // substitution.
                            val swapped =
                                substitutionsList.find { swapped -> swapped.switchedOut?.id == it.id }
                            // Inside this lambda `it` is the candidate substitute, shadowing the
                            // starter; when swapped is null the compared id is null and nothing
                            // matches.
                            val subItem = substitutesList.find { swapped?.switchedIn?.id == it.id }
                            val athleteToUse = subItem ?: it
                            val athleteMatch =
                                AthleteItemFactory.findAthleteMatch(athleteToUse, matches)

                            AthleteItemFactory.buildAthleteViewState(
                                showCaptain,
                                athleteToUse,
                                captainId,
                                athleteMatch,
                                subItem != null
                            )
                        } else {
                            // Outside the partial mode the starter is always shown, flagged when
                            // some substitution switched it in.
                            val athleteMatch =
                                AthleteItemFactory.findAthleteMatch(it, matches)
                            val replacedAthlete =
                                substitutionsList.find { replaced -> it.id == replaced.switchedIn?.id }

                            AthleteItemFactory.buildAthleteViewState(
                                showCaptain,
                                it,
                                captainId,
                                athleteMatch,
                                replacedAthlete != null
                            )
                        }
                    }
                itemsList.addAll(athletesForPosition)
            }
            // Separates the starters from the bench entries that follow.
            itemsList.add(HeaderValvoTecViewModel(hideHint = true))

            // Only positions with a tactic quantity above zero get a bench entry, and they keep
            // the order of output.positions.
            val substitutionsPositions =
                tactic.quantitiesByPosition?.filter { it.second > 0 }?.map { it.first }.orEmpty()
            output.positions.filter { substitutionsPositions.contains(it.id) }
                .forEach { position ->
                    val substituteInPosition =
                        substitutesList.find { it.position.id == position.id }
                    // In the partial mode, a position that had a substitution shows the first
                    // starter whose id is among that position's switched-out ids; if none matches,
                    // null is passed on.
                    if (isRoundClosed && substitutionsList.any { position.id == it.positionId }) {
                        // On a closed round the bench shows the starter that was switched out
                        val ids = substitutionsList
                            .filter { it.positionId == position.id }
                            .map { it.switchedOut?.id }
                        val substitutedAthlete = athleteList.find { it.id in ids }
                        val athleteMatch =
                            substitutedAthlete?.let {
                                AthleteItemFactory.findAthleteMatch(it, matches)
                            }
                        // Coach positions never get a bench entry in either branch.
                        if (!position.isCoach) {
                            AthleteItemFactory.addAthleteItem(
                                substitutedAthlete,
                                position,
                                captainId,
                                AthleteItemFactory.hasEntryWithId(position.id, substitutionsList),
                                itemsList,
                                athleteMatch,
                                showCaptain
                            )
                        }
                    } else {
                        // Otherwise the first substitute for the position is shown, and it may be
                        // null when the bench slot is empty.
                        val substituteAthleteMatch =
                            substituteInPosition?.let {
                                AthleteItemFactory.findAthleteMatch(
                                    it,
                                    matches
                                )
                            }
                        if (!position.isCoach) {
                            AthleteItemFactory.addAthleteItem(
                                substituteInPosition,
                                position,
                                captainId,
                                AthleteItemFactory.hasEntryWithId(position.id, substitutionsList),
                                itemsList,
                                substituteAthleteMatch,
                                showCaptain
                            )
                        }
                    }
                }
            items.addAll(itemsList)
            // The whole list is assigned at once, so observers get a single update per showLineup
            // call.
            lineupLiveData.value = items
        }

        addStartersBench(output.tactic)
    }
}
