/*
 * Builds a side-by-side comparison of two closed-market lineups and publishes it as one flat list
 * of LineupItem rows through LiveData. When the market status is CLOSED, both lineups first pass
 * through applySubstitutions, so substitutes who came in sit among the starters. For each position
 * that either side fills, a header is followed by paired starter rows built by buildPlayerItem
 * through the index-based buildPlayerSlot. A bench section follows with one row per non-coach
 * position, built by the nullable-athlete buildPlayerSlot. A sticky ad is published separately,
 * and hide only empties the item list.
 */
package lineup

import androidx.lifecycle.MutableLiveData
import app.lineup.Athlete2
import app.lineup.AthleteComparisonViewModel
import app.lineup.BenchComparisonViewModel
import elravex.lineup.cards.LineupItem
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.friends.comparison.controller.ComparisonListView
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.MatchStatus
import size.ItemSize
import substitution.Substitution
import java.util.Locale

class ClosedMarketLineupPresenter(
) : ComparisonListView {

    /**
     * Replaced as a whole on each showContent call and emptied by hide.
     */
    private val itemsObservable: MutableLiveData<List<LineupItem>> = MutableLiveData()
    /**
     * Set only for non-pro members with an ad config. Nothing here ever clears it, so an earlier
     * ad stays when later calls skip it.
     */
    private val stickyAdObservable: MutableLiveData<AdvertisementViewModel> = MutableLiveData()

    override fun getItemsObservable(): MutableLiveData<List<LineupItem>> = itemsObservable

    override fun getStickyAdObservable(): MutableLiveData<AdvertisementViewModel> = stickyAdObservable

    override fun showContent(
        lineUp: LineUpClosedMarketOutput,
        lineUpToCompareWith: LineUpClosedMarketOutput,
        marketStatus: StatusEnum,
        matches: List<Match>,
        isProMember: Boolean,
        contentAdConfig: AdvertisementConfig?
    ) {

        // Local extension that captures marketStatus, so both lineups get the same treatment.
        fun LineUpClosedMarketOutput.prepareIfClosedMarket(): LineUpClosedMarketOutput {
            return if (marketStatus == StatusEnum.CLOSED) applySubstitutions(this) else this
        }

        // setValue requires the main thread, so showContent must be called there.
        itemsObservable.setValue(arrayListOf<LineupItem>().apply {
            val sourceLineUp = lineUp.prepareIfClosedMarket()
            val compareLineUp = lineUpToCompareWith.prepareIfClosedMarket()

            val sourceAthletes = sourceLineUp.athletesWithScore
            val compareAthletes = compareLineUp.athletesWithScore

            // If the source lineup has no positions, the compared lineup's positions are used
            // instead.
            val positions = sourceLineUp.positions.takeIf { it.isNotEmpty() } ?: compareLineUp.positions

            // Keeps the original position order and drops positions where neither side has a
            // starter.
            val positionsToDisplay = positions.filter { position ->
                sourceAthletes.any { it.position.id == position.id } || compareAthletes.any { it.position.id == position.id }
            }
            val listABenchSubstitutes = sourceLineUp.substitutions
            val listBBenchSubstitutes = compareLineUp.substitutions
            positionsToDisplay.forEach {
                add(
                    ItemSize.BigSize(
                        it.name
                    )
                )

                // Reads the prepared lineup, so in a closed market a substituted-out starter is
                // already replaced here.
                val playersForPosition =
                    sourceLineUp.athletesWithScore.filter { athlete ->
                        athlete.position.id == it.id
                    }
                // find takes the first substitution for the position, so a second one would not
                // affect the flags.
                val substitutionForPosition: Substitution? = listABenchSubstitutes.find { substitution ->
                    substitution.positionId == it.id
                }

                val playersToCompareWithForPosition =
                    compareLineUp.athletesWithScore.filter { athlete ->
                        athlete.position.id == it.id
                    }
                val substitutionToCompareWithForPosition: Substitution? =
                    listBBenchSubstitutes.find { substitution ->
                        substitution.positionId == it.id
                    }

                // Collects this position's paired rows in a separate list before they are
                // appended.
                buildList<LineupItem> {
                    // For example, 3 source and 2 compared starters give 3 rows, and the third
                    // row's right side becomes Unexistent.
                    val max = maxOf(playersForPosition.size, playersToCompareWithForPosition.size)

                    repeat(max) { i ->
                        val sourcePlayer: Athlete2 = buildPlayerSlot(
                            playersForPosition, i, sourceLineUp.captainId, substitutionForPosition, matches
                        )
                        val targetPlayer: Athlete2 = buildPlayerSlot(
                            playersToCompareWithForPosition, i, compareLineUp.captainId,
                            substitutionToCompareWithForPosition, matches
                        )

                        add(AthleteComparisonViewModel(sourcePlayer, targetPlayer))
                    }
                }.apply {
                    // The read-only List has no addAll, so this call goes to the outer ArrayList
                    // and appends the built rows to the main list.
                    addAll(this)
                }
            }

            // Opens the bench section that follows all starter positions.
            add(ItemSize.BigSize("banco de reservas"))

            // Coach positions get no bench row.
            positionsToDisplay.forEach { position ->
                if (position.isCoach.not()) {
                    add(ItemSize.SmallSize(
                        position.name
                    ))
                    // Only the first bench athlete for a position is shown, so each side gets at
                    // most one bench slot per position.
                    val substitutionForAthlete = sourceLineUp.substitutes.find {
                        it.position.id == position.id
                    }
                    val substitutionForPosition: Substitution? = listABenchSubstitutes.find { substitution ->
                        substitution.positionId == position.id
                    }
                    // The pairs map a position id (first) to a player count (second). A missing
                    // list or entry yields null, which becomes 0 below.
                    val quantityOfPlayers = sourceLineUp.tactic.quantitiesByPosition?.find { p ->
                        p.first == position.id
                    }?.second

                    val substitutionForAthleteToCompareWith = compareLineUp.substitutes.find {
                        it.position.id == position.id
                    }
                    val substitutionToCompareWithForPosition: Substitution? =
                        listBBenchSubstitutes.find { substitution ->
                            substitution.positionId == position.id
                        }
                    val quantityOfPlayersToCompareWith = compareLineUp.tactic.quantitiesByPosition?.find { p ->
                        p.first == position.id
                    }?.second

                    add(
                        BenchComparisonViewModel(
                            leftPosition = buildPlayerSlot(
                                athlete = substitutionForAthlete,
                                substitution = substitutionForPosition,
                                quantityForPosition = quantityOfPlayers ?: 0
                            ),
                            rightPosition = buildPlayerSlot(
                                athlete = substitutionForAthleteToCompareWith,
                                substitution = substitutionToCompareWithForPosition,
                                quantityForPosition = quantityOfPlayersToCompareWith ?: 0
                            )
                        )
                    )
                }
            }
        })

        // A pro member, or a missing config, leaves the sticky ad untouched.
        if(isProMember.not() && contentAdConfig != null){
            stickyAdObservable.setValue(AdvertisementViewModel.AdvertisementViewModelBuilder().apply {
                this.config = contentAdConfig
            }.build())
        }
    }

    /**
     * Builds a starter card; the captain flag decides which score is the main label and whether
     * the extra captain fields are filled.
     */
    private fun buildPlayerItem(
        athlete: Athlete,
        isCaptain: Boolean,
        isSubstitution: Substitution?,
        matchForAthlete: Match?
    ): Athlete2.Athlete {
        val playerId = athlete.id
        val nickName = athlete.nickName
        val photoUrl = athlete.photoUrl
        // Marks the athlete as coming in or going out when it is one side of the position's
        // substitution; otherwise there is no overlay.
        val clubLogo = isSubstitution?.let {
            when (playerId) {
                isSubstitution.switchedIn?.id -> R.drawable.edit_lineup_is_input_icon
                isSubstitution.switchedOut?.id -> R.drawable.edit_lineup_is_output_icon
                else -> null
            }
        }
        val clubName = athlete.club.name.uppercase(Locale.getDefault())
        // Only the captain shows the plain round score next to the captain score, with a long dash
        // when there is no score.
        val roundScore = if (isCaptain) athlete.score?.formatFloat().orLongDash() else null
        // Picks the icon by sign, so 5.2 is positive, -1.0 is negative, and 0 or null is neutral.
        val roundScoreIconResId = if (isCaptain) {
            val roundScoreValue = athlete.score
            when {
                roundScoreValue != null && roundScoreValue > 0f -> R.drawable.athlete_score_positive_icon
                roundScoreValue != null && roundScoreValue < 0f -> R.drawable.athlete_score_negative_icon
                else -> R.drawable.athlete_score_neutral_icon
            }
        } else {
            null
        }
        // A captain's main label is captainScore, and every other athlete shows score.
        val score = if (isCaptain) athlete.captainScore else athlete.score
        val scoreLabel: String = score?.formatFloat().orLongDash()
        // The color follows the athlete's own score, not the captain score
        val athleteScore = athlete.score
        // For example, null or 0 maps to alto, 3.5 maps to cod gray, and -2.0 maps to chateau
        // green.
        val scoreColorId = when {
            athleteScore == null -> R.color.color_alto
            athleteScore > 0.0 -> R.color.color_cod_gray
            athleteScore == 0f -> R.color.color_alto
            else -> R.color.color_chateau_green
        }

        // An athlete is greyed out only when it has no score and its club's match is FINISHED. A
        // missing match leaves it fully opaque.
        val isAthleteWithoutScore = athlete.score == null
        val showsLowOpacity = isAthleteWithoutScore
                && matchForAthlete?.status  == MatchStatus.FINISHED
        val opacity = if (isAthleteWithoutScore && matchForAthlete?.status == MatchStatus.FINISHED) {
            // Half of the full alpha of 255.
            128
        } else {
            255
        }

        return Athlete2.Athlete(
            id = playerId,
            nickName = nickName,
            photoUrl = photoUrl,
            substitutionFlagResId = clubLogo,
            showCaptain = isCaptain,
            clubName = clubName,
            captainNormalScore = roundScore,
            captainBonusImageResId = roundScoreIconResId,
            captainBonusScore = scoreLabel,
            captainBonusScoreColorResId = scoreColorId,
            isBlackAndWhite = showsLowOpacity,
            photoAlpha = opacity
        )
    }

    /**
     * Builds a bench card. With no athlete, the slot shows as EmptyBench when the tactic expects
     * players in that position (quantity > 0), and as Unexistent otherwise.
     */
    private fun buildPlayerSlot(
        athlete: Athlete?,
        substitution: Substitution?,
        quantityForPosition: Int
    ): Athlete2 {
        return athlete?.let {
            // True only for the athlete that was switched out. After applySubstitutions, that
            // athlete sits among the substitutes and is shown greyed.
            val inOut = substitution?.let {
                substitution.switchedOut?.id == athlete.id
            } ?: false

            val playerId = athlete.id
            val nickName = athlete.nickName
            val photoUrl = athlete.photoUrl
            // Uses the same in/out overlay rule as the starter card.
            val photoOverlay = substitution?.let {
                when (athlete.id) {
                    substitution.switchedIn?.id -> R.drawable.edit_lineup_is_input_icon
                    substitution.switchedOut?.id -> R.drawable.edit_lineup_is_output_icon
                    else -> null
                }
            }
            val clubName = athlete.club.name.uppercase(Locale.getDefault())
            val score = athlete.score?.formatFloat().orLongDash()
            val opacity = if (inOut) 128 else 255

            Athlete2.AthleteBench(
                id = playerId,
                nickName = nickName,
                photoUrl = photoUrl,
                substitutionFlagResId = photoOverlay,
                clubName = clubName,
                captainBonusScore = score,
                isBlackAndWhite = inOut,
                photoAlpha = opacity
            )
        } ?: if (quantityForPosition > 0) Athlete2.EmptyBench() else Athlete2.Unexistent()
    }

    /**
     * Builds the starter card at one index of a side's athletes for a position; repeat in
     * showContent only passes indexes from 0 upward.
     */
    private fun buildPlayerSlot(
        bench: List<Athlete>,
        position: Int,
        captainId: Int,
        substitution: Substitution?,
        matches: List<Match>
    ): Athlete2 {
        return try {
            val benchPlayer = bench[position]
            val isCaptain = benchPlayer.id == captainId
            // Takes the first match where the athlete's club plays either home or away. With no
            // match, the athlete's opacity is never lowered.
            val matchForAthlete = matches.find { match ->
                (match.houseClub.id == benchPlayer.club.id)
                        || match.visitingClub.id == benchPlayer.club.id
            }
            buildPlayerItem(
                athlete = benchPlayer,
                isCaptain = isCaptain,
                isSubstitution = substitution,
                matchForAthlete = matchForAthlete
            )
        } catch (ex: IndexOutOfBoundsException) {
            // This side has fewer athletes for the position
            Athlete2.Unexistent()
        }
    }

    /**
     * Leaves the sticky ad as it is.
     */
    override fun hide() {
        itemsObservable.setValue(emptyList())
    }

    companion object {
        // Swaps starters that were substituted out with the bench athletes that came in, and vice versa
        fun applySubstitutions(lineUp: LineUpClosedMarketOutput): LineUpClosedMarketOutput {
            val lineUpAthletes = lineUp.athletesWithScore
            val substitutesBefore = lineUp.substitutes
            val substitutions = lineUp.substitutions

            // Each starter who was switched out is replaced by the matching object from the
            // substitutes list, not by the switchedIn reference. Order is kept, and the starter
            // stays when no such substitute exists. For example, if starter 10 goes out and 20
            // comes in, slot 10 now holds athlete 20.
            val lineUpAthletesAfter = lineUpAthletes.map { athleteBefore ->
                val substitution = substitutions.find { substitution ->
                    substitution.switchedOut?.id == athleteBefore.id
                }
                substitution?.switchedIn
                    ?.let { switchedIn ->
                        substitutesBefore.find { it.id == switchedIn.id }
                    }
                    ?: athleteBefore
            }

            // This is the mirror step: the bench athlete who came in is replaced by the starter
            // who left, so in the example above athlete 10 takes bench slot 20.
            val substitutesAfter = substitutesBefore.map { athleteBefore ->
                val substitution = substitutions.find { substitution ->
                    substitution.switchedIn?.id == athleteBefore.id
                }
                substitution?.switchedOut
                    ?.let { switchedOut ->
                        lineUpAthletes.find { it.id == switchedOut.id }
                    }
                    ?: athleteBefore
            }

            // Copies every other field unchanged. The substitutions are kept, so the in/out
            // overlays still find both athletes.
            return LineUpClosedMarketOutput(
                athletesWithScore = lineUpAthletesAfter,
                substitutes = substitutesAfter,
                price = lineUp.price,
                tactic = lineUp.tactic,
                positions = lineUp.positions,
                captainId = lineUp.captainId,
                score = lineUp.score,
                team = lineUp.team,
                substitutions = lineUp.substitutions,
                ranking = lineUp.ranking,
                valuations = lineUp.valuations,
                totalValuation = lineUp.totalValuation
            )
        }
    }
}
