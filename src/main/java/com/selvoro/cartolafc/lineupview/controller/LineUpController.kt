package com.selvoro.cartolafc.lineupview.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.AuthManager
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
import com.selvoro.cartolafc.lineupview.obratro.repository.advertised.AdvertisedLineUpRepositoryImpl
import com.selvoro.cartolafc.lineupview.obratro.repository.sponsored.SponsoredObraTroRepositoryImpl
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
import com.selvoro.core.viewModelAsync
import com.selvoro.core.viewModelLaunch
import app.screen.WideScreenCheck
import galnevex.InterstitialSeenRoundStore
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import app.competitions.model.MarketStatus
import org.koin.core.KoinComponent
import org.koin.core.inject
import rules.PrizedLeagueBannerRule
import app.callback2.RoundSeenStore
import tactics.Tactic
import booleanutil.BooleanInverter
import java.io.IOException
import com.selvoro.cartolafc.lineupview.automatedlineup.generator.InsufficientLikelyAthletesException
import com.selvoro.cartolafc.lineupview.automatedlineup.generator.InsufficientPatrimonyException
import com.selvoro.core.launchInScope
import app.logic.ConditionHelper

/**
 * ViewModel for the lineup screen. It loads every data source concurrently and picks what to
 * present from the market status: open, closed or game over. Cached data is still presented when a
 * source reports an IOException. The first such error is reported only after presenting finishes.
 */
class LineUpController(
        private val marketStatusRepository: MarketStatusRepository,
        private val presenter: LineUpView,
        private val tacticRepository: TacticRepository,
        private val openMarketRepository: LineUpOpenMarket,
        private val closedMarketRepository: LineUpClosedMarket,
        private val gameOverMarketRepository: LineUpGameOverMarketImpl,
        private val positionRepository: PositionRepositoryImpl,
        private val matchRepository: MatchRepositoryImpl,
        private val advertisementRepository: AdvertisementRepositoryImpl,
        private val coreRepository: IntegerValueStore,
        private val transactionHistoryRepository: TransactionHistoryRepositoryImpl,
        private val presenterHelper: LineUpStatusPresenter,
        private val dataProvider: WideScreenCheck,
        private val brasaVikParticipationChecker: BrasaVikParticipationChecker,
        private val settings: AppInfoProvider,
        private val statusNotifier: MarketStatusObserver,
        private val automatedLineUpGenerator: AutomatedLineUpGeneratorImpl,
        private val lineUpLoader: LineupViewContract,
        private val interstitialCounter: InterstitialSeenRoundStore,
        private val favoriteRepository: FavoriteRepositoryImpl,
        private val sponsoredObraTroRepository: SponsoredObraTroRepositoryImpl,
        private val advertisedObraTroRepository: AdvertisedLineUpRepositoryImpl,
        private val recommendationRepository: RecommendationRepository,
        private val recommendationVideoPresenter: RecommendationVideoPresenter,
        private val masterCatLanroTroRepository: MasterCatLanroTroRepositoryImpl,
        private val feedbackRepository: BooleanInverter,
        private val missionRepository: MissionRepositoryImpl,
        private val regulationRepository: RegulationRepositoryImpl,
        private val seenRepository: GamificationFeedbackPresenter,
        private val roundSeenStore: RoundSeenStore
) : ViewModel() {

    private suspend fun tryFetchItems() {
        // Entries are nullable so every source can append its exception unconditionally. Nulls are
        // dropped when the error is chosen at the end.
        val exceptions = ArrayList<IOException?>()

        val tacticsDef = viewModelScope.async(Dispatchers.Default) { tacticRepository.getTactics() }
        val marketDef = viewModelScope.async(Dispatchers.Default) { marketStatusRepository.getMarketStatus() }
        val masterCatLanroTroDef = viewModelScope.async(Dispatchers.Default) {
            masterCatLanroTroRepository.getLanroTro()
        }
        val missionDef = viewModelScope.async(Dispatchers.Default) { missionRepository.getMissions() }
        // This waits for missionDef inside its own coroutine, so the regulation request starts
        // only once missions have arrived. The other fetches do not wait for it.
        val regulationDef = viewModelScope.async(Dispatchers.Default) {
            regulationRepository.getRegulation(missionDef.await())
        }

        val cachedTactics = tacticsDef.await()
        exceptions.add(cachedTactics.exception)
        val tactics = cachedTactics.data

        val cachedMarketStatus = marketDef.await()
        exceptions.add(cachedMarketStatus.exception)

        when (cachedMarketStatus.data.status.value) {
            StatusEnum.OPEN -> {
                val lineUpDef = viewModelAsync { openMarketRepository.getLineUp() }
                val brasaVikParticipationDef = viewModelScope.async(Dispatchers.Default) {
                    brasaVikParticipationChecker.check()
                }
                val recommendationDef = viewModelScope.async(Dispatchers.Default) {
                    // Awaiting marketDef again is cheap: a completed Deferred returns the same
                    // result to every caller.
                    recommendationRepository.getRecommendations(marketDef.await().data.round)
                }
                val shouldShowGamificationDef = viewModelScope.async(Dispatchers.Default) {
                    missionRepository.shouldShowGamification(lineUpDef.await().team)
                }

                // This adds the market, match, position and favorite exceptions to the shared
                // list, so it must run before the error check at the end.
                val openMarketInput = getLineUpOpenMarket(lineUpDef, exceptions, tactics, marketDef)
                // no participation data means the user is not in a prized league yet
                val showBrasaVik = PrizedLeagueBannerRule.shouldShow(
                        marketDef.await().data.brasaVikActive,
                        brasaVikParticipationDef.await().data == null,
                        settings.isBrasaVikEnabled()
                )
                presenter.showMasterCatDialog(openMarketInput, showBrasaVik, masterCatLanroTroDef.await().data)

                val lineUp = lineUpDef.await()
                // This is read after the open-market input is built and presented, so both calls
                // see the repository in the same state.
                val hasChanges = openMarketRepository.hasChanges()
                presenterHelper.presentOpenMarketAthletes(lineUp, 12, marketDef.await().data.round, hasChanges)

                statusNotifier.onStatusChanged(StatusEnum.OPEN, lineUpDef.await().team?.isPro)

                val isPro = lineUpDef.await().team?.isPro
                val automatedLineUpAd = advertisementRepository.getAdConfig("publicidade_escalacao_automatica_dynamic")
                val interstitialConfig = advertisementRepository.getInterstitialConfig()
                val interstitialSeenRound = interstitialCounter.get()
                lineUpLoader.presentAutomatedLineUp(
                        isPro,
                        automatedLineUpAd,
                        interstitialConfig,
                        interstitialSeenRound,
                        marketDef.await().data.round
                )

                // Only the recommendation step is guarded, so a failure there is printed and the
                // gamification feedback below still gets presented. An IOException from any other
                // await leaves this method and reaches presentError in fetchItems.
                try {
                    val recommendation = recommendationDef.await()
                    exceptions.add(recommendation.exception)
                    recommendationVideoPresenter.present(marketDef.await().data.round, recommendation.data)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val shouldShowGamification = shouldShowGamificationDef.await()
                seenRepository.present(regulationDef.await().data.targetId, shouldShowGamification)
            }
            StatusEnum.CLOSED -> {
                val closedMarketInput = getLineUpClosedMarket(exceptions, tactics, marketDef)

                presenter.showLanroTroList(closedMarketInput, masterCatLanroTroDef.await().data)
                presenterHelper.presentOpenMarketAthletes(null, null)
                statusNotifier.onStatusChanged(
                        StatusEnum.CLOSED,
                        closedMarketInput.team?.isPro)

                // This starts only after the closed market has been presented and is awaited
                // straight away, so it adds no parallelism. It only moves the call onto
                // Dispatchers.Default.
                val shouldShowGamificationDef = viewModelScope.async(Dispatchers.Default) {
                    missionRepository.shouldShowGamification(closedMarketInput.team)
                }
                val shouldShowGamification = shouldShowGamificationDef.await()
                seenRepository.present(regulationDef.await().data.targetId, shouldShowGamification)
            }
            StatusEnum.GAME_OVER -> {
                val gameOverMarketInput = getGameOverMarket(exceptions, tactics, marketDef)

                // A game-over market reuses the closed-market presentation and input type.
                presenter.showLanroTroList(gameOverMarketInput, masterCatLanroTroDef.await().data)
                presenterHelper.presentOpenMarketAthletes(null, null)
                statusNotifier.onStatusChanged(
                        StatusEnum.GAME_OVER,
                        gameOverMarketInput.team?.isPro)

                val shouldShowGamificationDef = viewModelScope.async(Dispatchers.Default) {
                    missionRepository.shouldShowGamification(gameOverMarketInput.team)
                }
                val shouldShowGamification = shouldShowGamificationDef.await()
                seenRepository.present(regulationDef.await().data.targetId, shouldShowGamification)
            }
            else -> {
                // other market states present nothing
            }
        }

        // Only the first non-null cache error is shown, taken in the order it was added: tactics,
        // then market status, then the branch's sources. This also runs when the status matched no
        // branch.
        exceptions.filterNotNull().firstOrNull()?.let { exception ->
            presenter.presentInvalidCacheError(exception)
        }
    }

    // Builds the closed-market input for a finished round. Unlike getLineUpClosedMarket, it sets
    // no sticky ad, wide-screen flag or lineup status, so those keep the Builder's defaults.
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

        // Matches, lineup and ad load concurrently. Each exception is added as its result is
        // awaited, in the order lineup, matches, market status.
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
        builder.points = lineUp.points
        builder.tactics = tactics
        builder.team = lineUp.team
        builder.matches = matches
        builder.partials = lineUp.partials
        builder.advertisement = advertisementDef.await()
        builder.round = marketStatus.round
        return builder.build()
    }

    // Builds the input for a closed market. It adds the closed-field sticky ad, the wide-screen
    // flag and the lineup status to the fields that the game-over input also uses.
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
        builder.athletes = lineUp.athletes
        builder.substitutes = lineUp.substitutes
        builder.captainId = lineUp.captainId
        builder.points = lineUp.points
        builder.tactics = tactics
        builder.tactic = lineUp.tactic
        builder.team = lineUp.team
        builder.matches = matches
        builder.partials = lineUp.partials
        builder.advertisement = advertisementDef.await()
        builder.round = marketStatus.round
        builder.stickyAdvertisement = advertisementStickyDef.await()
        builder.isWideScreen = dataProvider.isWide()
        builder.lineUpStatus = lineUp.lineUpStatus
        return builder.build()
    }

    // Builds the open-market input. The lineup Deferred is passed in because the caller also
    // awaits it for gamification and athlete presentation.
    suspend fun getLineUpOpenMarket(
            lineUpDef: Deferred<LineUpOpenMarketOutput>,
            exceptions: MutableList<IOException?>,
            tactics: List<Tactic>,
            marketDef: Deferred<CachedData<MarketStatus>>
    ): OpenMarketInput {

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
        builder.round = marketStatus.round
        builder.lineUpLimit = marketStatus.lineUpLimit
        builder.transferLimit = marketStatus.transferLimit

        val cachedMatches = matchesDef.await()
        exceptions.add(cachedMatches.exception)
        builder.matches = cachedMatches.data

        val cachedPositions = positionsDef.await()
        exceptions.add(cachedPositions.exception)
        builder.positions = cachedPositions.data

        val lineUp = lineUpDef.await()
        builder.athletes = lineUp.athletes
        builder.substitutes = lineUp.substitutes
        builder.captainId = lineUp.captainId
        // without a saved tactic the lineup falls back to the first available one
        builder.tactic = lineUp.tactic ?: tactics.first()
        builder.remainingFunds = lineUp.remainingFunds
        builder.price = lineUp.lineUpPrice
        builder.team = lineUp.team

        builder.advertisement = advertisementDef.await()
        // The lineup counts as ready only when it is complete, has a captain and fits the budget.
        // The three repository checks are joined with short-circuit &&.
        builder.isReady = openMarketRepository.isComplete() &&
                openMarketRepository.hasCaptain() &&
                openMarketRepository.isWithinBudget()
        builder.hasModifications = openMarketRepository.hasChanges()
        builder.thresholds = lineUp.positionThresholdPrice

        val cachedFavorites = favoritesDef.await()
        builder.favorites = cachedFavorites.data
        exceptions.add(cachedFavorites.exception)

        // The fields are read back from the builder and passed to the constructor in its parameter
        // order. A reordered or added field has to match that order.
        return OpenMarketInput(
                builder.athletes,
                builder.substitutes,
                builder.captainId,
                builder.tactic,
                builder.remainingFunds,
                builder.price,
                builder.positions,
                builder.tactics,
                builder.isReady,
                builder.matches,
                builder.team,
                builder.favorites,
                builder.lineUpLimit,
                builder.transferLimit,
                builder.advertisement,
                builder.hasModifications,
                builder.round,
                builder.thresholds
        )
    }

    fun removeAllInvalidSubstitutes() {
        viewModelLaunch { openMarketRepository.removeAllInvalidSubstitutes() }
    }

    fun removeCaptain() {
        viewModelLaunch { openMarketRepository.removeCaptain() }
    }

    fun removeSubstitute(position: Int) {
        viewModelLaunch { openMarketRepository.removeSubstitute(position) }
    }

    fun save() {
        viewModelLaunch { openMarketRepository.save() }
    }

    // This stores the round in which the interstitial was seen. That value is read back through
    // interstitialCounter.get() when the automated-lineup entry is presented.
    fun saveInterstitialSeen(currentRound: Int) = viewModelLaunch { interstitialCounter.save(currentRound) }

    fun selectTactic(code: Int) {
        viewModelLaunch { openMarketRepository.selectTactic(code) }
    }

    fun sellAllAthletes() {
        viewModelLaunch { openMarketRepository.sellAllAthletes() }
    }

    fun sellAthlete(athleteId: Int) = viewModelLaunch { openMarketRepository.sellAthlete(athleteId) }

    // The new tactic and the athletes to sell are passed in one call, so the repository receives
    // both changes together.
    fun sellAthletesToChangeTactic(newTactic: Int, athleteIds: IntArray) {
        viewModelLaunch { openMarketRepository.sellAthletesToChangeTactic(newTactic, athleteIds) }
    }

    fun setCaptain(athleteId: Int) {
        viewModelLaunch { openMarketRepository.setCaptain(athleteId) }
    }

    // The round is stored in roundSeenStore, not in the presenter that displays the feedback.
    fun setGamificationFeedbackSeen(round: Int) {
        viewModelLaunch { roundSeenStore.save(round) }
    }

    // The loading state is shown before any fetch begins. An IOException that escapes
    // tryFetchItems replaces the screen with presentError instead of the cache-error notice. The
    // Job is returned so callers can wait for or cancel the load.
    fun fetchItems(): Job =
            viewModelLaunch {
                presenter.presentLoading()
                try {
                    tryFetchItems()
                } catch (e: IOException) {
                    presenter.presentError(e)
                }
            }

    fun generateAutomatedLineUp() {
        viewModelLaunch {
            val openMarketOutput = openMarketRepository.output()
            // Without a tactic nothing can be generated, so this returns before the loading state is
            // shown.
            val tactic = openMarketOutput.tactic ?: return@viewModelLaunch
            try {
                presenter.presentLoading()
                val availableFunds = openMarketRepository.getRemainingFunds()
                val generatedLineUp = automatedLineUpGenerator.generateLineup(availableFunds, tactic)
                openMarketRepository.load()
                // Replace the current lineup with the generated athletes
                coreRepository.clear(null)
                generatedLineUp.forEach { openMarketRepository.addAthlete(it) }
                val lineUp = launchInScope { openMarketRepository.output() }
                val tactics = launchInScope { tacticRepository.getTactics() }
                val openMarketState = launchInScope { marketStatusRepository.getMarketStatus() }
                val mastercatInfo = launchInScope { masterCatLanroTroRepository.getLanroTro() }
                // Failures from the concurrent loads are collected here instead of thrown, so the screen
                // still updates. Only the first one is presented at the end.
                val exceptions = mutableListOf<IOException>()
                val brasaVikParticipation = launchInScope { brasaVikParticipationChecker.check() }
                val activeTactics = tactics.await().value
                val lineUpOpenMarket = loadLineUpOpenMarket(lineUp, exceptions, activeTactics, openMarketState)
                val activeTacticsError = tactics.await().error
                activeTacticsError?.let { exceptions.add(it) }
                val openMarketError = openMarketState.await().error
                openMarketError?.let { exceptions.add(it) }
                val brasaVikError = brasaVikParticipation.await().error
                brasaVikError?.let { exceptions.add(it) }

                // The dialog is shown only when the trial is enabled, the user has no prized-league
                // participation, and the setting is on.
                val displayMastercat =
                    ConditionHelper.conditionalAnd(
                        openMarketState.await().value.isMastercatTrialEnabled,
                        brasaVikParticipation.await().value == null,
                        settings.isMastercatEnabled
                    )
                presenter.showMasterCatDialog(lineUpOpenMarket, displayMastercat, mastercatInfo.await().value)
                val lineUpValue = lineUp.await()
                val isFull = openMarketRepository.isFull()
                presenterHelper.updateStatus(lineUpValue, 12, openMarketState.await().value.currentRound, isFull)

                // Null when the lineup has no team.
                val isPro = lineUp.await().team?.isPro()
                val advertisement = advertisementRepository.getAdConfig("publicidade_escalacao_automatica_dynamic")
                val interstitial = advertisementRepository.getInterstitial()
                val counter = interstitialCounter.get()
                val roundSelection = openMarketState.await().value.currentRound
                lineUpLoader.applyFilters(isPro, advertisement, interstitial, counter, roundSelection)

                exceptions.firstOrNull()?.let {
                    presenter.presentInvalidCacheError(it)
                }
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

    // Each lateinit field throws UninitializedPropertyAccessException if it is read before it is
    // assigned. appInfoProvider is resolved through Koin on first access.
    class Builder : KoinComponent {
        lateinit var presenter: LineUpView
        lateinit var valueStore: IntegerValueStore
        lateinit var authManager: AuthManager
        lateinit var context: Context
        lateinit var statusPresenter: LineUpStatusPresenter
        lateinit var wideScreenCheck: WideScreenCheck
        lateinit var brasaVikParticipationChecker: BrasaVikParticipationChecker
        lateinit var statusObserver: MarketStatusObserver
        lateinit var lineUpLoader: LineupViewContract
        lateinit var recommendationVideoPresenter: RecommendationVideoPresenter
        lateinit var gamificationFeedbackPresenter: GamificationFeedbackPresenter

        private val appInfoProvider: AppInfoProvider by inject()
    }
}
