/*
 * Loads everything the line-up screen shows and hands it to its presenters, picking one of three
 * builds from the market status. tryFetchItems starts the reads for tactics, market status,
 * MasterCat/LanroTro data, missions and regulation at the same time, then builds an
 * OpenMarketInput for an open market or a ClosedMarketInput for a closed or game-over one. Each
 * cached read adds its IOException, or null, to a shared list, and the first real one is shown
 * after the screen has been presented. User actions run through launchInScope and change the
 * shared openMarketRepository, and setCaptain reloads through tryFetchItems afterwards. The nested
 * Builder wires the repositories and requires AppDatabase to be initialized first.
 */
package com.selvoro.cartolafc.lineupview.controller

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.favorite.repository.FavoriteRepositoryImpl
import com.selvoro.cartolafc.gamification.domain.mission.repository.MissionRepositoryImpl
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.gameovermarket.LineUpGameOverMarketImpl
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput
import com.selvoro.cartolafc.lineupview.automatedlineup.generator.AutomatedLineUpGeneratorImpl
import com.selvoro.cartolafc.lineupview.presenter.ClosedMarketInput
import com.selvoro.cartolafc.lineupview.presenter.LineUpStatusPresenter
import com.selvoro.cartolafc.lineupview.presenter.LineUpView
import com.selvoro.cartolafc.lineupview.presenter.OpenMarketInput
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepositoryImpl
import com.selvoro.cartolafc.matches.matches.repository.MatchRepositoryImpl
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import com.selvoro.cartolafc.tactic.repository.TacticRepository
import com.selvoro.cartolafc.transactionhistory.repository.TransactionHistoryRepositoryImpl
import com.selvoro.cartolafc.videos.recommendation.dropdown.presenter.RecommendationVideoPresenter
import com.selvoro.cartolafc.videos.recommendation.repository.RecommendationRepository
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.IntegerValueStore
import com.selvoro.core.asyncInScope
import app.screen.WideScreenCheck
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import app.competitions.model.MarketStatus
import org.koin.core.KoinComponent
import org.koin.core.inject
import app.callback2.IntCallback
import tactics.Tactic
import booleanutil.BooleanInverter
import java.io.IOException
import com.selvoro.cartolafc.lineupview.automatedlineup.generator.InsufficientLikelyAthletesException
import com.selvoro.cartolafc.lineupview.automatedlineup.generator.InsufficientPatrimonyException
import com.selvoro.core.launchInScope
import app.logic.ConditionHelper
import app.cache.json5.ListJsonAdapter
import app.callback2.RoundSeenStore
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.favorite.repository.FavoriteRepository
import com.selvoro.cartolafc.gamification.domain.mission.repository.Missions
import com.selvoro.cartolafc.gamification.domain.mission.repository.service.MissionJsonAdapter
import com.selvoro.cartolafc.gamification.domain.mission.repository.service.MissionServiceImpl
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.tactic.repository.TacticRepositoryImpl
import com.selvoro.cartolafc.tactic.repository.service.TacticServiceImpl
import com.selvoro.cartolafc.transactionhistory.repository.TransactionHistoryRepository
import galnevex.InterstitialSeenRoundStore
import json.types.AthleteCachePolicy
import com.selvoro.cartolafc.lineupview.controller.removeAllInvalidSubstitutes as removeInvalidSubstitutesAndRefetch
import com.selvoro.cartolafc.lineupview.controller.removeCaptain as removeCaptainAndRefetch
import com.selvoro.cartolafc.lineupview.controller.removeSubstitute as removeSubstituteAndRefetch

/**
 * A ViewModel whose constructor does no work and only holds its collaborators; Builder.build
 * passes them in positionally, in this exact order. Coroutines started in viewModelScope are
 * cancelled when the ViewModel is cleared.
 */
class LineUpController(
        internal val marketStatusRepository: MarketStatusRepository,
        internal val presenter: LineUpView,
        internal val tacticRepository: TacticRepository,
        internal val openMarketRepository: LineUpOpenMarket,
        internal val closedMarketRepository: LineUpClosedMarket,
        internal val gameOverMarketRepository: LineUpGameOverMarketImpl,
        internal val positionRepository: PositionRepositoryImpl,
        internal val matchRepository: MatchRepositoryImpl,
        internal val advertisementRepository: AdvertisementRepositoryImpl,
        internal val coreRepository: IntegerValueStore,
        internal val transactionHistoryRepository: TransactionHistoryRepositoryImpl,
        internal val presenterHelper: LineUpStatusPresenter,
        internal val dataProvider: WideScreenCheck,
        internal val brasaVikParticipationChecker: BrasaVikParticipationChecker,
        internal val settings: AppInfoProvider,
        internal val statusNotifier: MarketStatusObserver,
        internal val automatedLineUpGenerator: AutomatedLineUpGeneratorImpl,
        internal val lineUpLoader: LineupViewContract,
        internal val interstitialCounter: SelectionListener,
        internal val favoriteRepository: FavoriteRepositoryImpl,
        internal val recommendationRepository: RecommendationRepository,
        internal val recommendationVideoPresenter: RecommendationVideoPresenter,
        internal val masterCatLanroTroRepository: MasterCatLanroTroRepositoryImpl,
        internal val feedbackRepository: BooleanInverter,
        internal val missionRepository: MissionRepositoryImpl,
        internal val regulationRepository: RegulationRepositoryImpl,
        internal val seenRepository: GamificationFeedbackPresenter,
        internal val roundSeenStore: IntCallback
) : ViewModel() {

    // Shared by fetchItems and setCaptain; IOExceptions thrown while awaiting propagate to those
    // callers. viewModelScope runs on a SupervisorJob, so a failed async does not cancel its
    // siblings, and its error appears only where it is awaited.
    internal suspend fun tryFetchItems() {
        // Each cached read appends its exception here, null when the read succeeded, so only the
        // filter at the end decides what is reported.
        val exceptions = ArrayList<IOException?>()

        // All five reads start before anything is awaited, so their cache and network work
        // overlaps; a Deferred keeps its result, so awaiting marketDef again later returns at
        // once.
        val tacticsDef = viewModelScope.async(Dispatchers.Default) { tacticRepository.getTactics() }
        val marketDef = viewModelScope.async(Dispatchers.Default) { marketStatusRepository.getFullStatus() }
        val masterCatLanroTroDef = viewModelScope.async(Dispatchers.Default) {
            masterCatLanroTroRepository.fetchAll()
        }
        val missionDef = viewModelScope.async(Dispatchers.Default) { missionRepository.fetchMissions() }
        // Depends on missions: it awaits missionDef inside its own coroutine and takes the service
        // id from the missions data, so the regulation read cannot start earlier.
        val regulationDef = viewModelScope.async(Dispatchers.Default) {
            regulationRepository.getRegulation(missionDef.await().data.serviceId)
        }

        // The data is used even when an exception came with it; the error is only recorded for the
        // report at the end.
        val cachedTactics = tacticsDef.await()
        exceptions.add(cachedTactics.exception)
        val tactics = cachedTactics.data

        val cachedMarketStatus = marketDef.await()
        exceptions.add(cachedMarketStatus.exception)

        // The line-up source depends on the status; any status other than these three falls to the
        // empty branch, and only the list check at the end still runs.
        when (cachedMarketStatus.data.status.status) {
            StatusEnum.OPEN -> {
                // This single Deferred is shared by the gamification check, getLineUpOpenMarket
                // and the status update, so the open-market line-up is read once per fetch.
                val lineUpDef = asyncInScope { openMarketRepository.getLineUp() }
                val brasaVikParticipationDef = viewModelScope.async(Dispatchers.Default) {
                    brasaVikParticipationChecker.get()
                }
                val recommendationDef = viewModelScope.async(Dispatchers.Default) {
                    // marketDef was already awaited above, so this only reads the current round,
                    // which the recommendation request needs.
                    recommendationRepository.getRoundTipsRecommendations(marketDef.await().data.currentRound)
                }
                val shouldShowGamificationDef = viewModelScope.async(Dispatchers.Default) {
                    // isPro is null when the line-up has no team; whatever feedbackRepository.map
                    // returns for it is passed on to decide the gamification feedback.
                    feedbackRepository.map(lineUpDef.await().team?.isPro)
                }

                // Waits for matches, positions, ads, favorites and the line-up inside, adding
                // those read errors to the same list.
                val openMarketInput = getLineUpOpenMarket(lineUpDef, exceptions, tactics, marketDef)
                // no participation data means the user is not in a prized league yet
                val showBrasaVik = ConditionHelper.conditionalAnd(
                        marketDef.await().data.isMastercatTrialEnabled,
                        brasaVikParticipationDef.await().data == null,
                        settings.isMastercatEnabled
                )
                // The dialog receives the full open-market input together with the
                // MasterCat/LanroTro data, which is awaited only now.
                presenter.showMasterCatDialog(openMarketInput, showBrasaVik, masterCatLanroTroDef.await().data)

                val lineUp = lineUpDef.await()
                val isFull = openMarketRepository.isFull()
                // The status bar gets the line-up, the current round and whether the squad is
                // full, read again from the repository after the input was built.
                presenterHelper.updateStatus(lineUp, 12, marketDef.await().data.currentRound, isFull)

                // Observers are told the market is open together with the team's pro flag, which
                // may be null.
                statusNotifier.onStatusChanged(StatusEnum.OPEN, lineUpDef.await().team?.isPro)

                val isPro = lineUpDef.await().team?.isPro
                val automatedLineUpAd = advertisementRepository.getAdConfig("publicidade_escalacao_automatica_dynamic")
                val interstitialConfig = advertisementRepository.getInterstitial()
                // Reads the value stored by the round store the Builder supplies here
                // (InterstitialSeenRoundStore); it is passed on together with the current round.
                val interstitialSeenRound = interstitialCounter.get()
                lineUpLoader.applyFilters(
                        isPro,
                        automatedLineUpAd,
                        interstitialConfig,
                        interstitialSeenRound,
                        marketDef.await().data.currentRound
                )

                // A recommendation failure that is thrown is only printed and does not stop the
                // gamification step below; an error returned inside the cached result is added to
                // the list as usual.
                try {
                    val recommendation = recommendationDef.await()
                    exceptions.add(recommendation.exception)
                    recommendationVideoPresenter.present(marketDef.await().data.currentRound, recommendation.data)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // regulationDef is awaited only here; an IOException from missions or regulation
                // reaches the caller after most of the screen has already been presented.
                val shouldShowGamification = shouldShowGamificationDef.await()
                seenRepository.present(regulationDef.await().data.serviceId, shouldShowGamification)
            }
            StatusEnum.CLOSED -> {
                // Closed market: the line-up comes from closedMarketRepository and has scores, so
                // the list view is shown instead of the MasterCat dialog.
                val closedMarketInput = getLineUpClosedMarket(exceptions, tactics, marketDef)

                presenter.showLanroTroList(closedMarketInput, masterCatLanroTroDef.await().data)
                // A null line-up clears the status display, since nothing can be edited while the
                // market is closed.
                presenterHelper.updateStatus(null)
                statusNotifier.onStatusChanged(
                        StatusEnum.CLOSED,
                        closedMarketInput.team?.isPro)

                // Started and awaited straight away, so this only moves the call onto
                // Dispatchers.Default; it does not run alongside anything else.
                val shouldShowGamificationDef = viewModelScope.async(Dispatchers.Default) {
                    feedbackRepository.map(closedMarketInput.team?.isPro)
                }
                val shouldShowGamification = shouldShowGamificationDef.await()
                seenRepository.present(regulationDef.await().data.serviceId, shouldShowGamification)
            }
            StatusEnum.GAME_OVER -> {
                // Same flow as the closed market, but the data comes from the game-over
                // repository.
                val gameOverMarketInput = getGameOverMarket(exceptions, tactics, marketDef)

                presenter.showLanroTroList(gameOverMarketInput, masterCatLanroTroDef.await().data)
                presenterHelper.updateStatus(null)
                statusNotifier.onStatusChanged(
                        StatusEnum.GAME_OVER,
                        gameOverMarketInput.team?.isPro)

                val shouldShowGamificationDef = viewModelScope.async(Dispatchers.Default) {
                    feedbackRepository.map(gameOverMarketInput.team?.isPro)
                }
                val shouldShowGamification = shouldShowGamificationDef.await()
                seenRepository.present(regulationDef.await().data.serviceId, shouldShowGamification)
            }
            else -> {
                // other market states present nothing
            }
        }

        // Reports only the first error, in the order the reads were added. For example, if tactics
        // and market status are null and matches hold an IOException, that matches error is the
        // one shown; the rest are dropped.
        exceptions.filterNotNull().firstOrNull()?.let { exception ->
            presenter.presentInvalidCacheError(exception)
        }
    }

    // Builds a ClosedMarketInput for the game-over market from three parallel reads. Compared with
    // the closed market, it uses athletes rather than athletesWithScore, drops null substitutions
    // and sets no sticky ad or valuations, so those keep the Builder's defaults.
    suspend fun getGameOverMarket(
            exceptions: MutableList<IOException?>,
            tactics: List<Tactic>,
            marketDef: Deferred<CachedData<MarketStatus>>
    ): ClosedMarketInput {
        val matchesDef =
                viewModelScope.async(Dispatchers.Default) { matchRepository.getMatches() }

        val lineUpDef =
                viewModelScope.async(Dispatchers.Default) { gameOverMarketRepository.fetchGameOverMarket() }

        val advertisementDef = viewModelScope.async(Dispatchers.Default) {
            advertisementRepository.getAdConfig("publicidade_escalacao_lista_dynamic")
        }

        // Awaited first; if this throws, the matches and ad reads keep running in viewModelScope,
        // and the error leaves through tryFetchItems.
        val cachedLineUp = lineUpDef.await()
        val lineUp = cachedLineUp.data
        exceptions.add(cachedLineUp.exception)

        val cachedMatches = matchesDef.await()
        val matches = cachedMatches.data
        exceptions.add(cachedMatches.exception)

        val cachedMarketStatus = marketDef.await()
        val marketStatus = cachedMarketStatus.data
        exceptions.add(cachedMarketStatus.exception)

        val builder = ClosedMarketInput.Builder()
        builder.athletes = lineUp.athletes
        builder.substitutes = lineUp.substitutes
        builder.captainId = lineUp.captainId
        builder.tactic = lineUp.tactic
        builder.positions = lineUp.positions
        builder.tactics = tactics
        builder.team = lineUp.team
        builder.matches = matches
        // Null entries are dropped, so the input holds only real substitutions.
        builder.substitutions = lineUp.substitutions.filterNotNull()
        builder.advertisement = advertisementDef.await()
        builder.round = marketStatus.currentRound
        return builder.build()
    }

    // Closed-market version: it also requests a sticky field ad and passes the valuations per
    // athlete. The order of exceptions is line-up, matches, market status.
    suspend fun getLineUpClosedMarket(
            exceptions: MutableList<IOException?>,
            tactics: List<Tactic>,
            marketDef: Deferred<CachedData<MarketStatus>>
    ): ClosedMarketInput {
        val matchesDef =
                viewModelScope.async(Dispatchers.Default) { matchRepository.getMatches() }

        val lineUpDef =
                viewModelScope.async(Dispatchers.Default) { closedMarketRepository.getLineUp() }

        val advertisementDef = viewModelScope.async(Dispatchers.Default) {
            advertisementRepository.getAdConfig("publicidade_escalacao_lista_dynamic")
        }

        val advertisementStickyDef = viewModelScope.async(Dispatchers.Default) {
            advertisementRepository.getAdConfig("publicidade_escalacao_campinho_fechado_dynamic")
        }

        val cachedLineUp = lineUpDef.await()
        val lineUp = cachedLineUp.data
        exceptions.add(cachedLineUp.exception)

        val cachedMatches = matchesDef.await()
        val matches = cachedMatches.data
        exceptions.add(cachedMatches.exception)

        val cachedMarketStatus = marketDef.await()
        val marketStatus = cachedMarketStatus.data
        exceptions.add(cachedMarketStatus.exception)

        val builder = ClosedMarketInput.Builder()
        // The scored athletes are used, so the closed field can show each athlete's points.
        builder.athletes = lineUp.athletesWithScore
        builder.substitutes = lineUp.substitutes
        builder.captainId = lineUp.captainId
        builder.positions = lineUp.positions
        builder.tactics = tactics
        builder.tactic = lineUp.tactic
        builder.team = lineUp.team
        builder.matches = matches
        builder.substitutions = lineUp.substitutions
        builder.advertisement = advertisementDef.await()
        builder.round = marketStatus.currentRound
        // The sticky ad is always requested, but it is shown only when the check on the next line
        // reports a wide screen.
        builder.advertisementSticky = advertisementStickyDef.await()
        builder.shouldShowStickyAd = dataProvider.isWide()
        builder.valuationMap = lineUp.valuations
        return builder.build()
    }

    // Takes the caller's running lineUpDef instead of starting its own, so the caller and this
    // method share one line-up read. The market-status exception is added here again, even though
    // tryFetchItems already added it. athletes, substitutes, tactic, positions, tactics and
    // matches must be non-null by the end, because the constructor call uses !! on each of them.
    suspend fun getLineUpOpenMarket(
            lineUpDef: Deferred<LineUpOpenMarketOutput>,
            exceptions: MutableList<IOException?>,
            tactics: List<Tactic>,
            marketDef: Deferred<CachedData<MarketStatus>>
    ): OpenMarketInput {

        // Matches, positions, the ad config and favorites are all started before the first await,
        // so they load in parallel with the market status.
        val matchesDef =
                viewModelScope.async(Dispatchers.Default) { matchRepository.getMatches() }

        val positionsDef =
                viewModelScope.async(Dispatchers.Default) { positionRepository.getPositions() }

        val advertisementDef = viewModelScope.async(Dispatchers.Default) {
            advertisementRepository.getAdConfig("publicidade_escalacao_lista_dynamic")
        }

        val favoritesDef =
                viewModelScope.async(Dispatchers.Default) { favoriteRepository.getFavorites() }

        val builder = OpenMarketInput.Builder()
        builder.tactics = tactics

        val cachedMarketStatus = marketDef.await()
        exceptions.add(cachedMarketStatus.exception)
        val marketStatus = cachedMarketStatus.data
        // Round and both favorite limits come from the market status; the limit that applies
        // depends on whether the team is pro.
        builder.round = marketStatus.currentRound
        builder.proFavoritesLimit = marketStatus.maxFavoritePro
        builder.freeFavoritesLimit = marketStatus.maxFavoriteFree

        val cachedMatches = matchesDef.await()
        exceptions.add(cachedMatches.exception)
        builder.matches = cachedMatches.data

        val cachedPositions = positionsDef.await()
        exceptions.add(cachedPositions.exception)
        builder.positions = cachedPositions.data

        val lineUp = lineUpDef.await()
        builder.athletes = lineUp.athletes
        // Null substitute slots are removed before they are shown.
        builder.substitutes = lineUp.substitutes.filterNotNull()
        builder.captainId = lineUp.captainId
        // without a saved tactic the lineup falls back to the first available one
        builder.tactic = lineUp.tactic ?: tactics.first()
        // remainingFunds can be negative when the line-up costs more than the team has; the
        // readiness check below depends on that sign.
        builder.remainingFunds = lineUp.remainingFunds
        builder.price = lineUp.lineUpPrice
        builder.team = lineUp.team

        builder.advertisement = advertisementDef.await()
        // The lineup counts as ready only when it is complete, has a captain and fits the budget.
        // The three checks are joined with short-circuit &&.
        builder.isReady = openMarketRepository.isFull() &&
                lineUp.captainId != null &&
                lineUp.remainingFunds >= 0
        // For example, a full line-up with a captain and remainingFunds of 0 is ready, while the
        // same line-up at -1.5 is not; hasChanges marks edits that have not been saved yet.
        builder.hasModifications = openMarketRepository.hasChanges
        builder.thresholds = lineUp.positionThresholdPrice

        val cachedFavorites = favoritesDef.await()
        builder.favorites = cachedFavorites.data
        exceptions.add(cachedFavorites.exception)

        // The input is constructed directly from the builder's fields, not through a build method,
        // so the !! checks are the only validation here.
        return OpenMarketInput(
                builder.athletes!!,
                builder.substitutes!!,
                builder.captainId,
                builder.tactic!!,
                builder.price,
                builder.remainingFunds,
                builder.positions!!,
                builder.tactics!!,
                builder.isReady,
                builder.matches!!,
                builder.team,
                builder.favorites,
                builder.proFavoritesLimit,
                builder.freeFavoritesLimit,
                builder.advertisement,
                builder.hasModifications,
                builder.round,
                builder.thresholds
        )
    }

    // Each of these three runs the aliased top-level function of this package inside launchInScope
    // and returns whatever that call returns.
    fun removeAllInvalidSubstitutes() = launchInScope { removeInvalidSubstitutesAndRefetch() }

    fun removeCaptain() = launchInScope { removeCaptainAndRefetch() }

    fun removeSubstitute(position: Int) = launchInScope { removeSubstituteAndRefetch(position) }

    // A line-up sent (one without a captain is not: it stays changed) is followed by its saved dialog
    // (ObraTroObserver). Its sponsor and advertisement would come from SponsoredObraTroRepositoryImpl and
    // AdvertisedLineUpRepositoryImpl, which no file declares: without them it is the plain dialog. Its close
    // shows the gamification feedback once a round, while the feedback rule presented it (seenRepository) for
    // the regulation's service, titled by its name.
    fun save() = launchInScope {
        // Saves first; the dialog afterwards depends on whether the repository still reports a
        // full line-up.
        openMarketRepository.save()
        if (!openMarketRepository.isFull()) {
            // The market status is read again to get the current round; round 1 makes the first
            // argument true.
            val currentRound = marketStatusRepository.getFullStatus().data.currentRound
            // The service id is whatever seenRepository's observable holds right now; when it is
            // null, no regulation is requested, regulationName stays null and the gamification
            // flag passed is false.
            val serviceId = seenRepository.observable.value
            val regulationName = serviceId?.let { asyncInScope { regulationRepository.getRegulation(it) }.await().data.name }
            presenter.showSponsoredLineUp(
                currentRound == 1, null, false, null, currentRound, roundSeenStore.get(), serviceId != null, regulationName
            )
        }
    }

    // The action object is built with this controller and invoked at once inside the launched
    // coroutine.
    fun saveInterstitialSeen(currentRound: Int) = launchInScope { SaveInterstitialSeen(this@LineUpController, currentRound)() }

    fun selectTactic(code: Int) = launchInScope { SelectTactic(this@LineUpController, code)() }

    fun sellAllAthletes() = launchInScope { SellAllAthletes(this@LineUpController)() }

    // The athlete whose details the screen shows; selling that athlete clears it.
    internal val athleteClause = MutableLiveData<Long?>()

    fun sellAthlete(athleteId: Int) = launchInScope { sellAthleteCoroutine(athleteId) }

    // The athletes to sell go first, so the new tactic finds their places free.
    fun sellAthletesToChangeTactic(newTactic: Int, athleteIds: IntArray) = launchInScope {
        // Sales run one after another in array order; an empty array just changes the tactic.
        athleteIds.forEach { openMarketRepository.sellAthlete(it) }
        SelectTactic(this@LineUpController, newTactic)()
    }

    // Reloads after the change, as removeCaptain does, so that the field flags the new captain and the status the save.
    fun setCaptain(athleteId: Int) = launchInScope {
        // An IOException from setting the captain or from the reload is shown as an error; unlike
        // fetchItems, no loading state is shown first.
        try {
            openMarketRepository.setCaptain(athleteId)
            tryFetchItems()
        } catch (ex: IOException) {
            presenter.presentError(ex)
        }
    }

    // Stores the round so that the gamification feedback for that round is not shown again.
    fun setGamificationFeedbackSeen(round: Int) = launchInScope { roundSeenStore.accept(round) }

    // Returns the Job so callers can wait for or cancel the load. Only IOException is caught; any
    // other exception leaves the coroutine.
    fun fetchItems(): Job =
            launchInScope {
                presenter.presentLoading()
                try {
                    tryFetchItems()
                } catch (e: IOException) {
                    presenter.presentError(e)
                }
            }

    // Without a saved tactic the method returns silently before loading is shown. The generator
    // runs before removeAllAthletes, so a generator exception leaves the current line-up untouched
    // and just hides the loading state.
    fun generateAutomatedLineUp() {
        launchInScope {
            val openMarketOutput = openMarketRepository.getLineUp()
            val tactic = openMarketOutput.tactic ?: return@launchInScope
            try {
                presenter.presentLoading()
                // Read before the current athletes are removed, so the generator gets the funds
                // left over while the old squad is still held.
                val availableFunds = openMarketRepository.remainingFunds
                val generatedLineUp = asyncInScope { automatedLineUpGenerator.generateLineup(availableFunds, tactic) }.await()
                // Replace the current lineup with the generated athletes
                openMarketRepository.removeAllAthletes()
                generatedLineUp.forEach { openMarketRepository.addAthlete(it) }
                // The reload repeats the open-market part of tryFetchItems but leaves out
                // recommendations, gamification and the status notifier.
                val lineUp = asyncInScope { openMarketRepository.getLineUp() }
                val tactics = asyncInScope { tacticRepository.getTactics() }
                val openMarketState = asyncInScope { marketStatusRepository.getFullStatus() }
                val mastercatInfo = asyncInScope { masterCatLanroTroRepository.fetchAll() }
                val exceptions = mutableListOf<IOException?>()
                val brasaVikParticipation = asyncInScope { brasaVikParticipationChecker.get() }
                val activeTactics = tactics.await().data
                val lineUpOpenMarket = getLineUpOpenMarket(lineUp, exceptions, activeTactics, openMarketState)
                val activeTacticsError = tactics.await().exception
                // Only non-null errors are added here; getLineUpOpenMarket has already added the
                // market-status error once, so it may appear twice, and only the first error is
                // reported.
                activeTacticsError?.let { exceptions.add(it) }
                val openMarketError = openMarketState.await().exception
                openMarketError?.let { exceptions.add(it) }
                val brasaVikError = brasaVikParticipation.await().exception
                brasaVikError?.let { exceptions.add(it) }

                val displayMastercat =
                    ConditionHelper.conditionalAnd(
                        openMarketState.await().data.isMastercatTrialEnabled,
                        brasaVikParticipation.await().data == null,
                        settings.isMastercatEnabled
                    )
                presenter.showMasterCatDialog(lineUpOpenMarket, displayMastercat, mastercatInfo.await().data)
                val lineUpValue = lineUp.await()
                val isFull = openMarketRepository.isFull()
                presenterHelper.updateStatus(lineUpValue, 12, openMarketState.await().data.currentRound, isFull)

                val isPro = lineUp.await().team?.isPro
                val advertisement = advertisementRepository.getAdConfig("publicidade_escalacao_automatica_dynamic")
                val interstitial = advertisementRepository.getInterstitial()
                val counter = interstitialCounter.get()
                val roundSelection = openMarketState.await().data.currentRound
                lineUpLoader.applyFilters(isPro, advertisement, interstitial, counter, roundSelection)

                exceptions.filterNotNull().firstOrNull()?.let {
                    presenter.presentInvalidCacheError(it)
                }
                // Reached only on success, after the new line-up has been presented.
                lineUpLoader.reset()
            } catch (_: InsufficientPatrimonyException) {
                presenter.hideLoading()
            } catch (_: InsufficientLikelyAthletesException) {
                presenter.hideLoading()
            } catch (err: IOException) {
                presenter.presentError(err)
            }
        }
    }

    // Every lateinit property must be set before build, otherwise reading it throws
    // UninitializedPropertyAccessException. appInfoProvider is resolved lazily through Koin, so
    // Koin must have started before build runs.
    class Builder : KoinComponent {
        lateinit var presenter: LineUpView
        lateinit var valueStore: IntegerValueStore
        lateinit var authManager: Auth
        lateinit var context: Context
        lateinit var statusPresenter: LineUpStatusPresenter
        lateinit var wideScreenCheck: WideScreenCheck
        lateinit var brasaVikParticipationChecker: BrasaVikParticipationChecker
        lateinit var statusObserver: MarketStatusObserver
        lateinit var lineUpLoader: LineupViewContract
        lateinit var recommendationVideoPresenter: RecommendationVideoPresenter
        lateinit var gamificationFeedbackPresenter: GamificationFeedbackPresenter

        private val appInfoProvider: AppInfoProvider by inject()

        // Builds the repositories the line-up reads, each call anew; the Application must have
        // initialized AppDatabase first.
        fun build(): LineUpController {
            // Fails fast with IllegalStateException when the database singleton is missing, before
            // any repository is created.
            val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            // Tactics are cached through the team DAO with CacheClock timestamps; this same
            // instance is also given to the game-over market, so both share one cache.
            val tacticRepository = TacticRepositoryImpl(
                CacheFlow.CacheFlowBuilder<List<Tactic>>().apply {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(database.getTeamDao())
                    serializer = AthleteCachePolicy
                }.build(),
                TacticServiceImpl(ElravexAPI.tacticsServiceAPI)
            )
            // Positions are cached the same way with a list serializer, and this instance is
            // likewise shared with the game-over market.
            val positionRepository = PositionRepositoryImpl(
                CacheFlow.CacheFlowBuilder<List<Position>>().apply {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(database.getTeamDao())
                    serializer = ListJsonAdapter
                }.build(),
                PositionServiceImpl(ElravexAPI.positionsServiceAPI)
            )
            // The line-up repository is used only by the game-over market built below.
            val lineUpRepository = LineUpRepository.Factory().apply { provider = authManager }.create()
            // Arguments are positional and must follow the constructor order: for example,
            // InterstitialSeenRoundStore fills interstitialCounter and BooleanInverter fills
            // feedbackRepository. Both round stores use the round DAO.
            return LineUpController(
                MarketStatusRepository.getInstance(),
                presenter,
                tacticRepository,
                LineUpOpenMarket.getInstance(),
                LineUpClosedMarket.getInstance(),
                LineUpGameOverMarketImpl(lineUpRepository, tacticRepository, positionRepository),
                positionRepository,
                MatchRepository.create(),
                AdvertisementRepository.AdvertisementRepositoryProvider().apply {
                    // The label is needed because inside apply a bare context would resolve to the
                    // provider's own property rather than the Builder's.
                    context = this@Builder.context
                    auth = authManager
                }.createRepository(),
                valueStore,
                TransactionHistoryRepository.Factory().apply { auth = authManager }.build(),
                statusPresenter,
                wideScreenCheck,
                brasaVikParticipationChecker,
                appInfoProvider,
                statusObserver,
                AutomatedLineUpGeneratorImpl(MarketAthletesRepository.MarketAthletesRepositoryFactory.create()),
                lineUpLoader,
                InterstitialSeenRoundStore(database.getRoundDao()),
                FavoriteRepository.Factory().apply { auth = authManager }.create(),
                RecommendationRepository.Builder().setProvider(authManager).build(),
                recommendationVideoPresenter,
                MasterCatLanroTroRepository.Builder().apply { auth = authManager }.build(),
                BooleanInverter(),
                MissionRepositoryImpl(
                    MissionServiceImpl(ElravexAPI.missionsServiceAPI),
                    CacheFlow.CacheFlowBuilder<Missions>().apply {
                        repository = CacheStorageAdapter(database.teamDao())
                        datePicker = CacheClock
                        // Because of type erasure the cast cannot be checked at runtime, so an
                        // adapter of the wrong type would fail only when missions are read or
                        // written.
                        @Suppress("UNCHECKED_CAST")
                        serializer = MissionJsonAdapter.INSTANCE as JsonCache<Missions>
                    }.build()
                ),
                RegulationRepository.RegulationRepositoryFactory().apply { auth = authManager }.create(),
                gamificationFeedbackPresenter,
                RoundSeenStore(database.getRoundDao())
            )
        }
    }
}
