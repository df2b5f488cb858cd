/*
 * Turns athlete, round, match history and club data into view models and publishes them through
 * four LiveData holders that a screen observes. present fills the coach-team and round-scout
 * states, show fills the season-scout state, and showTeamInfo fills the per-match team summary.
 * clear, onLoaded and showEmpty each reset one of those holders to null. All of them share private
 * Scout extensions that walk the scout counters in a fixed order, keep only counters above zero,
 * and turn each into a labelled item with points and colours, or with home and guest figures. No
 * state is kept besides the LiveData values, so the last write to a holder is what the screen
 * shows.
 */
package app.melvivo.presenter2

import androidx.lifecycle.MutableLiveData
import app.athletes.ui.CurrentRoundScoutsViewModel
import app.feed.ScoutByMatchSectionViewModel
import app.history.History
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.Scout
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthlete
import com.selvoro.cartolafc.melvivo.controller.ValvoBexController
import com.selvoro.cartolafc.melvivo.controller.MasterCatController
import com.selvoro.cartolafc.melvivo.controller.TeamInfoController
import com.selvoro.cartolafc.melvivo.scout.currentround.view.athlete.AthleteViewModel
import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel
import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutAverageViewModel
import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutsAveragesViewModel
import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutsScoreViewModel
import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutsViewModel
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.team.team.Team
import matches.section.ClubComparisonNavigationBundle
import match.view.MatchViewModel
import match.view.ScoutByMatchViewModel

/**
 * Every publishing method assigns LiveData.value, which LiveData only allows on the main thread;
 * calling these methods from a background thread throws.
 */
class MelviVoPresenter :
    ValvoBexController,
    MasterCatController,
    TeamInfoController {

    /**
     * Season totals and averages, written only by show when the athlete has scouts and reset to
     * null by clear.
     */
    val seasonScoutState: MutableLiveData<SeasonScoutsViewModel> = MutableLiveData()
    /**
     * Current-round scout breakdown for the athlete; present always writes it, with null when
     * there is no scored entry or no counter above zero, and onLoaded also nulls it.
     */
    val roundScoutState: MutableLiveData<CurrentRoundScoutsViewModel> = MutableLiveData()
    /**
     * Top three non-coach athletes by round score, written by present only when the athlete is a
     * coach; for other athletes it keeps whatever it held before, and nothing in this class resets
     * it.
     */
    val coachScoreState: MutableLiveData<CurrentRoundScoutsViewModel> = MutableLiveData()
    /**
     * Per-match history list with an optional ad row and a points total, written by showTeamInfo
     * and nulled by showEmpty.
     */
    val teamSummaryState: MutableLiveData<ScoutByMatchSectionViewModel> = MutableLiveData()

    /**
     * Only the season-scout holder is reset here; the other three keep their values.
     */
    override fun clear() {
        seasonScoutState.value = null
    }

    /**
     * Only the current-round scout breakdown is cleared here; the coach state stays as it was.
     */
    override fun onLoaded() {
        roundScoutState.value = null
    }

    /**
     * Clears only the team summary, so an observer gets null rather than the placeholder row that
     * showTeamInfo builds for empty history.
     */
    override fun showEmpty() {
        teamSummaryState.value = null
    }

    /**
     * Publishes up to two states for one athlete in one round. The coach branch ranks the given
     * athletes by their scoredAthletes score, and the round branch looks up the athlete's own
     * scored entry. Lookups match by id with firstOrNull, so with duplicate ids the first entry
     * wins, and every lookup scans the whole list.
     */
    override fun present(
        athlete: Athlete,
        round: Int,
        match: Match?,
        athletes: List<Athlete>?,
        scoredAthletes: List<ScoredAthlete>?
    ) {
        // For non-coach athletes coachScoreState is not touched at all, not even cleared.
        if (athlete.position.isCoach) {
            // A null athletes list publishes null; an empty list, or one holding only coaches,
            // publishes a variant with no items.
            coachScoreState.value = athletes?.let {
                // Coaches are dropped and the rest are sorted by score, highest first with
                // unscored athletes last, then mapped. take(3) runs after mapping, so every
                // athlete is converted even though only three are shown.
                val scoutList = it.filter { athlete1 -> athlete1.position.isCoach.not() }
                    .sortedWith(ScoredAthleteComparator(scoredAthletes))
                    .map { athlete ->
                        val scoredAthlete =
                            scoredAthletes?.firstOrNull { it.id == athlete.id }

                        AthleteViewModel(
                            id = athlete.id,
                            photoUrl = athlete.photoUrl,
                            name = athlete.nickName,
                            position = athlete.position.name,
                            scoreText = (scoredAthlete?.score)?.formatDecimal().orLongDash(),
                            scoreColorResId = scoredAthlete?.score?.let { scoreValue ->
                                when {
                                    // Colour follows the sign: a score of 2.5 is blue, exactly 0.0
                                    // black and -1.2 orange. An athlete with no scored entry gets
                                    // white, and its text goes through the orLongDash fallback.
                                    scoreValue > 0 -> R.color.blue_score
                                    scoreValue == 0.0 -> R.color.black_score
                                    else -> R.color.orange_score
                                }
                            } ?: R.color.white_static
                        )
                    }
                // The footer navigation bundle exists only when a match was passed; with a null
                // match the variant has no footer.
                CurrentRoundScoutsViewModel.FirstVariant(
                    title = "Rodada $round",
                    subtitle = "Pontua\u00e7\u00e3o da equipe",
                    items = scoutList.take(3),
                    showTeamButton = true,
                    footer = match?.let { match ->
                        ClubComparisonNavigationBundle(
                            isValid = match.isValid,
                            match = match,
                            round = round
                        )
                    }
                )
            }
        }
        // The chain yields null, and so clears the state, when scoredAthletes is null, no entry
        // has the athlete's id, its scout is null or no counter is above zero. Passing locked=true
        // gives the items blue and orange score colours.
        roundScoutState.value = scoredAthletes?.firstOrNull { it.id == athlete.id }?.scout
            ?.scoutViewModelList(true)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Unlike the coach variant, all items are kept, and there is no team button and no
                // footer.
                CurrentRoundScoutsViewModel.SecondVariant(
                    title = "Rodada $round",
                    subtitle = "Pontua\u00e7\u00e3o",
                    items = it,
                    showTeamButton = false,
                    footer = null
                )
            }
    }

    /**
     * Builds the season view from the athlete's accumulated scout. The score list is built with
     * locked=false, so all its score colours are white whatever the locked argument is; locked
     * only decides whether the averages show their locker detail.
     */
    override fun show(
        athlete: Athlete,
        locked: Boolean,
        masterCatHidden: Boolean,
        info: MasterCatLanroTro?
    ) {
        // With an empty scout nothing is published and the previous season state stays visible;
        // clear is what removes it.
        if (athlete.scout.isEmpty().not()) {
            // Averages show their locker detail only when the master-cat section is visible and
            // not locked: masterCatHidden=false with locked=true gives false, while
            // showMasterCatTouchPoint stays true. The total comes from getTotal, passed through
            // formatFloat and the orLongDash fallback.
            seasonScoutState.value = SeasonScoutsViewModel(
                description = "Em ${athlete.gamesPlayed} jogos",
                seasonScoutsScoreViewModel = SeasonScoutsScoreViewModel(
                    athlete.scout.scoutViewModelList(locked = false),
                    athlete.scout.getTotal().formatFloat().orLongDash()
                ),
                seasonScoutsAveragesViewModel = SeasonScoutsAveragesViewModel(
                    list = athlete.scout.scoutAverageModelList(info, !masterCatHidden && !locked),
                    showMasterCatTouchPoint = masterCatHidden.not()
                )
            )
        }
    }

    /**
     * Builds the per-match history list for a team: one row per valid match, in the reverse of the
     * order history arrives in, then an optional advertisement row, then the points total over the
     * same matches.
     */
    override fun showTeamInfo(
        history: List<History>,
        clubs: List<Club>,
        team: Team,
        advertisement: AdvertisementConfig?
    ) {
        // Typed as a list of Any because it can also hold an AdvertisementViewModel beside the
        // match rows.
        val scoutByMatchList: MutableList<Any> = if (history.isNotEmpty()) {
            // Empty history gives a single default placeholder row, but non-empty history with no
            // valid match gives an empty list, so the two cases reach the view differently.
            history
                .filter { it.matchByRound.isValid }
                .reversed()
                .map { history ->
                    val homeClub = clubs.find { it.id == history.matchByRound.homeClubId }
                    // A club id not found in clubs yields empty crest and name strings instead of
                    // failing, and a missing match score also becomes an empty string.
                    val guestClub = clubs.find { it.id == history.matchByRound.guestClubId }
                    val scout = history.scout
                    // Each sample holds at most three abbreviated counters plus how many it
                    // listed; the counters left over become the +N extra text below.
                    val negativeScouts = scout.negativeScoutByMatch()
                    val positiveScouts = scout.positiveScoutByMatch()
                    // The detailed scouts list is null for an empty scout; otherwise it is built
                    // with locked=true, so its items carry blue and orange colours.
                    ScoutByMatchViewModel(
                        round = history.round.toString(),
                        roundAccessibility = "Rodada ${history.round}",
                        match = MatchViewModel(
                            homeClubCrest = homeClub?.crests?.url60x60 ?: "",
                            homeClubCrestName = homeClub?.name ?: "",
                            homeClubScore = history.matchByRound.homeClubScore?.toString()
                                ?: "",
                            guestClubCrest = guestClub?.crests?.url60x60 ?: "",
                            guestClubCrestName = guestClub?.name ?: "",
                            guestClubScore = history.matchByRound.guestClubScore?.toString()
                                ?: ""
                        ),
                        score = history.historyByRound.points.formatDecimal(),
                        scoutSampleNegative = negativeScouts.first,
                        scoutSamplePositive = positiveScouts.first,
                        scoutSampleExtra = additionalScoutText(
                            scout.count(),
                            negativeScouts.second,
                            positiveScouts.second
                        ),
                        scouts = if (scout.isEmpty()) null else
                            scout.scoutViewModelList(true)
                    )
                }
        } else {
            // Placeholder with default values, used when the team has no history yet.
            listOf(ScoutByMatchViewModel())
        }.toMutableList()
        // Only non-pro teams with a non-null advertisement config get an ad row.
        if (team.isPro.not()) {
            // The ad goes at the configured position, 3 by default, clamped to the list size so
            // add never goes past the end. With two rows and no position the index is min(2, 3) =
            // 2 and the ad is appended; with ten rows it lands fourth. The placeholder row counts
            // towards the size.
            advertisement?.let { adConfig ->
                scoutByMatchList.add(
                    minOf(scoutByMatchList.size, adConfig.position ?: 3),
                    AdvertisementViewModel.Builder().run {
                        // The builder properties are set inside run, and build() is the value of
                        // the block that add receives.
                        config = adConfig
                        marginTopResId = R.dimen.margin_4
                        marginBottomResId = R.dimen.margin_4
                        build()
                    }
                )
            }
        }
        // The total uses the same validity filter as the rows, so invalid matches never add
        // points. Valid matches with 4.5 and 6.0 points plus an invalid one with 3.0 total 10.5
        // before formatting. History with no valid match sums an empty list to zero, while empty
        // history gives null.
        val totalRoundScores = if (history.isNotEmpty()) {
            history
                .filter { it.matchByRound.isValid }
                .map { it.historyByRound.points }
                .sum()
                .formatDecimal()
        } else {
            null
        }
        teamSummaryState.value = ScoutByMatchSectionViewModel(
            items = scoutByMatchList,
            total = totalRoundScores
        )
    }

    // Lists at most three negative scouts; the second value is how many were listed.
    private fun Scout.negativeScoutByMatch(): Pair<String?, Int> {
        // Counters are checked in a fixed priority order, and each adds an entry only while fewer
        // than three are listed. Later counters are skipped once three are shown, and the extra
        // text then covers them. Example: 1 red card, 2 yellow cards, 3 fouls and 1 impediment
        // give "1 CV, 2 CA, 3 FC" with count 3.
        var text = ""
        var count = 0
        // Red card is checked first, so it can assign text and count directly instead of
        // appending.
        if (redCard > 0) {
            text = "$redCard CV"
            count = 1
        }
        if (ownGoal > 0 && count < 3) {
            text = "$text${separator(count)}$ownGoal GC"
            count++
        }
        if (missedPenalty > 0 && count < 3) {
            text = "$text${separator(count)}$missedPenalty PP"
            count++
        }
        if (yellowCard > 0 && count < 3) {
            text = "$text${separator(count)}$yellowCard CA"
            count++
        }
        if (commitedPenalty > 0 && count < 3) {
            text = "$text${separator(count)}$commitedPenalty PC"
            count++
        }
        if (concededGoal > 0 && count < 3) {
            text = "$text${separator(count)}$concededGoal GS"
            count++
        }
        if (foul > 0 && count < 3) {
            text = "$text${separator(count)}$foul FC"
            count++
        }
        if (impediment > 0 && count < 3) {
            text = "$text${separator(count)}$impediment I"
            count++
        }
        // Null, not an empty string, is returned when no counter was above zero.
        return Pair(if (text.isEmpty()) null else text, count)
    }

    // Lists at most three positive scouts; the second value is how many were listed.
    private fun Scout.positiveScoutByMatch(): Pair<String?, Int> {
        // Same pattern as the negative sample, with goals first. This priority order differs from
        // the order scoutViewModelList uses for the detailed items. Example: 1 goal, 2 assists and
        // 4 steals give "1 G, 2 A, 4 DS" with count 3.
        var text = ""
        var count = 0
        if (goal > 0) {
            text = "$goal G"
            count = 1
        }
        if (penaltyDefense > 0 && count < 3) {
            text = "$text${separator(count)}$penaltyDefense DP"
            count++
        }
        if (assistance > 0 && count < 3) {
            text = "$text${separator(count)}$assistance A"
            count++
        }
        if (matchesWithoutConcedingGoal > 0 && count < 3) {
            text = "$text${separator(count)}$matchesWithoutConcedingGoal SG"
            count++
        }
        if (crossbarFinalizing > 0 && count < 3) {
            text = "$text${separator(count)}$crossbarFinalizing FT"
            count++
        }
        if (defendedFinalizing > 0 && count < 3) {
            text = "$text${separator(count)}$defendedFinalizing FD"
            count++
        }
        if (sufferedPenalty > 0 && count < 3) {
            text = "$text${separator(count)}$sufferedPenalty PS"
            count++
        }
        if (clubVictory > 0 && count < 3) {
            text = "$text${separator(count)}$clubVictory V"
            count++
        }
        if (defense > 0 && count < 3) {
            text = "$text${separator(count)}$defense DE"
            count++
        }
        if (steal > 0 && count < 3) {
            text = "$text${separator(count)}$steal DS"
            count++
        }
        if (wrongFinalizing > 0 && count < 3) {
            text = "$text${separator(count)}$wrongFinalizing FF"
            count++
        }
        if (sufferedFoul > 0 && count < 3) {
            text = "$text${separator(count)}$sufferedFoul FS"
            count++
        }
        return Pair(if (text.isEmpty()) null else text, count)
    }

    /**
     * Turns a possibly null scout into one item per counter above zero, positives first and
     * negatives after, in a fixed order; a null scout yields an empty list. Each item's points are
     * its count times a fixed per-counter factor, passed through formatFloat: 2 goals give
     * formatFloat(16.0f) and 1 red card gives formatFloat(-3.0f). present relies on the empty
     * result to publish null instead of an empty breakdown.
     */
    private fun Scout?.scoutViewModelList(locked: Boolean): ArrayList<ScoutViewModel> {
        // Helper that fills one ScoutViewModel; the count is used both as the quantity label
        // string and as the raw quantity.
        val scoutInfo: (Int, Int, Int, String, String?) -> ScoutViewModel =
            { drawableRes, color, scoutQuantity, scoutIdentifier, scoutPoints ->
                ScoutViewModel(
                    quantityLabel = scoutQuantity.toString(),
                    scoutNamePluralResid = drawableRes,
                    scoutTotalScoreValue = scoutPoints.orLongDash(),
                    scoutTotalScoreColorResId = color,
                    quantity = scoutQuantity,
                    initials = scoutIdentifier
                )
            }
        // With locked false both colours are white, so positive and negative items look the same;
        // with locked true they are blue and orange.
        val positiveColor = if (locked) R.color.blue_score else R.color.white_static
        val negativeColor = if (locked) R.color.orange_score else R.color.white_static
        val list = ArrayList<ScoutViewModel>()
        // Every check and argument repeats the null-safe read with 0 as fallback, so a null
        // receiver simply skips each branch.
        if ((this?.goal ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_goal_content,
                positiveColor, this?.goal ?: 0, "G",
                ((this?.goal ?: 0) * 8.0f).formatFloat()
            )
        )

        if ((this?.penaltyDefense ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_penalty_save_content,
                positiveColor, this?.penaltyDefense ?: 0, "DP",
                ((this?.penaltyDefense ?: 0) * 7.0f).formatFloat()
            )
        )

        if ((this?.assistance ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_assistance_content,
                positiveColor, this?.assistance ?: 0, "A",
                ((this?.assistance ?: 0) * 5.0f).formatFloat()
            )
        )

        if ((this?.matchesWithoutConcedingGoal ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_snogoal_content,
                positiveColor, this?.matchesWithoutConcedingGoal ?: 0, "SG",
                ((this?.matchesWithoutConcedingGoal ?: 0) * 5.0f).formatFloat()
            )
        )

        if ((this?.crossbarFinalizing ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_crbar_ftrave_content,
                positiveColor, this?.crossbarFinalizing ?: 0, "FT",
                ((this?.crossbarFinalizing ?: 0) * 3.0f).formatFloat()
            )
        )

        if ((this?.defendedFinalizing ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_finaccurate_content,
                positiveColor, this?.defendedFinalizing ?: 0, "FD",
                ((this?.defendedFinalizing ?: 0) * 1.2f).formatFloat()
            )
        )

        if ((this?.sufferedPenalty ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_ppenalty_suffered_content,
                positiveColor, this?.sufferedPenalty ?: 0, "PS",
                ((this?.sufferedPenalty ?: 0) * 1.0f).formatFloat()
            )
        )

        if ((this?.defense ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_defence_content,
                positiveColor, this?.defense ?: 0, "DE",
                ((this?.defense ?: 0) * 1.0f).formatFloat()
            )
        )

        if ((this?.steal ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_steal_content,
                positiveColor, this?.steal ?: 0, "DS",
                ((this?.steal ?: 0) * 1.2f).formatFloat()
            )
        )

        if ((this?.clubVictory ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_victory_content,
                positiveColor, this?.clubVictory ?: 0, "V",
                ((this?.clubVictory ?: 0) * 1.0f).formatFloat()
            )
        )

        if ((this?.wrongFinalizing ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_etraventory_content,
                positiveColor, this?.wrongFinalizing ?: 0, "FF",
                ((this?.wrongFinalizing ?: 0) * 0.8f).formatFloat()
            )
        )

        if ((this?.sufferedFoul ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_foul_suffered_content,
                positiveColor, this?.sufferedFoul ?: 0, "FS",
                ((this?.sufferedFoul ?: 0) * 0.5f).formatFloat()
            )
        )

        // Negative counters start here. Their factors are below zero, so their points are
        // negative, and they use negativeColor.
        if ((this?.redCard ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_rcard_content,
                negativeColor, this?.redCard ?: 0, "CV",
                ((this?.redCard ?: 0) * -3.0f).formatFloat()
            )
        )

        if ((this?.missedPenalty ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_ppenalty_missed_content,
                negativeColor,
                this?.missedPenalty ?: 0, "PP",
                ((this?.missedPenalty ?: 0) * -4.0f).formatFloat()
            )
        )

        if ((this?.ownGoal ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_gcontra_content,
                negativeColor,
                this?.ownGoal ?: 0, "GC",
                ((this?.ownGoal ?: 0) * -3.0f).formatFloat()
            )
        )

        if ((this?.yellowCard ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_ycard_content,
                negativeColor, this?.yellowCard ?: 0, "CA",
                ((this?.yellowCard ?: 0) * -1.0f).formatFloat()
            )
        )

        if ((this?.commitedPenalty ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_ppenalty_commited_content,
                negativeColor,
                this?.commitedPenalty ?: 0, "PC",
                ((this?.commitedPenalty ?: 0) * -1.0f).formatFloat()
            )
        )

        if ((this?.concededGoal ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_gconceded_content,
                negativeColor, this?.concededGoal ?: 0, "GS",
                ((this?.concededGoal ?: 0) * -1.0f).formatFloat()
            )
        )

        if ((this?.foul ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_foul_committed_content,
                negativeColor, this?.foul ?: 0, "FC",
                ((this?.foul ?: 0) * -0.3f).formatFloat()
            )
        )

        if ((this?.impediment ?: 0) > 0) list.add(
            scoutInfo(
                R.plurals.scout_impediment_content,
                negativeColor, this?.impediment ?: 0, "I",
                ((this?.impediment ?: 0) * -0.1f).formatFloat()
            )
        )

        return list
    }

    /**
     * Builds season average items in the same counter order as scoutViewModelList, each pairing
     * the athlete's season count with home and guest figures and an average taken from info. When
     * info is null or lacks a counter, the home and guest figures read "0", and the average goes
     * through the orLongDash fallback.
     */
    private fun Scout?.scoutAverageModelList(
        info: MasterCatLanroTro?,
        showMasterCatDetail: Boolean
    ): ArrayList<SeasonScoutAverageViewModel> {
        val scoutAverageModelList = ArrayList<SeasonScoutAverageViewModel>()
        // The lambda's parameter names do not match the fields they fill: points becomes
        // quantityLabel, average becomes quantityHome, locker becomes quantityGuest and
        // masterCatAverage becomes averageScore. Keep the positional order when adding a counter.
        val scoutList: (
            Int, Int, String, String,
            String, String, String?, Boolean
        ) -> SeasonScoutAverageViewModel =
            { scout, drawable, scoutName, points, average, locker, masterCatAverage, showMasterCatDetail ->
                SeasonScoutAverageViewModel(
                    quantityLabel = points,
                    scoutNamePluralResId = drawable,
                    quantity = scout,
                    initials = scoutName,
                    quantityHome = average,
                    quantityGuest = locker,
                    averageScore = masterCatAverage.orLongDash(),
                    showLocker = showMasterCatDetail
                )
            }
        // The same showMasterCatDetail flag goes to every item, so all lockers show or hide
        // together. Example: 5 goals, with info giving home 3 and guest 2, produce quantity 5,
        // label "5", home "3" and guest "2".
        if ((this?.goal ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.goal ?: 0, R.plurals.scout_goal_content, "G",
                (this?.goal ?: 0).toString(),
                (info?.homeScouts?.goal ?: 0).toString(),
                (info?.guestScouts?.goal ?: 0).toString(),
                info?.averageScouts?.goal?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.penaltyDefense ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.penaltyDefense ?: 0, R.plurals.scout_penalty_save_content, "DP",
                (this?.penaltyDefense ?: 0).toString(),
                (info?.homeScouts?.penaltyDefense ?: 0).toString(),
                (info?.guestScouts?.penaltyDefense ?: 0).toString(),
                info?.averageScouts?.penaltyDefense?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.assistance ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.assistance ?: 0, R.plurals.scout_assistance_content, "A",
                (this?.assistance ?: 0).toString(),
                (info?.homeScouts?.assistance ?: 0).toString(),
                (info?.guestScouts?.assistance ?: 0).toString(),
                info?.averageScouts?.assistance?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.matchesWithoutConcedingGoal ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.matchesWithoutConcedingGoal ?: 0, R.plurals.scout_snogoal_content, "SG",
                (this?.matchesWithoutConcedingGoal ?: 0).toString(),
                (info?.homeScouts?.matchesWithoutConcedingGoal ?: 0).toString(),
                (info?.guestScouts?.matchesWithoutConcedingGoal ?: 0).toString(),
                info?.averageScouts?.matchesWithoutConcedingGoal?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.crossbarFinalizing ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.crossbarFinalizing ?: 0, R.plurals.scout_crbar_ftrave_content, "FT",
                (this?.crossbarFinalizing ?: 0).toString(),
                (info?.homeScouts?.crossbarFinalizing ?: 0).toString(),
                (info?.guestScouts?.crossbarFinalizing ?: 0).toString(),
                info?.averageScouts?.crossbarFinalizing?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.defendedFinalizing ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.defendedFinalizing ?: 0, R.plurals.scout_finaccurate_content, "FD",
                (this?.defendedFinalizing ?: 0).toString(),
                (info?.homeScouts?.defendedFinalizing ?: 0).toString(),
                (info?.guestScouts?.defendedFinalizing ?: 0).toString(),
                info?.averageScouts?.defendedFinalizing?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.sufferedPenalty ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.sufferedPenalty ?: 0, R.plurals.scout_ppenalty_suffered_content, "PS",
                (this?.sufferedPenalty ?: 0).toString(),
                (info?.homeScouts?.sufferedPenalty ?: 0).toString(),
                (info?.guestScouts?.sufferedPenalty ?: 0).toString(),
                info?.averageScouts?.sufferedPenalty?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.defense ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.defense ?: 0, R.plurals.scout_defence_content, "DE",
                (this?.defense ?: 0).toString(),
                (info?.homeScouts?.defense ?: 0).toString(),
                (info?.guestScouts?.defense ?: 0).toString(),
                info?.averageScouts?.defense?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.steal ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.steal ?: 0, R.plurals.scout_steal_content, "DS",
                (this?.steal ?: 0).toString(),
                (info?.homeScouts?.steal ?: 0).toString(),
                (info?.guestScouts?.steal ?: 0).toString(),
                info?.averageScouts?.steal?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.clubVictory ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.clubVictory ?: 0, R.plurals.scout_victory_content, "V",
                (this?.clubVictory ?: 0).toString(),
                (info?.homeScouts?.clubVictory ?: 0).toString(),
                (info?.guestScouts?.clubVictory ?: 0).toString(),
                info?.averageScouts?.clubVictory?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.wrongFinalizing ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.wrongFinalizing ?: 0, R.plurals.scout_etraventory_content, "FF",
                (this?.wrongFinalizing ?: 0).toString(),
                (info?.homeScouts?.wrongFinalizing ?: 0).toString(),
                (info?.guestScouts?.wrongFinalizing ?: 0).toString(),
                info?.averageScouts?.wrongFinalizing?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.sufferedFoul ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.sufferedFoul ?: 0, R.plurals.scout_foul_suffered_content, "FS",
                (this?.sufferedFoul ?: 0).toString(),
                (info?.homeScouts?.sufferedFoul ?: 0).toString(),
                (info?.guestScouts?.sufferedFoul ?: 0).toString(),
                info?.averageScouts?.sufferedFoul?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.redCard ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.redCard ?: 0, R.plurals.scout_rcard_content, "CV",
                (this?.redCard ?: 0).toString(),
                (info?.homeScouts?.redCard ?: 0).toString(),
                (info?.guestScouts?.redCard ?: 0).toString(),
                info?.averageScouts?.redCard?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.missedPenalty ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.missedPenalty ?: 0, R.plurals.scout_ppenalty_missed_content, "PP",
                (this?.missedPenalty ?: 0).toString(),
                (info?.homeScouts?.missedPenalty ?: 0).toString(),
                (info?.guestScouts?.missedPenalty ?: 0).toString(),
                info?.averageScouts?.missedPenalty?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.ownGoal ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.ownGoal ?: 0, R.plurals.scout_gcontra_content, "GC",
                (this?.ownGoal ?: 0).toString(),
                (info?.homeScouts?.ownGoal ?: 0).toString(),
                (info?.guestScouts?.ownGoal ?: 0).toString(),
                info?.averageScouts?.ownGoal?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.yellowCard ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.yellowCard ?: 0, R.plurals.scout_ycard_content, "CA",
                (this?.yellowCard ?: 0).toString(),
                (info?.homeScouts?.yellowCard ?: 0).toString(),
                (info?.guestScouts?.yellowCard ?: 0).toString(),
                info?.averageScouts?.yellowCard?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.commitedPenalty ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.commitedPenalty ?: 0, R.plurals.scout_ppenalty_commited_content, "PC",
                (this?.commitedPenalty ?: 0).toString(),
                (info?.homeScouts?.commitedPenalty ?: 0).toString(),
                (info?.guestScouts?.commitedPenalty ?: 0).toString(),
                info?.averageScouts?.commitedPenalty?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.concededGoal ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.concededGoal ?: 0, R.plurals.scout_gconceded_content, "GS",
                (this?.concededGoal ?: 0).toString(),
                (info?.homeScouts?.concededGoal ?: 0).toString(),
                (info?.guestScouts?.concededGoal ?: 0).toString(),
                info?.averageScouts?.concededGoal?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.foul ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.foul ?: 0, R.plurals.scout_foul_committed_content, "FC",
                (this?.foul ?: 0).toString(),
                (info?.homeScouts?.foul ?: 0).toString(),
                (info?.guestScouts?.foul ?: 0).toString(),
                info?.averageScouts?.foul?.formatDecimal(),
                showMasterCatDetail
            )
        )

        if ((this?.impediment ?: 0) > 0) scoutAverageModelList.add(
            scoutList(
                this?.impediment ?: 0, R.plurals.scout_impediment_content, "I",
                (this?.impediment ?: 0).toString(),
                (info?.homeScouts?.impediment ?: 0).toString(),
                (info?.guestScouts?.impediment ?: 0).toString(),
                info?.averageScouts?.impediment?.formatDecimal(),
                showMasterCatDetail
            )
        )
        return scoutAverageModelList
    }

    /**
     * Text for counters that the two samples did not list. A scout.count() of 8 with 3 negative
     * and 3 positive listed gives "+2"; when the count does not exceed the listed total the result
     * is null.
     */
    private fun additionalScoutText(
        count: Int,
        negativeCount: Int,
        positiveCount: Int
    ): String? = if (count > negativeCount + positiveCount) {
        "+${count - (negativeCount + positiveCount)}"
    } else {
        null
    }

    /**
     * The first entry of a sample gets no leading separator; each later one is preceded by a comma
     * and a space.
     */
    private fun separator(count: Int): String = if (count > 0) ", " else ""

    /**
     * Orders athletes by their round score from highest to lowest. compareValues treats null as
     * smaller than any value, and passing the arguments swapped reverses the order, so athletes
     * without a scored entry sort after scored ones: scores 7.0, null and 3.5 sort as 7.0, 3.5,
     * null. When scoredAthletes is null every pair compares equal, and the stable sortedWith keeps
     * the input order.
     */
    private class ScoredAthleteComparator(private val scoredAthletes: List<ScoredAthlete>?) :
        Comparator<Athlete> {
        /**
         * Each comparison scans scoredAthletes twice, so a sort does a linear search for every
         * comparison it makes.
         */
        override fun compare(athlete1: Athlete, athlete2: Athlete): Int {
            val score2 = scoredAthletes?.firstOrNull { it.id == athlete2.id }?.score
            val score1 = scoredAthletes?.firstOrNull { it.id == athlete1.id }?.score
            return compareValues(score2, score1)
        }
    }
}
