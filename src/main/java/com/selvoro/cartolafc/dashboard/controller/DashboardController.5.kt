package com.selvoro.cartolafc.dashboard.controller

import androidx.compose.animation.core.N_2
import androidx.lifecycle.V_2

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl
import com.selvoro.cartolafc.dashboard.alvolin.repository.ExpressContestRepositoryImpl
import com.selvoro.cartolafc.dashboard.alvolin.repository.AlvoLinJsonConverter
import com.selvoro.cartolafc.dashboard.alvolin.repository.AlvoLinRepository
import com.selvoro.cartolafc.dashboard.alvolin.repository.service.ExpressContestServiceAPI
import com.selvoro.cartolafc.dashboard.alvolin.repository.service.ExpressContestServiceImpl
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.ExpressHighlightJsonConverter
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.ExpressHighlightRepository
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.ExpressHighlightRepositoryImpl
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.service.ExpressHighLightServiceAPI
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.service.ExpressHighlightServiceImpl
import com.selvoro.cartolafc.dashboard.gameover.cartolaexpressapi.retrofit.ExpressContestAPI
import com.selvoro.cartolafc.dashboard.valsavio.repository.TornezoFieldRepositoryImpl
import com.selvoro.cartolafc.dashboard.valsavio.repository.ValsavioRepository
import com.selvoro.cartolafc.dashboard.valsavio.repository.service.TornezoFieldServiceImpl
import com.selvoro.cartolafc.fantasy.misario.repository.MisaRioRepository
import com.selvoro.cartolafc.fantasy.misario.repository.MisaRioRepositoryImpl
import com.selvoro.cartolafc.fantasy.misario.repository.service.MisaRioService
import com.selvoro.cartolafc.fantasy.misario.repository.service.MisaRioServiceImpl
import com.selvoro.cartolafc.gamification.domain.mission.repository.MissionRepository
import com.selvoro.cartolafc.gamification.domain.mission.repository.MissionRepositoryImpl
import com.selvoro.cartolafc.gamification.domain.mission.repository.service.MissionJsonAdapter
import com.selvoro.cartolafc.gamification.domain.mission.repository.service.MissionServiceImpl
import com.selvoro.cartolafc.gamification.domain.redeem.repository.RedeemRepository
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.news.repository.SelvoVelRepository
import com.selvoro.cartolafc.news.repository.SelvoVelRepositoryImpl
import com.selvoro.cartolafc.news.repository.NewsRepository
import com.selvoro.cartolafc.news.repository.NewsRepositoryImpl
import com.selvoro.cartolafc.news.repository.service.SelvoVelService
import com.selvoro.cartolafc.news.repository.service.SelvoVelServiceImpl
import com.selvoro.cartolafc.news.repository.service.NewsService
import com.selvoro.cartolafc.news.repository.service.NewsServiceImpl
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.reports.repository.ReportsRepository
import com.selvoro.cartolafc.reset.repository.PatrimonyResetRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.service.SponsorsServiceImpl
import com.selvoro.cartolafc.survey.domain.SurveyTargeting
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepositoryImpl
import com.selvoro.cartolafc.videos.playlist.repository.service.VideosServiceImpl
import com.selvoro.cartolafc.videos.recommendation.dashboard.repository.DashboardRecommendationRepository
import com.selvoro.core.AppInfoProvider

import booleanutil.BooleanInverter
import clock.CacheClock
import club.ListJsonAdapter
import app.error2.ErrorPresenter
import app.cache.models.ListJsonParser
import json.items.CacheMapper
import progress.ProgressLoader
import ranking.RankingCachePolicy
import app.reports.ReportsSource
import app.cache.serializer.CacheSerializer
import sponsor.SponsorsJsonAdapter
import cache.storage.CacheStorageAdapter
import app.survey.targeting.TargetingListener

import kotlin.Lazy

import org.koin.java.KoinJavaComponent

import retrofit2.Retrofit

/**
 * Builder assembles every argument, so the repositories passed here share one Auth object and one
 * cache storage source, the teamDao from AppDatabase.
 */
class DashboardController(
    val survey: SurveyTargeting,
    val headerFlowStateHolder: TargetingListener,
    val marketStatusRepository: MarketStatusRepository,
    val matchesRepository: MatchRepository,
    val dashboardMarketHeaderStateHolder: MatchesListener,
    val dashboardView: ReportsSource,
    val reportsRepository: ReportsRepository,
    val pendingPaymentRepository: PendingPaymentRepository,
    val myLeaguesRepository: LeagueRepository,
    val analyticsTracker: BooleanPairListener,
    val openMarket: LineUpOpenMarket,
    val rankingRepository: RankingRepository,
    val reset: PatrimonyResetRepository,
    val closedMarket: LineUpClosedMarket,
    val closedMarketUpdater: LineupMarketListener,
    val advertisementRepository: AdvertisementRepository,
    val advertisementBinder: AdvertisementListener,
    val regulationRepository: RegulationRepository,
    val missionRepository: MissionRepository,
    val progressRepository: ProgressLoader,
    val redeemRepository: RedeemRepository,
    val gamificationBinder: MarketDataListener,
    val headerView: MarketStateListener,
    val valsavio: ValsavioRepository,
    val bannerBinder: ValsavioListener,
    val expressHighlightRepository: ExpressHighlightRepository,
    val expressContestView: ExpressHighlightListener,
    val expressContestRepository: AlvoLinRepository,
    val expressContestStateHolder: AlvoLinListener,
    val brasaVikChecker: BrasaVikParticipationChecker,
    val leagueBinder: LeagueListener,
    private val hubRecommendationRepository: DashboardRecommendationRepository,
    private val videoPlaylistRepository: VideosRepositoryImpl,
    private val gameOverVideosStateHolder: ListsListener,
    private val reportsStateHolder: FlagPairListener,
    private val highlightScorersStateHolder: ClosedMarketListener,
    private val misaRioRepository: MisaRioRepositoryImpl,
    private val misaRioStateHolder: ClubsListener,
    private val newsRepository: NewsRepositoryImpl,
    private val gameOverNewsStateHolder: FbItemsRefreshListener,
    private val selvoVelRepository: SelvoVelRepositoryImpl,
    private val selvoVelStateHolder: FbItemsUpdateListener,
    private val clubsRepository: ClubsRepositoryImpl,
    private val clublineupRepository: LineUpRepositoryImpl,
    private val clubNewsStateHolder: IntegerListListener,
    private val secondAdvertisementBinder: AdvertisementListener,
    private val headerFlowTracker: ErrorPresenter,
    private val appInfoProvider: AppInfoProvider,
    private val expressCardBinder: StringTripleListener,
    private val resultsStateHolder: MarketStatusListener,
    private val shareNewsStateHolder: FbItemsListener,
    private val shareVideosStateHolder: ListsListener,
    private val shareExpressContestStateHolder: BooleanIntegerListener,
    private val shareRecommendationStateHolder: UnitListener,
    private val welredor: WelredorSDK,
    private val sponsorsRepository: SponsorsRepositoryImpl,
    private val inverter: BooleanInverter,
) : V_2() {

    // build() reads every lateinit property below, so all of them must be assigned first. Reading
    // an unassigned one throws UninitializedPropertyAccessException. Each build() call creates new
    // repository objects but reuses the same listener objects and the singletons obtained through
    // getInstance() or instance.
    class Builder {
        /**
         * This does not go to the controller parameter of the same name. It is passed as
         * shareVideosStateHolder, while videosStateHolder fills gameOverVideosStateHolder.
         */
        lateinit var gameOverVideosStateHolder: ListsListener
        lateinit var gameOverResumeStateHolder: BooleanIntegerListener
        lateinit var additionalContentStateHolder: UnitListener
        lateinit var reportStateHolder: ReportsSource
        lateinit var gamificationStateHolder: MarketDataListener
        /**
         * The same Auth object is handed to every repository and service builder in build() that
         * takes one, including the copies relayed from repository builders to service builders.
         */
        lateinit var auth: Auth
        lateinit var dashboardMarketHeaderStateHolder: MatchesListener
        lateinit var errorPresenter: ErrorPresenter
        lateinit var quameRaStateHolder: BooleanPairListener
        lateinit var quickAccessStateHolder: MarketStateListener
        lateinit var dashboardValsavioStateHolder: ValsavioListener
        lateinit var renmeLioStateHolder: FlagPairListener
        lateinit var misaRioStateHolder: ClubsListener
        lateinit var newsStateHolder: FbItemsRefreshListener
        lateinit var selvoVelStateHolder: FbItemsUpdateListener
        lateinit var clubNewsStateHolder: IntegerListListener
        lateinit var expressCardStateHolder: StringTripleListener
        lateinit var surveyStateHolder: TargetingListener
        lateinit var survey: SurveyTargeting
        lateinit var videosStateHolder: ListsListener
        lateinit var matchesStateHolder: MarketStatusListener
        lateinit var teamCardStateHolder: LineupMarketListener
        lateinit var brasaVikStateHolder: LeagueListener
        lateinit var advertisementRepository: AdvertisementRepository
        lateinit var firstAdvertisementStateHolder: AdvertisementListener
        lateinit var secondAdvertisementStateHolder: AdvertisementListener
        lateinit var highlightScorersStateHolder: ClosedMarketListener
        lateinit var expressHighlightStateHolder: ExpressHighlightListener
        lateinit var expressContestStateHolder: AlvoLinListener
        /**
         * This is passed as shareNewsStateHolder, while newsStateHolder fills the controller's
         * gameOverNewsStateHolder.
         */
        lateinit var gameOverNewsStateHolder: FbItemsListener
        /**
         * Koin resolves AppInfoProvider only when build() first reads coreLazy.value, so Koin must
         * be started before build() rather than before this Builder is created. Later builds from
         * the same Builder get the value already held by the Lazy.
         */
        val coreLazy: Lazy<AppInfoProvider> = KoinJavaComponent.inject(AppInfoProvider::class.java)

        // Arguments are evaluated in order, so an unset state holder fails before the later repositories are built.
        fun build(): DashboardController {
            // Builder names and controller parameter names often differ. For example,
            // surveyStateHolder becomes headerFlowStateHolder, errorPresenter becomes
            // headerFlowTracker, quameRaStateHolder becomes analyticsTracker and
            // teamCardStateHolder becomes closedMarketUpdater. Match them by the named argument,
            // not by the name.
            return DashboardController(
                survey = survey,
                headerFlowStateHolder = surveyStateHolder,
                marketStatusRepository = MarketStatusRepository.Factory.getInstance(),
                matchesRepository = MatchRepository.MatchRepositoryFactory.create(),
                dashboardMarketHeaderStateHolder = dashboardMarketHeaderStateHolder,
                dashboardView = reportStateHolder,
                reportsRepository = ReportsRepository.ReportsRepositoryFactory()
                    .also { it.auth = auth }
                    .create(),
                pendingPaymentRepository = PendingPaymentRepository.Builder()
                    .also { it.auth = auth }
                    .build(),
                myLeaguesRepository = LeagueRepository.LeagueRepositoryFactory()
                    .also { it.auth = auth }
                    .create(),
                analyticsTracker = quameRaStateHolder,
                openMarket = LineUpOpenMarket.getInstance(),
                rankingRepository = RankingRepositoryImpl(
                    CacheFlow.CacheFlowBuilder<RankingResponse, RankingRepositoryCache>()
                        .apply {
                            // Every cache flow in build() takes CacheClock.instance as its
                            // datePicker, so all of them read the same clock.
                            datePicker = CacheClock.instance
                            // This is the first place build() touches AppDatabase. If
                            // AppDatabase.instance or its teamDao is null, error() throws
                            // IllegalStateException here, after the repositories above it have
                            // already been created. Every later cache flow repeats the same check
                            // against the same teamDao.
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            // Each flow pairs the shared storage with a serializer for its own
                            // type parameters; here that is RankingResponse with
                            // RankingRepositoryCache.
                            serializer = RankingCachePolicy.instance
                        }
                        .build(),
                    RankingServiceImpl(ElravexAPI.rankingServiceAPI),
                ),
                reset = PatrimonyResetRepository.getInstance(),
                closedMarket = LineUpClosedMarket.instance,
                closedMarketUpdater = teamCardStateHolder,
                advertisementRepository = advertisementRepository,
                advertisementBinder = firstAdvertisementStateHolder,
                regulationRepository = RegulationRepository.RegulationRepositoryFactory()
                    .also { it.auth = auth }
                    .create(),
                missionRepository = MissionRepositoryImpl(
                    MissionServiceImpl(ElravexAPI.missionsServiceAPI),
                    CacheFlow.CacheFlowBuilder<MissionResponse, String>()
                        .apply {
                            // The mission cache flow uses String as its second type parameter,
                            // unlike ranking's RankingRepositoryCache, so it needs its own
                            // serializer below.
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            // MissionJsonAdapter is passed as it stands, not through an instance
                            // property as the other serializers are.
                            serializer = MissionJsonAdapter
                            datePicker = CacheClock.instance
                        }
                        .build()
                ),
                progressRepository = ProgressLoader.Builder()
                    .also { it.auth = auth }
                    .build(),
                redeemRepository = RedeemRepository.Factory().also { it.auth = auth }.create(),
                gamificationBinder = gamificationStateHolder,
                headerView = quickAccessStateHolder,
                valsavio = TornezoFieldRepositoryImpl(
                    TornezoFieldServiceImpl(ElravexAPI.tornezoGameOverServiceAPI)
                ),
                bannerBinder = dashboardValsavioStateHolder,
                expressHighlightRepository = ExpressHighlightRepositoryImpl(
                    CacheFlow
                        .CacheFlowBuilder<ExpressHighlightResponse, ExpressHighlightRepositoryCache>()
                        .apply {
                            // The highlight flow and the contest flow below declare the same type
                            // parameters. They differ only in serializer and service interface.
                            // Both services are created with ExpressContestAPI's base URL, Gson
                            // converter and OkHttp client, each read through .value.
                            datePicker = CacheClock.instance
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            // This serializer is what separates highlight entries from the contest
                            // entries built next with identical type parameters.
                            serializer = ExpressHighlightJsonConverter.instance
                        }
                        .build(),
                    ExpressHighlightServiceImpl(
                        N_2.b(
                            Retrofit.Builder()
                                .baseUrl(ExpressContestAPI.baseUrl.value)
                                .addConverterFactory(ExpressContestAPI.gsonConverterFactory.value),
                            ExpressContestAPI.okHttpClient.value,
                            ExpressHighLightServiceAPI::class.java
                        ) as ExpressHighLightServiceAPI
                    )
                ),
                expressContestView = expressHighlightStateHolder,
                expressContestRepository = ExpressContestRepositoryImpl(
                    CacheFlow
                        .CacheFlowBuilder<ExpressHighlightResponse, ExpressHighlightRepositoryCache>()
                        .apply {
                            datePicker = CacheClock.instance
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            // The result of N_2.b below is cast to ExpressContestServiceAPI. If
                            // that cast does not hold, build() fails with ClassCastException at
                            // this argument, and the repositories after it are never created.
                            serializer = AlvoLinJsonConverter.instance
                        }
                        .build(),
                    ExpressContestServiceImpl(
                        N_2.b(
                            Retrofit.Builder()
                                .baseUrl(ExpressContestAPI.baseUrl.value)
                                .addConverterFactory(ExpressContestAPI.gsonConverterFactory.value),
                            ExpressContestAPI.okHttpClient.value,
                            ExpressContestServiceAPI::class.java
                        ) as ExpressContestServiceAPI
                    )
                ),
                expressContestStateHolder = expressContestStateHolder,
                brasaVikChecker = BrasaVikParticipationChecker.Builder()
                    .also { it.auth = auth }
                    .build(),
                leagueBinder = brasaVikStateHolder,
                hubRecommendationRepository = DashboardRecommendationRepository.Builder()
                    .setProvider(auth)
                    .build(),
                videoPlaylistRepository = VideosRepositoryImpl(
                    VideosServiceImpl(ElravexAPI.videoPlaylistServiceAPI),
                    CacheFlow.CacheFlowBuilder<VideoPlaylistHome, String>()
                        .apply {
                            // Videos cache VideoPlaylistHome with a String second type parameter,
                            // using CacheMapper.instance as the serializer.
                            datePicker = CacheClock.instance
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            serializer = CacheMapper.instance
                        }
                        .build()
                ),
                gameOverVideosStateHolder = videosStateHolder,
                reportsStateHolder = renmeLioStateHolder,
                highlightScorersStateHolder = highlightScorersStateHolder,
                misaRioRepository = MisaRioRepository.Builder()
                    .also { repositoryBuilder -> repositoryBuilder.auth = auth }
                    .let { repositoryBuilder ->
                        MisaRioRepositoryImpl(
                            CacheFlow.CacheFlowBuilder<List<ClubType>, List<ClubType>>()
                                .apply {
                                    // MisaRioRepository.Builder is never built here; it only
                                    // carries auth. That auth is copied into
                                    // MisaRioService.Builder and then into
                                    // MisaRioServiceImpl, so all three hold the same Auth
                                    // object. The service calls both the starters API and the
                                    // substitutes API.
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                    datePicker = CacheClock.instance
                                    // Both type parameters are List<ClubType>, so this serializer
                                    // works on the club list directly.
                                    serializer = CacheSerializer.instance
                                }
                                .build(),
                            MisaRioService.Builder()
                                .also { serviceBuilder -> serviceBuilder.auth = repositoryBuilder.auth }
                                .let { serviceBuilder ->
                                    MisaRioServiceImpl(
                                        ElravexAPI.highlightsStarterServiceAPI,
                                        ElravexAPI.highlightsSubstitutesServiceAPI,
                                        serviceBuilder.auth
                                    )
                                }
                        )
                    },
                misaRioStateHolder = misaRioStateHolder,
                newsRepository = NewsRepository.Builder()
                    .also { repositoryBuilder -> repositoryBuilder.auth = auth }
                    .let { repositoryBuilder ->
                        NewsRepositoryImpl(
                            CacheFlow.CacheFlowBuilder<Unit, Unit>()
                                .apply {
                                    // News and master-cat tips are built the same way. Both use
                                    // Unit-typed flows with ListJsonParser, both services receive
                                    // ElravexAPI.newsServiceAPI, and auth is relayed from
                                    // repository builder to service builder as for most picked.
                                    // Only the repository and service classes differ.
                                    datePicker = CacheClock.instance
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                    serializer = ListJsonParser
                                }
                                .build(),
                            NewsService.Builder()
                                .also { serviceBuilder -> serviceBuilder.auth = repositoryBuilder.auth }
                                .let { serviceBuilder ->
                                    NewsServiceImpl(ElravexAPI.newsServiceAPI, serviceBuilder.auth)
                                }
                        )
                    },
                gameOverNewsStateHolder = newsStateHolder,
                selvoVelRepository = SelvoVelRepository.Builder()
                    .also { repositoryBuilder -> repositoryBuilder.auth = auth }
                    .let { repositoryBuilder ->
                        SelvoVelRepositoryImpl(
                            CacheFlow.CacheFlowBuilder<Unit, Unit>()
                                .apply {
                                    // This flow is the same as the news flow above, so the two
                                    // repositories share a serializer and storage.
                                    datePicker = CacheClock.instance
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                    serializer = ListJsonParser
                                }
                                .build(),
                            SelvoVelService.Builder()
                                .also { serviceBuilder -> serviceBuilder.auth = repositoryBuilder.auth }
                                .let { serviceBuilder ->
                                    SelvoVelServiceImpl(ElravexAPI.newsServiceAPI, serviceBuilder.auth)
                                }
                        )
                    },
                selvoVelStateHolder = selvoVelStateHolder,
                clubsRepository = ClubsServiceImpl(ElravexAPI.clubsServiceAPI, ElravexAPI.allClubsServiceAPI)
                    .let { clubsService ->
                        ClubsRepositoryImpl(
                            clubsService,
                            CacheFlow.CacheFlowBuilder<List<ClubType>, ClubType>()
                                .apply {
                                    // The clubs service is created first and handed to the
                                    // repository through let. The service takes both
                                    // clubsServiceAPI and allClubsServiceAPI.
                                    datePicker = CacheClock.instance
                                    // Clubs and sponsors both declare List<ClubType> and ClubType
                                    // as type parameters, so the serializer is what tells their
                                    // cached data apart.
                                    serializer = ListJsonAdapter.instance
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                }
                                .build()
                        )
                    },
                clublineupRepository = LineUpRepository.Builder()
                    .also { it.auth = auth }
                    .build(),
                clubNewsStateHolder = clubNewsStateHolder,
                secondAdvertisementBinder = secondAdvertisementStateHolder,
                headerFlowTracker = errorPresenter,
                appInfoProvider = coreLazy.value,
                expressCardBinder = expressCardStateHolder,
                resultsStateHolder = matchesStateHolder,
                shareNewsStateHolder = gameOverNewsStateHolder,
                shareVideosStateHolder = gameOverVideosStateHolder,
                shareExpressContestStateHolder = gameOverResumeStateHolder,
                shareRecommendationStateHolder = additionalContentStateHolder,
                welredor = WelredorSDK.instance,
                sponsorsRepository = SponsorsServiceImpl(ElravexAPI.sponsorsServiceAPI)
                    .let { sponsorsService ->
                        SponsorsRepositoryImpl(
                            sponsorsService,
                            CacheFlow.CacheFlowBuilder<List<ClubType>, ClubType>()
                                .apply {
                                    // This is the last cache flow. If AppDatabase was missing,
                                    // build() would already have thrown at the ranking flow, so
                                    // this check can fail here only if teamDao became null during
                                    // the build.
                                    datePicker = CacheClock.instance
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                    // SponsorsJsonAdapter is the only difference from the clubs
                                    // flow, which has the same type parameters.
                                    serializer = SponsorsJsonAdapter.instance
                                }
                                .build()
                        )
                    },
                inverter = BooleanInverter()
            )
        }
    }
}
