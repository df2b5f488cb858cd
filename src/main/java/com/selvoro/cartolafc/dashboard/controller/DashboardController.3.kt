package com.selvoro.cartolafc.dashboard.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.clubs.repository.ClubsRepository
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.ExpressHighlightRepository
import com.selvoro.cartolafc.gamification.domain.mission.repository.MissionRepository
import com.selvoro.cartolafc.gamification.domain.redeem.repository.RedeemRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository
import com.selvoro.cartolafc.reports.repository.ReportsRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.survey.domain.SurveyTargeting
import com.selvoro.core.AppConfigProvider
import com.selvoro.core.launchInScope
import dashboardview.DashboardView
import gamification.GamificationVisibilityMapper
import kotlinx.coroutines.Deferred
import app.competitions.model.MarketStatus
import progress.ProgressRepository
import targeting.NewFeaturesTargetingHandler

class DashboardController(
    private val newFeaturesHandler: NewFeaturesTargetingHandler,
    private val survey: SurveyTargeting,
    private val marketStatusRepository: MarketStatusRepository,
    private val matchesRepository: MatchRepository,
    private val dashboardMarketHeaderStateHolder: DashboardMarketHeaderStateHolder,
    private val dashboardView: DashboardView,
    private val reportsRepository: ReportsRepository,
    private val pendingPaymentRepository: PendingPaymentRepository,
    private val myLeaguesRepository: MyLeaguesRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val openMarket: LineUpOpenMarket,
    private val closedMarket: LineUpClosedMarket,
    private val closedMarketUpdater: ClosedMarketUpdater,
    private val advertisementRepository: AdvertisementRepository,
    private val advertisementBinder: AdvertisementBinder,
    private val regulationRepository: RegulationRepository,
    private val missionRepository: MissionRepository,
    private val progressRepository: ProgressRepository,
    private val redeemRepository: RedeemRepository,
    private val gamificationBinder: GamificationBinder,
    private val headerView: HeaderView,
    private val bannerBinder: BannerBinder,
    private val expressHighlightRepository: ExpressHighlightRepository,
    private val expressContestView: ExpressContestView,
    private val expressContestStateHolder: ExpressContestStateHolder,
    private val brasaVikChecker: BrasaVikParticipationChecker,
    private val leagueBinder: LeagueBinder,
    private val matchView: MatchView,
    private val pointsBinder: PointsBinder,
    private val leaguesView: MyLeaguesView,
    private val pendingBinder: PendingBinder,
    private val promoBinder: PromoBinder,
    private val elravexBinder: ElravexBinder,
    private val clubsRepository: ClubsRepository,
    private val clubRankingBinder: ClubRankingBinder,
    private val matchBinder: AdvertisementBinder,
    private val appConfig: AppConfigProvider,
    private val bannerView: BannerView,
    private val roundBinder: RoundBinder,
    private val bannerSlotBinder: BannerSlotBinder,
    private val analyticsBinder: MatchView,
    private val teamHeaderView: TeamHeaderView,
    private val dashboardCompletionHandler: DashboardCompletionHandler,
    private val gamificationVisibility: GamificationVisibilityMapper
) : ViewModel() {

    // Loads market, match, report, league and advertisement data in parallel and
    // hands it to the dashboard's views and binders.
    suspend fun makeClosedMarket(
        marketStatusDeferred: Deferred<CachedData<MarketStatus>>,
        lineUpDef: Deferred<CachedData<LineUpOutput>>
    ) {

        // Every load is started before the first await, so they all run concurrently. Awaiting a
        // Deferred again returns the same result without reloading, which is why lineUpDef and
        // marketStatusDeferred can be awaited many times below. If an awaited load failed, its
        // await rethrows and the remaining views are not updated.
        val surveyHandlerDef = launchInScope {
            survey.fetchTargetingResult()
        }
        val matchesDef = launchInScope {
            matchesRepository.getMatches()
        }
        val reportsDef = launchInScope {
            reportsRepository.createOptions()
        }
        val pendingPaymentDef = launchInScope {
            pendingPaymentRepository.hasPendingPayment()
        }
        val myLeaguesDef = launchInScope {
            myLeaguesRepository.getLeagues()
        }
        val lineUpClosedMarketDef = launchInScope {
            closedMarket.getLineUp()
        }
        val firstAdvertisementDef = launchInScope {
            // This config key feeds the first advertisement slot (advertisementBinder). The key at
            // 116 feeds matchBinder.
            advertisementRepository.getAdConfig("publicidade_dashboard_dynamic")
        }
        val brasaVikParticipationCheckerDef = launchInScope {
            brasaVikChecker.checkParticipation()
        }
        val clubsDef = launchInScope {
            clubsRepository.getCachedClubs()
        }
        // This captures network availability once. Later calls to isNetworkAvailable() for the
        // header and points binders are made separately and may disagree with it if connectivity
        // changes meanwhile.
        val quameRaFeatureFlagDef = launchInScope {
            appConfig.isNetworkAvailable()
        }
        val secondAdvertisementDef = launchInScope {
            advertisementRepository.getAdConfig("publicidade_dashboard_posicao_secundaria_dynamic")
        }

        val missionsDef = launchInScope {
            missionRepository.fetchMissions()
        }
        val regulationDef = launchInScope {
            // Regulation cannot start its request until the missions load finishes, because the
            // service id comes from the missions result. A failed missions load also fails this
            // one.
            val serviceId = missionsDef.await().data.serviceId
            regulationRepository.getRegulation(serviceId)
        }
        val progressDef = launchInScope {
            progressRepository.loadProgress()
        }
        val redeemDef = launchInScope {
            redeemRepository.fetchRedeems()
        }
        val shouldShowGamificationDef = launchInScope {
            // This waits on the caller's line-up. A missing team gives a null isPro, and the null
            // is passed to the mapper unchanged.
            val team = lineUpDef.await().data.team
            val isPro = team?.let { team.isPro }
            gamificationVisibility.map(isPro)
        }

        // This is the first suspension on caller-provided data. The header state needs both the
        // market status and the matches, so it waits for whichever finishes last.
        val marketStatus = marketStatusDeferred.await().value
        dashboardMarketHeaderStateHolder.onMatches(marketStatus, matchesDef.await().value)
        newFeaturesHandler.update(surveyHandlerDef.await())

        val reports = reportsDef.await().value
        val isPro = lineUpDef.await().value.team?.isPro
        val proRaffleToken = lineUpDef.await().value.team?.proRaffleToken
        val pendingPayment = pendingPaymentDef.await().value
        val leagues = myLeaguesDef.await().value
        // This keeps one slug per league, in the repository's order, and keeps duplicates. No
        // leagues gives an empty list.
        val leagueSlugs = ArrayList<String>().apply {
            for (league in leagues) {
                add(league.slug)
            }
        }

        dashboardView.updateReports(reports, isPro, proRaffleToken, pendingPayment, leagueSlugs)
        analyticsTracker.setFeatureToggles(lineUpDef.await().value.team?.isPro, quameRaFeatureFlagDef.await())
        // The closed-market score update combines three sources: this line-up, the current round
        // from the same market status read at 138, and the total score from the caller's line-up.
        val closedMarketOutput = lineUpClosedMarketDef.await().value
        val currentRound = marketStatusDeferred.await().value.currentRound
        closedMarketUpdater.update(
            closedMarketOutput,
            currentRound,
            lineUpDef.await().value.totalScore
        )
        advertisementBinder.onAdvertisement(
            firstAdvertisementDef.await(),
            lineUpDef.await().value.team?.isPro
        )
        // This suspends until every gamification source has finished, including regulation, which
        // itself waits on missions.
        val gamificationVisibility = shouldShowGamificationDef.await()
        val regulation = regulationDef.await().value
        val missions = missionsDef.await().value.missions
        val progress = progressDef.await()
        val redeem = redeemDef.await().value
        gamificationBinder.onMarketData(gamificationVisibility, regulation, missions, progress, redeem)
        val statusEnum = marketStatusDeferred.await().value.status.toEnumOrNull()
        val teamId = lineUpDef.await().value.team?.id
        val round = marketStatusDeferred.await().value.currentRound
        headerView.onMarketState(
            statusEnum,
            teamId,
            round,
            lineUpDef.await().value.team?.isPro,
            appConfig.isNetworkAvailable()
        )
        bannerBinder.onValsavio(null)
        expressContestView.onExpressHighlights(null)
        expressContestStateHolder.onAlvoLin(null)
        // The prized-league check was started at 106, so by this point it has usually already
        // finished.
        leagueBinder.onLeague(brasaVikParticipationCheckerDef.await().value)
        matchView.onLists(null, null, null)
        pointsBinder.onFlags(lineUpDef.await().value.team?.isPro, appConfig.isNetworkAvailable())
        leaguesView.onClosedMarket(lineUpClosedMarketDef.await().value)
        pendingBinder.onClubs(null, null, null)
        promoBinder.onFbItemsUpdate(null)
        elravexBinder.onFbItemsUpdate(null)
        clubRankingBinder.onIntegerList(lineUpDef.await().value.team?.clubId, clubsDef.await().value)
        matchBinder.onAdvertisement(secondAdvertisementDef.await(), lineUpDef.await().value.team?.isPro)
        bannerView.onStrings(appConfig.getOfferSource(), appConfig.getCountry(), appConfig.getBundle())
        // This reads the same status and round as the header, taken from the single market status
        // result, so the two stay consistent.
        roundBinder.onMarketStatus(
            marketStatusDeferred.await().value.status.toEnumOrNull(),
            marketStatusDeferred.await().value.currentRound,
            matchesDef.await().value
        )
        bannerSlotBinder.onFbItems(null)
        analyticsBinder.onLists(null, null, null)
        teamHeaderView.onBooleanAndId(null, null)
        dashboardCompletionHandler.onDone(null)
    }
}
