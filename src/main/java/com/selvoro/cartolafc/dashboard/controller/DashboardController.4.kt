package com.selvoro.cartolafc.dashboard.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.dashboard.alvolin.repository.AlvoLinRepository
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.ExpressHighlightRepository
import com.selvoro.cartolafc.dashboard.valsavio.repository.ValsavioRepository
import com.selvoro.cartolafc.gamification.domain.mission.repository.MissionRepository
import com.selvoro.cartolafc.gamification.domain.redeem.repository.RedeemRepository
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.news.repository.CachedNewsRepository
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.reports.repository.ReportsRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.survey.domain.SurveyTargeting
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepository
import com.selvoro.cartolafc.videos.recommendation.dashboard.repository.DashboardRecommendationRepository
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.launchInScope
import dashboardview.DashboardView
import gamificationvisibility.GamificationVisibilityChecker
import kotlinx.coroutines.Deferred
import app.competitions.model.MarketStatus
import progress.ProgressRepository
import targeting.TargetingHandler

class DashboardController(
    private val survey: SurveyTargeting,
    private val marketStatusRepository: MarketStatusRepository,
    private val matchesRepository: MatchRepository,
    private val reportsRepository: ReportsRepository,
    private val dashboardView: DashboardView,
    private val pendingPaymentRepository: PendingPaymentRepository,
    private val myLeaguesRepository: LeagueRepository,
    private val analyticsTracker: DashboardAnalyticsTracker,
    private val rankingRepository: RankingRepository,
    private val closedMarketBinder: ClosedMarketBinder,
    private val advertisementRepository: AdvertisementRepository,
    private val advertisementBinder: AdvertisementBinder,
    private val regulationRepository: RegulationRepository,
    private val missionRepository: MissionRepository,
    private val progressRepository: ProgressRepository,
    private val redeemRepository: RedeemRepository,
    private val gamificationBinder: GamificationBinder,
    private val headerView: DashboardHeaderView,
    private val valsavio: ValsavioRepository,
    private val bannerBinder: DashboardBinder,
    private val expressHighlightRepository: ExpressHighlightRepository,
    private val expressContestView: ExpressContestView,
    private val expressContestRepository: AlvoLinRepository,
    private val expressContestStateHolder: ExpressContestStateHolder,
    private val leagueBinder: LeagueBinder,
    private val recommendationRepository: DashboardRecommendationRepository,
    private val playlistRepository: VideosRepository,
    private val matchView: AnalyticsBinder,
    private val pointsBinder: PointsBinder,
    private val leaguesView: LeaguesView,
    private val pendingBinder: PendingBinder,
    private val newsRepository: CachedNewsRepository,
    private val promoBinder: PromoBinder,
    private val elravexBinder: ElravexSlideBinder,
    private val clubRankingBinder: ClubRankingBinder,
    private val matchBinder: AdvertisementBinder,
    private val bannerView: BannerView,
    private val roundBinder: RoundBinder,
    private val bannerSlotBinder: BannerSlotBinder,
    private val analyticsBinder: AnalyticsBinder,
    private val dashboardMarketHeaderStateHolder: DashboardMarketHeaderStateHolder,
    private val teamHeaderView: TeamHeaderView,
    private val dashboardCompletionHandler: DashboardCompletionHandler,
    private val targetingHandler: TargetingHandler,
    private val gamificationVisibilityChecker: GamificationVisibilityChecker,
    private val appConfig: AppInfoProvider
) : ViewModel() {

    // Starts the dashboard data requests, then waits for them in turn and
    // pushes each result to the binder or view that shows it.
    suspend fun makeGameOverMarket(
        asyncMarketStatus: Deferred<CachedData<MarketStatus>>,
        lineUpDef: Deferred<CachedData<LineUpOutput>>
    ) {

        // Every request below is started before the first await, so the later awaits mostly pick
        // up results that were fetched while earlier sections were being bound.
        val targetingObserver = launchInScope { survey.fetchTargetingResult() }
        val matchesObserver = launchInScope { matchesRepository.getMatches() }
        val reportsObserver = launchInScope { reportsRepository.getReportCards() }
        val pendingPaymentObserver = launchInScope { pendingPaymentRepository.getPendingPayment() }
        val leaguesObserver = launchInScope { myLeaguesRepository.getLeagues() }
        val elravexBlockConfigObserver = launchInScope {
            advertisementRepository.getAdvertisement("publicidade_dashboard_dynamic")
        }
        val valsavioObserver = launchInScope { valsavio.getValsavio() }
        val expressHighlightObserver =
            launchInScope { expressHighlightRepository.getExpressHighlights() }
        val expressContestObserver =
            launchInScope { expressContestRepository.getAlvoLin() }
        val dynamicBlockConfigObserver = launchInScope {
            advertisementRepository.getAdvertisement("publicidade_dashboard_posicao_secundaria_dynamic")
        }
        val newsObserver = launchInScope { newsRepository.getNews() }
        val recommendationObserver =
            launchInScope { recommendationRepository.getRecommendationDashboard() }

        val missionsObserver = launchInScope { missionRepository.getMissions() }

        // This waits on the missions request because the regulation lookup needs the serviceId
        // from the missions data. It reads data directly rather than through checkedValue.
        val regulationObserver = launchInScope {
            regulationRepository.getRegulation(missionsObserver.await().data.serviceId)
        }
        val progressObserver = launchInScope { progressRepository.getProgress() }
        val redeemsObserver = launchInScope { redeemRepository.getRedeems() }
        // Visibility depends on the line-up's team. When there is no team, the isPro value passed
        // is null.
        val shouldShowGamificationViewObserver = launchInScope {
            gamificationVisibilityChecker.shouldShow(lineUpDef.await().data.team?.isPro)
        }

        // Market status and matches are awaited first because the header state holder needs both
        // before anything else is shown.
        val marketStatus = asyncMarketStatus.await().checkedValue()
        val matches = matchesObserver.await().checkedValue()

        dashboardMarketHeaderStateHolder.submitData(marketStatus, matches)

        /**
         * Survey targetings
         */
        targetingHandler.handle(targetingObserver.await())

        val reports = reportsObserver.await().checkedValue()
        // This is the second await on lineUpDef. A completed Deferred returns the same result
        // again rather than refetching, so the line-up is loaded once.
        val team = lineUpDef.await().checkedValue().team
        val isPro = team?.isPro
        val raffleToken = team?.proRaffleToken
        val pendingPayment = pendingPaymentObserver.await().checkedValue()
        val leagues = leaguesObserver.await().checkedValue()
        // The list keeps the order of the leagues. An empty leagues result gives an empty slug
        // list.
        val leagueSlugs = leagues.map { league -> league.slug }

        dashboardView.showReports(
            reports,
            isPro,
            raffleToken,
            pendingPayment,
            leagueSlugs
        )

        analyticsTracker.track(null, null)

        closedMarketBinder.bind()

        // The advertisement result is passed as returned, without checkedValue, so the binder gets
        // the cached wrapper itself.
        val elravexBlockConfig = elravexBlockConfigObserver.await()
        advertisementBinder.bind(elravexBlockConfig, isPro)

        // This section waits for all five gamification results before binding. A slow regulation,
        // missions, progress or redeems request holds up every later section.
        val shouldShowGamificationView = shouldShowGamificationViewObserver.await()
        val regulation = regulationObserver.await().checkedValue()
        val missionsList = missionsObserver.await().checkedValue().missions
        val progress = progressObserver.await()
        val redeems = redeemsObserver.await().checkedValue()

        gamificationBinder.bind(
            shouldShowGamificationView,
            regulation,
            missionsList,
            progress,
            redeems
        )

        val status = marketStatus.status.statusEnum
        val teamId = team?.id
        val round = marketStatus.currentRound

        // Online state is read at this moment and read again for the points binder, so the two can
        // differ if connectivity changes in between.
        headerView.setup(status, teamId, round, isPro, appConfig.isOnline())

        bannerBinder.bind(valsavioObserver.await())

        val expressHighlights = expressHighlightObserver.await()
        // The safe call passes null to the view when the highlights result itself is null.
        expressContestView.setExpressHighlights(expressHighlights?.checkedValue())

        val alvoLin = expressContestObserver.await()

        // The safe call passes null to the state holder when the contests result itself is null.
        expressContestStateHolder.setAlvoLin(alvoLin?.checkedValue())

        leagueBinder.bind(null)

        matchView.bind(null, null, null)

        pointsBinder.bind(isPro, appConfig.isOnline())
        leaguesView.setup(null)

        pendingBinder.bind(null, null, null)

        promoBinder.setupBanners(null)
        elravexBinder.bind(null)

        clubRankingBinder.bind(null, null)

        val secondaryBlockConfig = dynamicBlockConfigObserver.await()
        matchBinder.bind(secondaryBlockConfig, isPro)

        bannerView.setup(null, null, null)

        roundBinder.bind(null, null, null)

        val news = newsObserver.await().checkedValue()

        bannerSlotBinder.bind(news)

        val recommendation = recommendationObserver.await().checkedValue()
        // The playlist is requested only when the recommendation list is empty. This call was not
        // started early, so its full latency is added in that case. A non-empty list sends a null
        // playlist.
        val recommendationPlaylist =
            if (recommendation.isEmpty()) playlistRepository.getVideos().checkedValue()
            else null

        analyticsBinder.bind(recommendation, round, recommendationPlaylist)

        // The team header is set up only when the line-up has a team. Otherwise it is left as it
        // is.
        if (team != null) {
            teamHeaderView.setup(team.isPro, team.id)
        }

        // This is reached only after every await and bind above has returned, so it marks the
        // point where all sections have been handed their data.
        dashboardCompletionHandler.onDashboardLoadingFinished(Unit)
    }
}
