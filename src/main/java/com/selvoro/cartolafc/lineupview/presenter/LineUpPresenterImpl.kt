/*
 * Turns lineup data into Android LiveData values that a screen observes. These cover the field
 * slots, a mixed list of row items, five bench slots, the team header, the tactic selector, an ad
 * banner and the loading, content and empty flags. There are two main entry paths.
 * showMasterCatDialog takes an OpenMarketInput and builds priced, editable rows with slots to
 * fill. showLanroTroList takes a ClosedMarketInput and builds scored rows that account for
 * substitutions and valuations. Each path sets the tactic selector, calls postFormation to fill
 * lineupSlots, then builds the list and bench slots and ends by clearing loading. The companion
 * functions are stateless builders that both paths share.
 */
package com.selvoro.cartolafc.lineupview.presenter

import androidx.lifecycle.MutableLiveData
import app.adapter.click.AthleteLineUpViewModel
import app.athlete.viewmodel.AthleteViewModelMapper
import app.buy.PositionToBuy
import app.dialog6.SubstituteBottomSheetViewModel
import app.error2.DefaultErrorPresenter
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import app.lineup.tactic.AddNavigationBundle
import app.push.tasks.ScoredAthleteViewModel
import app.recycler.SubstituteViewModel
import app.share.ShareElements
import app.substitute.SubstitutePositionToAddViewModel
import app.substitutes.SubstituteEmptyPartialViewModel
import app.substitutes.SubstitutePartialsViewModel
import app.valvotec.HeaderValvoTecViewModel
import app.viewmodel2.MinimumToValueItemViewModel
import melvivo.AthleteBottomSheetViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.favorite.addandremove.view.AddAndRemoveState
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel
import com.selvoro.cartolafc.lineup.openmarket.PositionThresholdPrice
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.obratro.repository.sponsored.SponsoredObraTro
import com.selvoro.cartolafc.lineupview.view.bottomsheet.CaptainButtonText
import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MelviVoViewModel
import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MinimumToValueViewModel
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModel
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModelVariantA
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModelVariantB
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModelVariantC
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModelVariantD
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModelVariantE
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModelVariantF
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionViewModel
import com.selvoro.cartolafc.lineupview.view.footballfield.Sector
import com.selvoro.cartolafc.lineupview.view.tacticchangealert.InvalidTacticToLineUpViewModel
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.MatchStatus
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.team.team.Team
import java.io.IOException
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import obratro.ObraTroViewModel
import obratro.SponsoredObraTroViewModel
import spinner.TacticItem
import spinner.TacticsViewModel
import substitution.Substitution
import tactics.Tactic

/**
 * Error handling is inherited from DefaultErrorPresenter, which receives the three views. All
 * screen state lives in the MutableLiveData fields below and is written through .value, which
 * LiveData only allows on the main thread. Most methods replace a whole value each time;
 * showAthleteDetails instead edits the values that were already emitted.
 */
class LineUpPresenterImpl(
    errorView: ErrorView?,
    navigationView: NavigationView?,
    errorSnackBarView: ErrorSnackBarView?
) : DefaultErrorPresenter(errorView, navigationView, errorSnackBarView), LineUpView {

    /**
     * Tactic selector state, written by updateRoundSelection; showRemovedAthletes assigns it to
     * itself so observers receive it again.
     */
    val pitchLayout = MutableLiveData<TacticsViewModel>()
    val favoriteIds = MutableLiveData<List<Int>>()
    val errorVisible = MutableLiveData<Boolean>()
    /**
     * Flat field slots from postFormation, ordered coach (id 6), goalkeeper, defense, midfield,
     * attack by flattenByPosition; presentLoading reads this to decide whether to show the
     * spinner.
     */
    val lineupSlots = MutableLiveData<List<FieldPositionViewModel>>()
    val teamHeader = MutableLiveData<ShareElements>()
    val invalidTactic = MutableLiveData<InvalidTacticToLineUpViewModel>()
    val loading = MutableLiveData<Boolean>()
    val contentVisible = MutableLiveData<Boolean>()
    val adBanner = MutableLiveData<ObraTroViewModel>()
    /**
     * Holds items of many unrelated types (athlete rows, PositionToBuy, separators, substitute
     * rows, ads, headers), so the observer has to dispatch on each item's runtime type.
     */
    val lineupItems = MutableLiveData<List<Any>>()
    /**
     * The five bench slot fields map to position ids 1 (goal), 2 (defenseSlot1), 3 (defenseSlot2),
     * 4 (midfield) and 5 (attack); a null value means no slot is shown for that position.
     */
    val goalSlot = MutableLiveData<FieldBenchPositionViewModel?>()
    val midfieldSlot = MutableLiveData<FieldBenchPositionViewModel?>()
    val defenseSlot2 = MutableLiveData<FieldBenchPositionViewModel?>()
    val defenseSlot1 = MutableLiveData<FieldBenchPositionViewModel?>()
    val attackSlot = MutableLiveData<FieldBenchPositionViewModel?>()
    /**
     * True when any given athlete costs more than the price threshold of its position, as computed
     * by hasAthletePriceAbove.
     */
    val priceExceeded = MutableLiveData<Boolean>()
    val adSlot = MutableLiveData<AdvertisementViewModel?>()
    /**
     * Only hideLoading writes this, and always with true.
     */
    val resetSignal = MutableLiveData<Boolean>()
    /**
     * Set to true by the open path and false by the closed path.
     */
    val emptyState = MutableLiveData<Boolean>()
    val tacticsVisible = MutableLiveData<Boolean>()

    /**
     * Open-path entry point. The order of calls matters: lineupSlots is filled before the list and
     * bench, so presentLoading sees slots on later loads and does not hide the content again.
     */
    override fun showMasterCatDialog(
        input: OpenMarketInput,
        isMinimumToValueVisible: Boolean,
        masterCatLanroTro: List<MasterCatLanroTro>?
    ) {
        // The tactic list passed here is what the selector shows; the selected index is looked up
        // by input.tactic.id.
        val tactics = input.tactics

        // step 1: update tactic selection (enabled here)
        updateRoundSelection(input.tactic.id, tactics, true)
        // Cleared here because a successful load replaces any earlier error display.
        errorVisible.value = false

        val team = input.team
        val isPro = team?.isPro ?: false
        // The open path has no substitutions, so postFormation receives an empty list and a null
        // valuation map.
        val subs = emptyList<Substitution>()
        val proLimit = input.proFavoritesLimit

        // step 2: restore slots (always starting lineup)
        postFormation(
            isStartingLineUp = true,
            athletes = input.athletes,
            captainId = input.captainId,
            tactic = input.tactic,
            positions = input.positions,
            matches = input.matches,
            substitutes = input.substitutes,
            isPro = isPro,
            isMinimumToValueVisible = isMinimumToValueVisible,
            favoriteIds = input.favorites,
            freeLimit = input.freeFavoritesLimit,
            proLimit = proLimit,
            subs = subs,
            substitutesMap = null,
            masterCatLanroTro = masterCatLanroTro
        )

        // step 3: build lineup list
        showMasterCatInfo(input, isMinimumToValueVisible, masterCatLanroTro)

        // step 4: build bench field slots
        showMasterCatList(input, isMinimumToValueVisible, masterCatLanroTro)

        // step 5: update content visible
        contentVisible.value = true

        // step 6: update team header
        updateTeamHeader(team, input.round)

        // step 7: show athletes with price exceeded
        priceExceeded.value = hasAthletePriceAbove(input.substitutes, input.thresholds)

        // step 8: clear advertisement slot
        adSlot.value = null

        // step 9: update empty state
        emptyState.value = true

        // step 10: update loading state
        loading.value = false
    }

    /**
     * Builds lineupItems for the open path: starter rows in position-id order, a separator, one
     * bench row per non-coach tactic position, an optional ad, and finally renumbering of the
     * PositionToBuy placeholders.
     */
    override fun showMasterCatInfo(
        input: OpenMarketInput,
        isMinimumToValueVisible: Boolean,
        masterCatLanroTro: List<MasterCatLanroTro>?
    ) {
        val athletes = input.athletes
        val captain = input.captainId
        val team = input.team
        val isPro = team?.isPro ?: false
        val listItems = ArrayList<Any>()
        val tactic = input.tactic
        val positions = input.positions
        val matches = input.matches
        val favoriteIds = input.favorites
        val freeLimit = input.freeFavoritesLimit
        val proLimit = input.proFavoritesLimit

        // step 1: build starters, one item per slot of the tactic
        val starters = sortedFormationEntries(tactic)
            ?.mapNotNull { pair ->
                val position = findPositionById(positions, pair) ?: return@mapNotNull null
                // Formation entries are (position id, quantity) pairs. An entry whose id is
                // missing from positions is dropped by the mapNotNull above.
                val posAthletes = filterByPosition(athletes, position)
                // Sorting by ascending price matches the order used by postFormation, so list rows
                // and field slots list athletes the same way.
                val sorted = posAthletes.sortedBy { it.price }
                (0 until pair.second).map { index ->
                    try {
                        // An index past the end of the list throws. For example, a quantity of 4
                        // at position 2 with only 2 athletes gives two athlete rows from indexes 0
                        // and 1, and indexes 2 and 3 fall into the catch.
                        val athlete = sorted[index]
                        buildTeamPlayerItem(
                            athlete,
                            captain,
                            findMatchForClub(athlete, matches),
                            isPro,
                            isMinimumToValueVisible,
                            favoriteIds,
                            freeLimit,
                            proLimit,
                            masterCatLanroTro?.firstOrNull { it.athleteId == athlete.id }?.minimumToValue
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        // The id 0 here is a placeholder; step 5 later overwrites it with the
                        // item's final list index.
                        PositionToBuy(0, position.id, position.name)
                    }
                }
            }
            ?.flatten()
            ?: emptyList()
        // Starters are added before the separator, so any ad index counts starter rows from the
        // top.
        listItems.addAll(starters)

        // step 2: add separator
        listItems.add(HeaderValvoTecViewModel(hideHint = false))

        // step 3: build bench
        val bench = sortedFormationEntries(tactic)
            ?.filter { it.second > 0 }
            ?.mapNotNull { pair ->
                val pos = findPositionById(positions, pair) ?: return@mapNotNull null
                // Coach positions get no bench row; a position must also have a quantity above 0
                // in the tactic to get one.
                if (pos.isCoach) null else pos
            }
            ?.mapNotNull { pos ->
                val substituteAthlete = input.substitutes.firstOrNull { it.position.id == pos.id }
                // Only the first substitute with this position id is used; any further substitute
                // at the same position is ignored.
                if (substituteAthlete != null) {
                    val match = findMatchForClub(substituteAthlete, matches)
                    // A null threshold list, or no entry for the position, leaves priceThreshold
                    // null, and isPriceAbove then returns false.
                    val priceThreshold = input.thresholds
                        ?.firstOrNull { it.positionId == substituteAthlete.position.id }
                        ?.priceThreshold
                    val minimumToValue = masterCatLanroTro
                        ?.firstOrNull { substituteAthlete.id == it.athleteId }
                        ?.minimumToValue
                    // Drives both the mapper's warning state and the ic_warning icon passed to
                    // SubstituteViewModel below.
                    val isAbovePrice = isPriceAbove(substituteAthlete, priceThreshold)
                    val isFavorite = favoriteIds.contains(substituteAthlete.id)
                    // This uses the same favorite-state rule as buildMelviVo.
                    val favoriteState = when {
                        // For example, a free team with freeLimit 3 and 3 favorites gets
                        // OnLimitFree(3) for a non-favorite athlete; with 2 favorites it gets
                        // Dismissed, and an athlete already favorited always gets Reset.
                        isFavorite -> AddAndRemoveState.Reset.INSTANCE
                        isPro -> if (favoriteIds.size < proLimit) AddAndRemoveState.Dismissed.INSTANCE
                        else AddAndRemoveState.OnLimitPro(proLimit)
                        else -> if (favoriteIds.size < freeLimit) AddAndRemoveState.Dismissed.INSTANCE
                        else AddAndRemoveState.OnLimitFree(freeLimit)
                    }
                    // The row's id is the substitute's athlete id; the warning icon resource is
                    // null when the price is not above the threshold.
                    SubstituteViewModel(
                        substituteAthlete.id,
                        AthleteViewModelMapper.createViewModel(
                            substituteAthlete,
                            match?.houseClub?.name,
                            match?.houseClub?.crest?.size60,
                            match?.visitingClub?.name,
                            match?.visitingClub?.crest?.size60,
                            isPro,
                            isMinimumToValueVisible,
                            isAbovePrice,
                            minimumToValue
                        ),
                        FavoriteViewModel(isFavorite, favoriteState),
                        if (isAbovePrice) R.drawable.ic_warning else null
                    )
                } else {
                    // isPositionFull is true only when the number of starters at this position
                    // equals the tactic quantity exactly. That value is passed through as the
                    // row's flag and also picks ic_plus over ic_plus_verde.
                    val hasAvailableSlot = isPositionFull(pos, athletes, tactic)
                    // The bundle carries the position id and name so that tapping the row can
                    // navigate to adding an athlete for this position.
                    val navBundle = AddNavigationBundle(pos.id, pos.name)
                    SubstitutePositionToAddViewModel(
                        pos.id,
                        pos.name,
                        hasAvailableSlot,
                        if (hasAvailableSlot) R.drawable.ic_plus else R.drawable.ic_plus_verde,
                        navBundle
                    )
                }
            }
            ?: emptyList()
        // insertAdvertisement runs after the bench rows are added, so its index is measured
        // against the full list of starters, separator and bench.
        listItems.addAll(bench)

        // step 4: insert ad if needed
        insertAdvertisement(input.advertisement, team?.isPro, listItems)

        // step 5: number each PositionToBuy with its index in the list
        val finalList = listItems.mapIndexed { index, item ->
            if (item is PositionToBuy) item.id = index
            // mapIndexed keeps the same objects and mutates each PositionToBuy's id to its
            // position in the final list, ad included. For example, if an ad is inserted at index
            // 2, a placeholder that was at index 3 now sits at index 4 and gets id 4.
            item
        }

        // step 6: emit
        lineupItems.value = finalList
    }

    /**
     * Fills the five open-path bench slots. return@forEach works as a continue, so a position id
     * outside 1 to 5 is skipped, and a slot whose position is absent from input.positions keeps
     * whatever value it had before.
     */
    override fun showMasterCatList(
        input: OpenMarketInput,
        isMinimumToValueVisible: Boolean,
        masterCatLanroTro: List<MasterCatLanroTro>?
    ) {
        input.positions.forEach { position ->
            val team = input.team
            val substitutes = input.substitutes
            val slotLiveData = when (position.id) {
                1 -> goalSlot
                2 -> defenseSlot1
                3 -> defenseSlot2
                4 -> midfieldSlot
                5 -> attackSlot
                else -> return@forEach
            }
            // The slot shows the first substitute at this position, or null, in which case
            // buildSlotItem decides whether an empty slot or no slot appears.
            val athlete = findAthleteAtPosition(substitutes, position)
            val isPro = team?.isPro ?: false
            slotLiveData.value = buildSlotItem(
                input.athletes,
                athlete,
                input.tactic,
                position,
                input.thresholds,
                input.captainId,
                input.matches,
                isPro,
                isMinimumToValueVisible,
                input.favorites,
                input.freeFavoritesLimit,
                input.proFavoritesLimit,
                masterCatLanroTro
            )
        }
    }

    /**
     * Builds the sponsored banner model. The sponsored part is null when sponsoredLineUp is null,
     * and the ad part needs both the availability flag and a non-null config.
     */
    override fun showSponsoredLineUp(
        isFirstRound: Boolean,
        sponsoredLineUp: SponsoredObraTro?,
        isSponsoredLineupAdAvailable: Boolean,
        advertisement: AdvertisementConfig?,
        currentRound: Int,
        obraTroRound: Int?,
        isGamificationAvailable: Boolean,
        gameficationScreenTitle: String?
    ) {
        // The fourth argument is true when obraTroRound is null or below currentRound,
        // gamification is available and the title is non-null. For example, obraTroRound 5 with
        // currentRound 5 gives false, while obraTroRound 4 gives true.
        adBanner.value = ObraTroViewModel(
            isFirstRound,
            sponsoredLineUp?.run {
                SponsoredObraTroViewModel(id, image, urlLink, accessibilityHeader, accessibilityContent, accessibilityClose)
            },
            if (isSponsoredLineupAdAvailable && advertisement != null) {
                AdvertisementViewModel.Builder().apply {
                    config = advertisement
                }.build()
            } else null,
            obraTroRound?.let { it < currentRound } != false &&
                isGamificationAvailable && gameficationScreenTitle != null,
            currentRound
        )
    }

    override fun showAthletesWithLimits(
        athletes: List<Athlete>,
        priceThreshold: List<PositionThresholdPrice>?
    ) {
        priceExceeded.value = hasAthletePriceAbove(athletes, priceThreshold)
    }

    /**
     * Joins the nicknames of every athlete across all pairs with " e ". For example, athletes A
     * and B produce the message "Você precisa vender A e B" ("You need to sell A and B"); the
     * position id and pairs are passed along unchanged.
     */
    override fun showRemovedAthletes(positionId: Int, athletes: List<Pair<Int, List<Athlete>>>, isPro: Boolean) {
        val names = athletes.flatMap { it.second }.joinToString(" e ") { athlete -> athlete.nickName }
        invalidTactic.value = InvalidTacticToLineUpViewModel(
            "Você precisa vender $names",
            isPro,
            athletes,
            positionId
        )
        // Assigning the current value back makes LiveData notify its observers again, even though
        // the tactic data itself is unchanged.
        pitchLayout.value = pitchLayout.value
    }

    /**
     * Only sends resetSignal; the loading flag is not changed here.
     */
    override fun hideLoading() {
        resetSignal.value = true
    }

    /**
     * The spinner is shown and the content hidden only while no field slots exist, so a reload
     * over an existing lineup keeps the old content visible. hideError runs in both cases.
     */
    override fun presentLoading() {
        if (lineupSlots.value.isNullOrEmpty()) {
            loading.value = true
            contentVisible.value = false
        }
        hideError()
    }

    /**
     * The inherited presentError handles the error display; afterwards both the spinner and the
     * content are hidden.
     */
    override fun presentError(e: IOException) {
        super.presentError(e)
        loading.value = false
        contentVisible.value = false
    }

    /**
     * Removes the athlete from both the field and the list, putting an empty slot or a
     * PositionToBuy in the same index. Each emitted list is a mutable copy of the old value.
     */
    override fun showAthleteDetails(athlete: Athlete) {
        // step 1: replace the athlete's field slot with an empty one
        val slots = lineupSlots.value?.toMutableList()
        if (slots != null) {
            // indexOfFirst returns -1 when the athlete is not on the field; the copied list is
            // still emitted unchanged in that case.
            val idx = slots.indexOfFirst { it.athleteId == athlete.id }
            if (idx != -1) {
                slots.removeAt(idx)
                slots.add(idx, buildEmptyPlayerItem(athlete.position))
            }
            lineupSlots.value = slots
        }

        // step 2: update lineup list (mark as buy)
        val items = lineupItems.value?.toMutableList()
        if (items != null) {
            // Only open-path AthleteLineUpViewModel rows can match, so a closed-path list is
            // re-emitted without changes.
            val listIdx = items.indexOfFirst { it is AthleteLineUpViewModel && it.athleteId == athlete.id }
            if (listIdx != -1) {
                items.removeAt(listIdx)
                val position = athlete.position
                // The new placeholder's id is its list index, which keeps the numbering used by
                // showMasterCatInfo's step 5.
                items.add(listIdx, PositionToBuy(listIdx, position.id, position.name))
            }
            lineupItems.value = items
        }
    }

    /**
     * Closed-path entry point. The tactic selector is dimmed, the field shows scored athletes with
     * switched-in substitutes, and the list carries starters, an optional ad, a separator, bench
     * rows and a top header. It then updates the bench slots, header, sticky ad and flags.
     */
    override fun showLanroTroList(
        input: ClosedMarketInput,
        masterCatLanroTro: List<MasterCatLanroTro>?
    ) {
        val tactics = input.tactics
        val tactic = input.tactic

        // step 1: update tactic selection (disabled here)
        updateRoundSelection(tactic.id, tactics, false)
        // Cleared because a successful load replaces any earlier error display.
        errorVisible.value = false

        val team = input.team
        val isPro = team?.isPro ?: false
        val subs = input.substitutions
        // valuationMap is keyed by athlete id. The favorite, limit and minimum-to-value arguments
        // passed to postFormation below are not read by its closed branch.
        val substitutesMap = input.valuationMap

        // step 2: restore slots
        postFormation(
            isStartingLineUp = false,
            athletes = input.athletesWithScore,
            captainId = input.captainId,
            tactic = tactic,
            positions = input.positions,
            matches = input.matches,
            substitutes = input.substitutes,
            isPro = isPro,
            isMinimumToValueVisible = false,
            favoriteIds = emptyList(),
            freeLimit = 0,
            proLimit = 0,
            subs = subs,
            substitutesMap = substitutesMap,
            masterCatLanroTro = masterCatLanroTro
        )

        // step 3: show closed market list
        val listItems = ArrayList<Any>()
        // substitutes are the reserve athletes, while subs are the Substitution records that link
        // a switchedOut starter to a switchedIn reserve.
        val substitutes = input.substitutes
        val matches = input.matches
        val athletes = input.athletesWithScore
        val captain = input.captainId

        // starters, each one replaced by the substitute that switched in for it
        sortedFormationEntries(tactic)
            ?.mapNotNull { (posId, _) ->
                athletes
                    .filter { it.position.id == posId }
                    .sortedBy { it.price }
                    .map { athlete -> athlete to findSwitchedInAthlete(athlete, substitutes, subs) }
                    .map { (athlete, switchedAthlete) ->
                        val displayAthlete = switchedAthlete ?: athlete
                        // Unlike the open path, rows here come only from athletes that exist, so
                        // no buy placeholders appear and the row count per position does not
                        // follow the tactic quantity. The row shows the switched-in reserve when
                        // there is one, otherwise the starter.
                        val match = findMatchForClub(displayAthlete, matches)
                        val isSwitchedIn = switchedAthlete != null
                        // The valuation is read for the athlete actually shown, which is the
                        // reserve when one switched in.
                        val valuation = substitutesMap?.get(switchedAthlete?.id ?: athlete.id)
                        val isCaptain = captain != null && displayAthlete.id == captain
                        // A row counts as not scored only when its match is FINISHED and the score
                        // is null; with no match, UNKNOW is used and the result is false.
                        val isAthleteInTestimony = isNotScored(displayAthlete, match?.status ?: MatchStatus.UNKNOW)
                        // The captain's variance color is green for a positive score, gray for
                        // zero or null and red for a negative one; non-captains get null. For
                        // example, a score of -1.5 gives red here and ic_captain_down below.
                        val varianceColor = if (isCaptain) {
                            val score = displayAthlete.score?.toDouble()
                            when {
                                score == null -> R.color.gray
                                score > 0.0 -> R.color.green_04
                                score == 0.0 -> R.color.gray
                                else -> R.color.red
                            }
                        } else null
                        val varianceIcon = if (isCaptain) {
                            val score = displayAthlete.score?.toDouble()
                            when {
                                score != null && score > 0.0 -> R.drawable.ic_captain_up
                                score != null && score < 0.0 -> R.drawable.ic_captain_down
                                else -> R.drawable.ic_captain_equal
                            }
                        } else null
                        // Not-scored rows use alpha 128 instead of 255. The main score color is
                        // gray for the captain and comes from scoreColorRes for everyone else.
                        ScoredAthleteViewModel(
                            displayAthlete.id,
                            isCaptain,
                            !displayAthlete.position.isCoach,
                            displayAthlete.photoUrl,
                            isAthleteInTestimony,
                            if (isAthleteInTestimony) 128 else 255,
                            displayAthlete.nickName,
                            displayAthlete.position.abbreviation,
                            displayAthlete.position.name,
                            displayAthlete.club.name,
                            displayAthlete.average.formatDecimal().orLongDash(),
                            displayAthlete.price.formatDecimal().orLongDash(),
                            displayAthlete.priceVariance.formatDecimal().orLongDash(),
                            (displayAthlete.score?.let { it.formatFloat() }).orLongDash(),
                            if (isCaptain) (displayAthlete.captainScore?.let { it.formatFloat() }).orLongDash() else null,
                            if (isCaptain) R.color.gray else scoreColorRes(displayAthlete),
                            varianceColor,
                            varianceIcon,
                            isSwitchedIn,
                            isAthleteInTestimony,
                            isPro || displayAthlete.position.id == 6,
                            (valuation?.let { abs(it).formatDecimal() }).orLongDash(),
                            when {
                                // A valuation of exactly 0 counts as non-negative, so it gets the
                                // green icon, and toPriceFlag returns true for it; a missing
                                // valuation gives resource 0 and a null flag.
                                valuation == null -> 0
                                valuation >= 0 -> R.drawable.cartoletas_variacao_verde
                                else -> R.drawable.cartoletas_variacao_vermelho
                            },
                            toPriceFlag(valuation)
                        )
                    }
            }
            ?.flatten()
            ?.also { listItems.addAll(it) }

        // step 4: add advertisement if needed
        insertAdvertisement(input.advertisement, team?.isPro, listItems)

        // step 5: add bench separator
        listItems.add(HeaderValvoTecViewModel(hideHint = false))

        // step 6: add bench items (position slots); a substituted position shows the starter that left
        val isProOrNull = team?.isPro
        // A bench row for each position with id 1 to 5. When a substitution happened at the
        // position, the row shows the starter who was switched out rather than the reserve, and
        // hasSubstitutePosition marks it as switched out.
        input.positions.forEach { position ->
            val isSubstitutedPosition = subs.any { it.positionId == position.id }
            // This default is the first reserve at the position; it is replaced below only for
            // substituted positions.
            var matchAthlete = substitutes.firstOrNull { it.position.id == position.id }
            if (isSubstitutedPosition) {
                // Takes the first starter whose id is among the switchedOut ids of this position's
                // substitutions. If none is found, the row becomes an empty slot item.
                matchAthlete = athletes.firstOrNull { ath ->
                    ath.id in subs
                        .filter { it.positionId == position.id }
                        .map { it.switchedOut.id }
                }
            }
            val athleteMatch = matchAthlete?.let { findMatchForClub(it, matches) }
            // Ids outside 1 to 5, such as 6, add no bench row.
            when (position.id) {
                in 1..5 -> addSlotItem(
                    matchAthlete,
                    position,
                    captain,
                    hasSubstitutePosition(position.id, subs),
                    listItems,
                    athleteMatch,
                    isProOrNull,
                    substitutesMap
                )
                else -> Unit
            }
        }

        // step 7: minimum-to-value header on top of a non-empty list
        if (listItems.isNotEmpty()) {
            // The header goes in at index 0 after the ad was placed, so the ad ends up one index
            // lower than its configured position. For example, position 2 becomes index 3.
            listItems.add(0, MinimumToValueItemViewModel(!isPro))
        }

        // step 8: emit closed market list
        lineupItems.value = listItems

        // step 9: update bench field slots
        input.positions.forEach { position ->
            val slotLiveData = when (position.id) {
                // The same id-to-slot mapping as showMasterCatList, but built with
                // buildFootballFieldSlot, which accounts for substitutions.
                1 -> goalSlot
                2 -> defenseSlot1
                3 -> defenseSlot2
                4 -> midfieldSlot
                5 -> attackSlot
                else -> return@forEach
            }
            // The slot starts from the first reserve at the position; buildFootballFieldSlot may
            // instead show the starter that reserve replaced.
            val athlete = findAthleteAtPosition(substitutes, position)
            slotLiveData.value = buildFootballFieldSlot(
                athletes, athlete, tactic, position, subs, matches
            )
        }

        // step 10: update content visible
        contentVisible.value = true

        // step 11: update team header
        updateTeamHeader(team, input.round)

        // step 12: show sticky advertisement for non-pro teams
        val advertisementSticky = input.advertisementSticky
        // The sticky ad appears only when the input asks for it, the team exists and is not pro,
        // and the sticky config is non-null with isSticky true; otherwise adSlot is cleared to
        // null.
        adSlot.value = if (input.shouldShowStickyAd && team != null && !team.isPro &&
            advertisementSticky != null && advertisementSticky.isSticky == true
        ) {
            // Athletes with position id 6 are left out of all the targeting lists below.
            val list = athletes.filter { it.position.id != 6 }
            // Each remaining athlete maps to the first match involving its club, or null. This
            // keeps matchesList aligned index for index with list.
            val matchesList = list.map { ath ->
                matches.firstOrNull { it.houseClub.id == ath.club.id || it.visitingClub.id == ath.club.id }
            }
            AdvertisementViewModel.Builder().apply {
                // Athletes without a match are filtered out, but duplicates remain. For example,
                // two athletes from the same club add the same match id twice.
                matchIds = matchesList.map { it?.id ?: -1 }.filter { it != -1 }
                // Uses the first athlete's match only, so this is null when that athlete has no
                // match, even if later athletes do.
                leagueId = matchesList.firstOrNull()?.championshipId
                athleteIds = list.map { it.id }
                athleteNames = list.map { it.nickName }
                positionNames = list.map { it.position.name }
                clubNames = list.map { it.club.name }
                clubIds = list.map { it.club.id }
                config = advertisementSticky
            }.build()
        } else null

        // step 13: update empty state
        emptyState.value = false

        // step 14: update loading state
        loading.value = false

        // step 15: update tactics visible
        tacticsVisible.value = true
    }

    /**
     * Fills lineupSlots. On the open path, each tactic quantity is filled with price-sorted
     * athletes, and empty buy slots fill any shortfall. On the closed path, each starter becomes a
     * scored slot, showing the reserve that switched in for it when there is one. Groups are keyed
     * by position id and ordered by flattenByPosition.
     */
    fun postFormation(
        isStartingLineUp: Boolean,
        athletes: List<Athlete>,
        captainId: Int?,
        tactic: Tactic,
        positions: List<Position>,
        matches: List<Match>,
        substitutes: List<Athlete>,
        isPro: Boolean,
        isMinimumToValueVisible: Boolean,
        favoriteIds: List<Int>,
        freeLimit: Int,
        proLimit: Int,
        subs: List<Substitution>,
        substitutesMap: Map<Int, Double>?,
        masterCatLanroTro: List<MasterCatLanroTro>?
    ) {
        // Keys are position ids. flattenByPosition reads only keys 1 to 6, in its own fixed order,
        // so the tactic's order does not matter and any other key is dropped.
        val lineup = LinkedHashMap<Int, List<FieldPositionViewModel>>()

        // Only the open path passes true.
        if (isStartingLineUp) {
            // step 1: build starters from tactic quantities, empty slots where athletes are missing
            tactic.quantitiesByPosition?.forEach { pair ->
                val position = findPositionById(positions, pair) ?: return@forEach
                // A position missing from positions skips the whole entry, so that group gets no
                // slots at all.
                val posAthletes = filterByPosition(athletes, position)
                val quantity = pair.second
                val slots = ArrayList<FieldPositionViewModel>()
                // Sorted by ascending price, the same order as the list rows.
                val sorted = posAthletes.sortedBy { it.price }
                for (i in 0 until quantity) {
                    // Indexes past the available athletes throw and become empty slots. For
                    // example, a quantity of 3 with 1 athlete gives one player slot and two empty
                    // ones.
                    val slot = try {
                        val athlete = sorted[i]
                        buildPlayerItem(
                            athlete = athlete,
                            captainId = captainId,
                            match = findMatchForClub(athlete, matches),
                            isPro = isPro,
                            isMinimumToValueVisible = isMinimumToValueVisible,
                            favoriteIds = favoriteIds,
                            freeLimit = freeLimit,
                            proLimit = proLimit,
                            minimumToValue = masterCatLanroTro?.firstOrNull { athlete.id == it.athleteId }?.minimumToValue
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        buildEmptyPlayerItem(position)
                    }
                    slots.add(slot)
                }
                // A repeated position id in the tactic would overwrite the earlier group.
                lineup[position.id] = slots
            }
        } else {
            // step 2: build scored starters, each one replaced by the substitute that switched in for it
            tactic.quantitiesByPosition?.forEach { pair ->
                val posId = pair.first
                // The closed branch does not look up positions or use the quantity; it maps each
                // starter at the position to one slot.
                lineup[posId] = athletes
                    .filter { it.position.id == posId }
                    .sortedBy { it.price }
                    .map { athlete ->
                        val switchedAthlete = findSwitchedInAthlete(athlete, substitutes, subs)
                        val displayAthlete = switchedAthlete ?: athlete
                        // The match belongs to the displayed athlete, which is the reserve when
                        // one switched in.
                        val match = findMatchForClub(switchedAthlete ?: athlete, matches)
                        val isSwitchedIn = switchedAthlete != null
                        // Looked up by the displayed athlete's id, matching the closed list rows.
                        val valuation = substitutesMap?.get(switchedAthlete?.id ?: athlete.id)
                        val isCaptain = captainId != null && displayAthlete.id == captainId
                        val inTestimony = isNotScored(displayAthlete, match?.status ?: MatchStatus.UNKNOW)
                        // The captain's slot shows captainScore instead of score.
                        val pointsText = ((if (isCaptain) displayAthlete.captainScore else displayAthlete.score)
                                ?.let { it.formatFloat() }).orLongDash()
                        val priceFlag = toPriceFlag(valuation)
                        // Unlike the list rows, this also needs a non-null valuation before the
                        // valuation is shown.
                        val showValuation = (isPro || displayAthlete.position.id == 6) && valuation != null
                        val valuationIcon = when {
                            valuation == null -> 0
                            valuation >= 0 -> R.drawable.cartoletas_variacao_verde
                            else -> R.drawable.cartoletas_variacao_vermelho
                        }
                        // Builds the spoken tail of the description. A not-scored athlete gets "
                        // Não entrou em campo." and a "---" points text gets " Pontuação
                        // indefinida.". Otherwise the points are followed by a sentence chosen by
                        // the price flag, and a null flag adds nothing.
                        val scoreMessage = when {
                            inTestimony -> " Não entrou em campo."
                            pointsText == "---" -> " Pontuação indefinida."
                            else -> " Pontuação: $pointsText." +
                                when (priceFlag) {
                                    true -> " Atingiu o mínimo para valorizar."
                                    false -> " Não atingiu o mínimo para valorizar."
                                    else -> ""
                                }
                        }
                        // The full description reads as nickname, position and club, then optional
                        // captain and switched-in sentences, then the score message.
                        val description = "${displayAthlete.nickName}, ${displayAthlete.position.name} do " +
                            "${displayAthlete.club.name}." +
                            (if (isCaptain) " Capitão do seu time." else "") +
                            (if (isSwitchedIn) " Substituiu jogador." else "") +
                            scoreMessage
                        // Not-scored slots use alpha 128 instead of 255, the same rule as the list
                        // rows.
                        FieldPositionViewModel.FieldPositionViewModelVariantB(
                            displayAthlete.id,
                            displayAthlete.position.id,
                            displayAthlete.shortName,
                            isCaptain,
                            false,
                            !displayAthlete.position.isCoach,
                            displayAthlete.club.crests.url60x60.orEmpty(),
                            statusIconRes(displayAthlete.status),
                            true,
                            pointsText,
                            scoreColorRes(displayAthlete),
                            displayAthlete.photoUrl,
                            R.drawable.ic_escudo_padrao,
                            description,
                            false,
                            displayAthlete.position.toSector(),
                            null,
                            inTestimony,
                            isSwitchedIn,
                            if (inTestimony) 128 else 255,
                            showValuation,
                            valuationIcon
                        )
                    }
            }
        }

        // step 3: flatten into single list for the field, then emit
        lineupSlots.value = flattenByPosition(lineup)
    }

    /**
     * A null team gives empty URLs and pro false. For example, round 12 gives "Rodada #12", and a
     * null round gives an empty label.
     */
    fun updateTeamHeader(team: Team?, round: Int?) {
        teamHeader.value = ShareElements(
            team?.crest?.pngUrl.orEmpty(),
            team?.profilePhotoUrl.orEmpty(),
            if (round != null) "Rodada #$round" else "",
            team?.isPro ?: false
        )
    }

    /**
     * The selector is drawn at alpha 1.0 when enabled and 0.5 when disabled. The selected index is
     * -1 when selectedId is not among the tactics.
     */
    fun updateRoundSelection(selectedId: Int, tactics: List<Tactic>, visible: Boolean) {
        pitchLayout.value = TacticsViewModel(
            if (visible) 1.0f else 0.5f,
            tactics.indexOfFirst { it.id == selectedId },
            tactics.map { t -> TacticItem(t.id, t.name) },
            visible
        )
    }

    companion object {

        /**
         * Ids 2 and 3 share the defense sector; every other id, including 6, maps to SIDE.
         */
        fun Position.toSector(): Sector = when (id) {
            1 -> Sector.GOAL
            2, 3 -> Sector.DEFENSE
            4 -> Sector.MID
            5 -> Sector.ATTACK
            else -> Sector.SIDE
        }

        /**
         * Builds an open-path field slot: a price label, a description ending in the price and
         * "cartoletas", and a bottom sheet holding buildMelviVo's detail plus the captain button
         * choice.
         */
        fun buildPlayerItem(
            athlete: Athlete,
            captainId: Int?,
            match: Match?,
            isPro: Boolean,
            isMinimumToValueVisible: Boolean,
            favoriteIds: List<Int>,
            freeLimit: Int,
            proLimit: Int,
            minimumToValue: Double?
        ): FieldPositionViewModel.FieldPositionViewModelVariantA {
            val isCaptain = captainId != null && captainId == athlete.id
            val price = athlete.price.formatDecimal()
            val detail = buildMelviVo(
                athlete = athlete,
                captainId = captainId,
                match = match,
                isPro = isPro,
                isMinimumToValueVisible = isMinimumToValueVisible,
                favoriteIds = favoriteIds,
                freeLimit = freeLimit,
                proLimit = proLimit,
                minimumToValue = minimumToValue
            )
            // Position id 6 gets no captain button; otherwise the button sets the captain unless
            // this athlete already is the captain, in which case it removes them.
            val captainButtonText = when {
                athlete.position.id == 6 -> null
                captainId == null || captainId != athlete.id -> CaptainButtonText.SET_CAPTAIN
                else -> CaptainButtonText.REMOVE_CAPTAIN
            }
            val description = "${athlete.nickName}, ${athlete.position.name} do ${athlete.club.name}." +
                (if (isCaptain) " Capitão do seu time." else "") + " " + price + " cartoletas"
            return FieldPositionViewModel.FieldPositionViewModelVariantA(
                athlete.id,
                athlete.position.id,
                athlete.shortName,
                isCaptain,
                true,
                !athlete.position.isCoach,
                athlete.club.crests.url60x60.orEmpty(),
                statusIconRes(athlete.status),
                true,
                "C$" + athlete.price.formatDecimal(),
                R.color.white,
                athlete.photoUrl,
                R.drawable.ic_escudo_padrao,
                description,
                true,
                athlete.position.toSector(),
                AthleteBottomSheetViewModel(detail, captainButtonText)
            )
        }

        /**
         * A placeholder slot with id 0 and an add icon. Its label is the position abbreviation
         * uppercased with the default locale, so the result follows the device's locale rules.
         */
        fun buildEmptyPlayerItem(position: Position): FieldPositionViewModel.FieldPositionViewModelVariantC {
            return FieldPositionViewModel.FieldPositionViewModelVariantC(
                0,
                position.id,
                position.abbreviation.uppercase(Locale.getDefault()),
                false,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                R.drawable.ic_add_verde,
                "Escalar um ${position.name}",
                false,
                position.toSector(),
                null
            )
        }

        fun filterByPosition(athletes: List<Athlete>, position: Position): List<Athlete> =
            athletes.filter { it.position.id == position.id }

        /**
         * Matches on the first element of the pair (the position id); the quantity is ignored.
         */
        fun findPositionById(positions: List<Position>, slot: Pair<Int, Int>): Position? =
            positions.firstOrNull { slot.first == it.id }

        /**
         * A null score gets vermelho_cartoletas_variacao, whereas the captain variance color
         * treats a null score as gray. Zero is gray and negative is red.
         */
        fun scoreColorRes(athlete: Athlete): Int {
            val score = athlete.score ?: return R.color.vermelho_cartoletas_variacao
            val value = score.toDouble()
            return when {
                value > 0.0 -> R.color.green_04
                value == 0.0 -> R.color.gray
                else -> R.color.red
            }
        }

        /**
         * Null when the tactic has no quantities, which makes callers fall back to an empty list.
         * Sorting by position id puts the coach (id 6) last, unlike the field order.
         */
        fun sortedFormationEntries(tactic: Tactic): List<Pair<Int, Int>>? =
            tactic.quantitiesByPosition?.sortedBy { it.first }

        /**
         * Zero counts as true. For example, 0.0 gives true, -0.1 gives false and null gives null.
         */
        fun toPriceFlag(price: Double?): Boolean? = when {
            price == null -> null
            price >= 0 -> true
            else -> false
        }

        /**
         * Ids 2, 6 and 7 have their own icons; every other status id gets the closed icon.
         */
        fun statusIconRes(status: Status): Int = when (status.id) {
            2 -> R.drawable.ic_home_game_in_progress
            6 -> R.drawable.ic_athlete_in_testimony
            7 -> R.drawable.ic_athlete_opened
            else -> R.drawable.ic_athlete_closed
        }

        /**
         * Appends one closed-path bench row. A filled row shows the score and valuation; the
         * switched-out flag is passed once as is and once negated. A null athlete adds an empty
         * row for the position.
         */
        fun addSlotItem(
            athleteAtSlot: Athlete?,
            position: Position,
            captainId: Int?,
            isSwitchedOut: Boolean,
            list: MutableList<Any>,
            slotMatch: Match?,
            isPro: Boolean?,
            substitutesMap: Map<Int, Double>?
        ) {
            list.add(
                if (athleteAtSlot != null) {
                    // filled slot — show scored athlete
                    val playerHasNotScored = isNotScored(athleteAtSlot, slotMatch?.status ?: MatchStatus.UNKNOW)
                    // The valuation is visible when the team is pro or the position id is 6. Zero
                    // counts as green, and a missing valuation gives resource 0.
                    val valuation = substitutesMap?.get(athleteAtSlot.id)
                    val isCaptain = captainId != null && athleteAtSlot.id == captainId
                    SubstitutePartialsViewModel(
                        athleteAtSlot.id,
                        athleteAtSlot.nickName,
                        athleteAtSlot.position.abbreviation.uppercase(),
                        athleteAtSlot.position.name,
                        athleteAtSlot.club.name,
                        athleteAtSlot.photoUrl,
                        (athleteAtSlot.score?.let { it.formatFloat() }).orLongDash(),
                        !athleteAtSlot.position.isCoach,
                        isCaptain,
                        isSwitchedOut,
                        !isSwitchedOut,
                        playerHasNotScored,
                        if (playerHasNotScored) 128 else 255,
                        isPro == true || athleteAtSlot.position.id == 6,
                        (valuation?.let { abs(it).formatDecimal() }).orLongDash(),
                        when {
                            valuation == null -> 0
                            valuation >= 0 -> R.drawable.ic_green_cartoletas_empty
                            else -> R.drawable.ic_red_cartoletas_empty
                        },
                        toPriceFlag(valuation)
                    )
                } else {
                    // empty slot
                    SubstituteEmptyPartialViewModel(position.id, position.name)
                }
            )
        }

        /**
         * Builds the athlete detail model shared by field slots and bench slots. It combines the
         * status color, a "HOME X AWAY" match label, price, score, average, the variance color and
         * arrow, the minimum-to-value block and the favorite state.
         */
        fun buildMelviVo(
            athlete: Athlete,
            captainId: Int?,
            match: Match?,
            isPro: Boolean,
            isMinimumToValueVisible: Boolean,
            favoriteIds: List<Int>,
            freeLimit: Int,
            proLimit: Int,
            minimumToValue: Double?
        ): MelviVoViewModel {
            // Locked only when the team is not pro and the flag is off. For example, a free team
            // with the flag on still sees the value, and a missing value shows through orLongDash.
            val minimumToValueViewModel: MinimumToValueViewModel = if (!isPro && !isMinimumToValueVisible) {
                MinimumToValueViewModel.LockedViewModel(null, true)
            } else {
                MinimumToValueViewModel.ValueViewModel((minimumToValue?.let { it.formatDecimal() }).orLongDash())
            }
            // A pro team compares its favorite count with proLimit, a free team with freeLimit; an
            // athlete already favorited gets Reset regardless of the limits.
            val isFavorite = favoriteIds.contains(athlete.id)
            val favoriteState = when {
                isFavorite -> AddAndRemoveState.Reset.INSTANCE
                isPro -> if (favoriteIds.size < proLimit) AddAndRemoveState.Dismissed.INSTANCE
                else AddAndRemoveState.OnLimitPro(proLimit)
                else -> if (favoriteIds.size < freeLimit) AddAndRemoveState.Dismissed.INSTANCE
                else AddAndRemoveState.OnLimitFree(freeLimit)
            }
            // Status id 2 gets the in-game color, id 7 the opened color, and any other id the
            // closed color.
            return MelviVoViewModel(
                athlete.status.name,
                when (athlete.status.id) {
                    2 -> R.color.dialog_athlete_status_in_game
                    7 -> R.color.dialog_athlete_status_opened
                    else -> R.color.dialog_athlete_status_closed
                },
                athlete.photoUrl,
                captainId != null && athlete.id == captainId,
                (match?.houseClub?.abbreviation?.uppercase(Locale.getDefault())).orLongDash() + " X " +
                    (match?.visitingClub?.abbreviation?.uppercase(Locale.getDefault())).orLongDash(),
                athlete.id,
                athlete.nickName,
                athlete.position.abbreviation.uppercase(Locale.getDefault()),
                athlete.club.name.orLongDash(),
                athlete.club.crests.url60x60.orEmpty(),
                "C$ " + athlete.price.formatDecimal().orLongDash(),
                athlete.score?.let { it.formatFloat() } ?: "0.00",
                athlete.average.formatDecimal(),
                athlete.priceVariance.formatDecimal(),
                when {
                    // A zero price variance gets gray and no arrow; a positive one gets green with
                    // the green arrow, a negative one red with the red arrow.
                    athlete.priceVariance > 0.0 -> R.color.green_04
                    athlete.priceVariance == 0.0 -> R.color.gray
                    else -> R.color.red
                },
                when {
                    athlete.priceVariance < 0.0 -> R.drawable.ic_red_arrow
                    athlete.priceVariance > 0.0 -> R.drawable.ic_green_arrow
                    else -> null
                },
                minimumToValueViewModel,
                FavoriteViewModel(isFavorite, favoriteState)
            )
        }

        /**
         * Builds an open-path bench slot. A reserve becomes variant A (warning color) when its
         * price is above the position threshold, otherwise variant B. Without a reserve, the slot
         * is empty, or null when the tactic has no quantity for the position.
         */
        fun buildSlotItem(
            athletesAtMarket: List<Athlete>,
            athleteAtSlot: Athlete?,
            tactic: Tactic,
            position: Position,
            priceThresholds: List<PositionThresholdPrice>?,
            captainId: Int?,
            matches: List<Match>,
            isPro: Boolean,
            isMinimumToValueVisible: Boolean,
            favoriteIds: List<Int>,
            freeLimit: Int,
            proLimit: Int,
            masterCatLanroTro: List<MasterCatLanroTro>?
        ): FieldBenchPositionViewModel? {
            if (athleteAtSlot != null) {
                // filled reserve slot, flagged when it costs more than the position's threshold
                val isAbovePrice = isPriceAbove(athleteAtSlot, getOpenMarketPrice(athleteAtSlot, priceThresholds))
                val slotMatch = findMatchForClub(athleteAtSlot, matches)
                val minimumToValue = masterCatLanroTro
                    ?.firstOrNull { it.athleteId == athleteAtSlot.id }
                    ?.minimumToValue
                val detail = buildMelviVo(
                    athlete = athleteAtSlot,
                    captainId = captainId,
                    match = slotMatch,
                    isPro = isPro,
                    isMinimumToValueVisible = isMinimumToValueVisible,
                    favoriteIds = favoriteIds,
                    freeLimit = freeLimit,
                    proLimit = proLimit,
                    minimumToValue = minimumToValue
                )
                // The bottom sheet carries the detail plus a navigation bundle for the reserve's
                // position.
                val bottomSheet = SubstituteBottomSheetViewModel(
                    detail,
                    AddNavigationBundle(athleteAtSlot.position.id, athleteAtSlot.position.name)
                )
                val price = athleteAtSlot.price.formatDecimal()
                val description = "${athleteAtSlot.name}, ${athleteAtSlot.position.name} do ${athleteAtSlot.club.name}"
                // Both variants share the price label and status icon; they differ in the warning
                // flag, the text color and the spoken description.
                return if (isAbovePrice) {
                    FieldBenchPositionViewModelVariantA(
                        athleteAtSlot.id,
                        athleteAtSlot.position.abbreviation,
                        athleteAtSlot.shortName,
                        athleteAtSlot.club.crests.url30x30.orEmpty(),
                        true,
                        "C$" + athleteAtSlot.price.formatDecimal(),
                        true,
                        R.color.athlete_price_warning,
                        false,
                        "$description é mais caro que um dos seus titulares. $price cartoletas.",
                        R.drawable.ic_escudo_padrao,
                        athleteAtSlot.photoUrl,
                        false,
                        true,
                        bottomSheet,
                        true,
                        true,
                        statusIconRes(athleteAtSlot.status),
                        null
                    )
                } else {
                    FieldBenchPositionViewModelVariantB(
                        athleteAtSlot.id,
                        athleteAtSlot.position.abbreviation,
                        athleteAtSlot.shortName,
                        athleteAtSlot.club.crests.url30x30.orEmpty(),
                        true,
                        "C$" + athleteAtSlot.price.formatDecimal(),
                        false,
                        R.color.black,
                        false,
                        "$description. $price cartoletas",
                        R.drawable.ic_escudo_padrao,
                        athleteAtSlot.photoUrl,
                        false,
                        true,
                        bottomSheet,
                        true,
                        true,
                        statusIconRes(athleteAtSlot.status),
                        null
                    )
                }
            }
            // empty reserve slot (position has reserve slots in the tactic)
            val quantity = tactic.quantitiesByPosition?.firstOrNull { it.first == position.id }?.second
            // No slot is shown when the tactic lacks the position or its quantity is 0 or less.
            if (quantity == null || quantity <= 0) return null
            // When the starters fill the quantity exactly, the description ends with a period and
            // the icon is ic_plus. Otherwise the description says a starter must be picked first
            // and the button is disabled, and the icon is ic_plus_verde.
            val isFull = isPositionFull(position, athletesAtMarket, tactic)
            return FieldBenchPositionViewModelVariantC(
                0,
                position.abbreviation.uppercase(Locale.getDefault()),
                null,
                null,
                false,
                null,
                false,
                null,
                false,
                "Escalar um ${position.name}" +
                    if (isFull) "." else " titular para escalar um reserva da posição. Botão desabilitado.",
                if (isFull) R.drawable.ic_plus else R.drawable.ic_plus_verde,
                null,
                false,
                isFull,
                null,
                false,
                false,
                R.drawable.ic_athlete_opened,
                AddNavigationBundle(position.id, position.name)
            )
        }

        /**
         * Builds a closed-path bench slot. If the reserve replaced a starter, the starter is shown
         * greyed as substituted (variant D); otherwise the reserve is shown with its score
         * (variant E). Without a reserve, an unfilled slot (F) or null is returned.
         */
        fun buildFootballFieldSlot(
            athletesAtMarket: List<Athlete>,
            athleteAtSlot: Athlete?,
            tactic: Tactic,
            position: Position,
            subs: List<Substitution>,
            matches: List<Match>
        ): FieldBenchPositionViewModel? {
            if (athleteAtSlot != null) {
                // starter that this reserve replaced
                val replacedPlayer = athletesAtMarket.firstOrNull { starter ->
                    val sub = subs.firstOrNull { it.switchedIn.id == athleteAtSlot.id }
                    // Finds the substitution whose switchedIn is this reserve, then matches the
                    // starter it switched out. The lookup is repeated for each starter checked.
                    sub != null && sub.switchedOut != null && starter.id == sub.switchedOut.id
                }
                if (replacedPlayer != null) {
                    // The substituted starter shows "---" in place of a score and always uses
                    // alpha 128.
                    return FieldBenchPositionViewModelVariantD(
                        replacedPlayer.id,
                        replacedPlayer.position.abbreviation,
                        replacedPlayer.shortName,
                        replacedPlayer.club.crests.url30x30.orEmpty(),
                        true,
                        "---",
                        false,
                        R.color.black,
                        true,
                        "${replacedPlayer.name}, ${replacedPlayer.position.name} do ${replacedPlayer.club.name}. Substituído.",
                        R.drawable.ic_escudo_padrao,
                        replacedPlayer.photoUrl,
                        true,
                        true,
                        null,
                        true,
                        true,
                        statusIconRes(replacedPlayer.status),
                        null,
                        128
                    )
                }
                // Whether a score exists is passed as its own flag, separate from the formatted
                // text.
                val hasScore = athleteAtSlot.score != null
                val slotMatch = findMatchForClub(athleteAtSlot, matches)
                val notScored = isNotScored(athleteAtSlot, slotMatch?.status ?: MatchStatus.UNKNOW)
                val scoreText = (athleteAtSlot.score?.let { it.formatFloat() }).orLongDash()
                // A "---" score text gets " Pontuação indefinida."; otherwise the text says the
                // reserve's score does not count toward the team total.
                val scoreMessage = if (scoreText == "---") " Pontuação indefinida."
                else " Sua pontuação de $scoreText não é contada para o total do seu time."
                return FieldBenchPositionViewModelVariantE(
                    athleteAtSlot.id,
                    athleteAtSlot.position.abbreviation,
                    athleteAtSlot.shortName,
                    athleteAtSlot.club.crests.url30x30.orEmpty(),
                    true,
                    scoreText,
                    hasScore,
                    R.color.black,
                    false,
                    "${athleteAtSlot.name}, ${athleteAtSlot.position.name} do ${athleteAtSlot.club.name}." + scoreMessage,
                    R.drawable.ic_escudo_padrao,
                    athleteAtSlot.photoUrl,
                    notScored,
                    true,
                    null,
                    false,
                    true,
                    statusIconRes(athleteAtSlot.status),
                    null,
                    if (notScored) 128 else 255
                )
            }
            // empty slot — check quantities
            val quantity = tactic.quantitiesByPosition?.firstOrNull { it.first == position.id }?.second
            // Null when the tactic has no positive quantity for the position or there are no
            // athletes at all; otherwise the slot reads as "not picked".
            return when {
                quantity == null || quantity <= 0 -> null
                athletesAtMarket.isEmpty() -> null
                else -> FieldBenchPositionViewModelVariantF(
                    0,
                    position.abbreviation,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    false,
                    "${position.name} reserva não escalado.",
                    R.drawable.ic_upload_time_line,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    R.drawable.ic_athlete_opened,
                    null
                )
            }
        }

        /**
         * Builds an open-path list row. The price-warning argument to the mapper is always false
         * here; the favorite state follows the same limits as the bench rows.
         */
        fun buildTeamPlayerItem(
            athlete: Athlete,
            captainId: Int?,
            match: Match?,
            isPro: Boolean,
            isMinimumToValueVisible: Boolean,
            favoriteIds: List<Int>,
            freeLimit: Int,
            proLimit: Int,
            minimumToValue: Double?
        ): AthleteLineUpViewModel {
            val athleteViewModel = AthleteViewModelMapper.createViewModel(
                athlete,
                match?.houseClub?.name,
                match?.houseClub?.crest?.size60,
                match?.visitingClub?.name,
                match?.visitingClub?.crest?.size60,
                isPro,
                isMinimumToValueVisible,
                false,
                minimumToValue
            )
            val isFavorite = favoriteIds.contains(athlete.id)
            // This uses the same favorite-state rule as buildMelviVo.
            val favoriteState = when {
                isFavorite -> AddAndRemoveState.Reset.INSTANCE
                isPro -> if (favoriteIds.size < proLimit) AddAndRemoveState.Dismissed.INSTANCE
                else AddAndRemoveState.OnLimitPro(proLimit)
                else -> if (favoriteIds.size < freeLimit) AddAndRemoveState.Dismissed.INSTANCE
                else AddAndRemoveState.OnLimitFree(freeLimit)
            }
            return AthleteLineUpViewModel(
                athlete.id,
                athleteViewModel,
                FavoriteViewModel(isFavorite, favoriteState),
                !athlete.position.isCoach,
                captainId != null && captainId == athlete.id
            )
        }

        // non-pro teams get the advertisement at its configured position (default 2)
        fun insertAdvertisement(ad: AdvertisementConfig?, isPro: Boolean?, list: MutableList<Any>) {
            // isPro must be exactly false, so a null team gets no ad, and an empty list gets none
            // either. List.add throws IndexOutOfBoundsException unless the index is between 0 and
            // the list size.
            if (ad != null) {
                if (isPro == false && list.isNotEmpty()) {
                    val adPosition = ad.position ?: 2
                    val builder = AdvertisementViewModel.Builder()
                    builder.config = ad
                    builder.marginBottomResId = R.dimen.space_ninety
                    list.add(adPosition, builder.build())
                }
            }
        }

        /**
         * True only when the count equals the quantity exactly. For example, quantity 2 with 2
         * athletes gives true, 3 athletes gives false, and a missing quantity gives false.
         */
        fun isPositionFull(position: Position, athletes: List<Athlete>, tactic: Tactic): Boolean {
            val quantity = tactic.quantitiesByPosition?.firstOrNull { it.first == position.id }?.second
            return if (quantity == null) false else athletes.count { it.position.id == position.id } == quantity
        }

        /**
         * A strict comparison, so a price equal to the threshold does not count as above it.
         */
        fun isPriceAbove(athlete: Athlete, threshold: Double?): Boolean = when {
            threshold == null -> false
            athlete.price > threshold -> true
            else -> false
        }

        /**
         * With no list, or no entry for the athlete's position, the threshold is 0.0. For example,
         * a price of 5.0 with no entry then counts as above it.
         */
        fun getOpenMarketPrice(athlete: Athlete, priceThreshold: List<PositionThresholdPrice>?): Double {
            val threshold = priceThreshold?.firstOrNull { it.positionId == athlete.position.id }
            return threshold?.priceThreshold ?: 0.0
        }

        /**
         * Returns false for an empty athlete list.
         */
        fun hasAthletePriceAbove(athletes: List<Athlete>, priceThreshold: List<PositionThresholdPrice>?): Boolean =
            athletes.any { isPriceAbove(it, getOpenMarketPrice(it, priceThreshold)) }

        fun hasSubstitutePosition(positionId: Int, subs: List<Substitution>): Boolean =
            subs.any { it.positionId == positionId }

        /**
         * Takes the first match in which the athlete's club plays at home or away; null when the
         * club has no match.
         */
        fun findMatchForClub(athlete: Athlete, matches: List<Match>): Match? =
            matches.firstOrNull { it.houseClub.id == athlete.club.id || it.visitingClub.id == athlete.club.id }

        /**
         * Only a FINISHED match with a null score counts; every other status, including UNKNOW,
         * gives false.
         */
        fun isNotScored(athlete: Athlete, matchStatus: MatchStatus): Boolean = when {
            matchStatus == MatchStatus.FINISHED && athlete.score == null -> true
            else -> false
        }

        fun findAthleteAtPosition(athletes: List<Athlete>, position: Position): Athlete? =
            athletes.firstOrNull { it.position.id == position.id }

        /**
         * Finds the substitution that switched this athlete out, then returns the reserve whose id
         * equals its switchedIn id. The result is null when no such substitution exists or that
         * reserve is missing from substitutes.
         */
        fun findSwitchedInAthlete(
            athlete: Athlete,
            substitutes: List<Athlete>,
            subs: List<Substitution>
        ): Athlete? = substitutes.firstOrNull { substitute ->
            subs.find { it.switchedOut.id == athlete.id }?.switchedIn?.id == substitute.id
        }

        /**
         * Output order is coach (6), goalkeeper (1), then the group-2 list with group 3 inserted
         * after its first entry, then midfield (4) and attack (5). For example, [L1, L2] and [Z1,
         * Z2, Z3] become L1, Z1, Z2, Z3, L2.
         */
        fun flattenByPosition(positions: LinkedHashMap<Int, List<FieldPositionViewModel>>): ArrayList<FieldPositionViewModel> {
            val list = ArrayList<FieldPositionViewModel>()

            // step 1: coach and goalkeeper first
            list.addAll(positions[6]?.toList() ?: emptyList())
            list.addAll(positions[1]?.toList() ?: emptyList())

            // step 2: position 3 goes after the first athlete of position 2
            val defGroup = positions[2]?.toMutableList() ?: ArrayList()
            // min keeps the insertion index within range: with an empty group 2 it is 0, so group
            // 3 stands alone.
            defGroup.addAll(min(defGroup.size, 1), positions[3]?.toList() ?: emptyList())
            list.addAll(defGroup)

            // step 3: midfield and attack
            list.addAll(positions[4]?.toList() ?: emptyList())
            list.addAll(positions[5]?.toList() ?: emptyList())
            // Keys other than 1 to 6 never reach the result.
            return list
        }
    }
}
