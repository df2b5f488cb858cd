package com.selvoro.cartolafc.dashboard.controller

import androidx.lifecycle.ViewModel
import app.survey.targeting.TargetingListener
import app.reports.ReportsSource
import app.error2.ErrorPresenter
import audience.AudienceSdk
import booleanutil.BooleanMapper
import booleanutil.BooleanMapperImpl
import com.selvoro.core.AppInfoProvider
import com.selvoro.cartolafc.survey.domain.SurveyTargeting
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepositoryImpl
import com.selvoro.cartolafc.reports.repository.ReportsRepository
import com.selvoro.cartolafc.reports.repository.ReportsRepositoryImpl
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository
import com.selvoro.cartolafc.pendingpayment.CachedPendingPaymentRepository
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.reset.repository.PatrimonyResetRepository
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import com.selvoro.cartolafc.gamification.domain.mission.repository.MissionRepository
import com.selvoro.cartolafc.gamification.domain.mission.repository.MissionRepositoryImpl
import progress.ProgressLoader
import progress.ProgressRepositoryAdapter
import com.selvoro.cartolafc.gamification.domain.redeem.repository.RedeemRepository
import com.selvoro.cartolafc.gamification.domain.redeem.repository.RedeemRepositoryImpl
import com.selvoro.cartolafc.dashboard.valsavio.repository.ValsavioRepository
import com.selvoro.cartolafc.dashboard.valsavio.repository.TornezoFieldRepositoryImpl
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.ExpressHighlightRepository
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.ExpressHighlightRepositoryImpl
import com.selvoro.cartolafc.dashboard.alvolin.repository.AlvoLinRepository
import com.selvoro.cartolafc.dashboard.alvolin.repository.ExpressContestRepositoryImpl
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationCheckerImpl
import com.selvoro.cartolafc.videos.recommendation.dashboard.repository.DashboardRecommendationRepository
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepository
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepositoryImpl
import com.selvoro.cartolafc.fantasy.misario.repository.MisaRioRepository
import com.selvoro.cartolafc.fantasy.misario.repository.MisaRioRepositoryImpl
import com.selvoro.cartolafc.news.repository.CachedNewsRepository
import com.selvoro.cartolafc.news.repository.NewsRepository
import com.selvoro.cartolafc.news.repository.NewsRepositoryImpl
import com.selvoro.cartolafc.news.repository.SelvoVelRepositoryImpl
import com.selvoro.cartolafc.clubs.repository.ClubRepository
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepository
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl

// Receives the dashboard's collaborators; implementations passed in are
// stored under their abstract types.
class DashboardController(
    val survey: SurveyTargeting,
    val targetingHandler: TargetingListener,
    val marketStatusRepository: MarketStatusRepository,
    matchesRepository: MatchRepositoryImpl,
    val dashboardMarketHeaderStateHolder: MatchesListener,
    val dashboardView: ReportsSource,
    reportsRepository: ReportsRepositoryImpl,
    pendingPaymentRepository: CachedPendingPaymentRepository,
    myLeaguesRepository: MyLeaguesRepositoryImpl,
    val analyticsTracker: BooleanPairListener,
    val openMarket: LineUpOpenMarket,
    rankingRepository: RankingRepositoryImpl,
    val reset: PatrimonyResetRepository,
    val closedMarket: LineUpClosedMarket,
    val closedMarketUpdater: LineupMarketListener,
    val advertisementRepository: AdvertisementRepository,
    val advertisementBinder: AdvertisementListener,
    regulationRepository: RegulationRepositoryImpl,
    missionRepository: MissionRepositoryImpl,
    progressRepository: ProgressRepositoryAdapter,
    redeemRepository: RedeemRepositoryImpl,
    val gamificationBinder: MarketDataListener,
    val headerView: MarketStateListener,
    valsavio: TornezoFieldRepositoryImpl,
    val bannerBinder: ValsavioListener,
    expressHighlightRepository: ExpressHighlightRepositoryImpl,
    val expressContestView: ExpressHighlightListener,
    expressContestRepository: ExpressContestRepositoryImpl,
    val expressContestStateHolder: AlvoLinListener,
    brasaVikChecker: BrasaVikParticipationCheckerImpl,
    val leagueBinder: LeagueListener,
    val recommendationRepository: DashboardRecommendationRepository,
    playlistRepository: VideosRepositoryImpl,
    val matchView: ListsListener,
    val pointsBinder: FlagPairListener,
    val leaguesView: ClosedMarketListener,
    misaRioRepository: MisaRioRepositoryImpl,
    val pendingBinder: ClubsListener,
    newsRepository: NewsRepositoryImpl,
    val promoBinder: FbItemsRefreshListener,
    selvoVelRepository: SelvoVelRepositoryImpl,
    val elravexBinder: FbItemsUpdateListener,
    clubsRepository: ClubsRepositoryImpl,
    lineUpRepository: LineUpRepositoryImpl,
    val clubRankingBinder: IntegerListListener,
    val matchBinder: AdvertisementListener,
    val errorPresenter: ErrorPresenter,
    val appConfig: AppInfoProvider,
    val bannerView: StringTripleListener,
    val roundBinder: MarketStatusListener,
    val bannerSlotBinder: FbItemsListener,
    val analyticsBinder: ListsListener,
    val teamHeaderView: BooleanIntegerListener,
    val dashboardCompletionHandler: UnitListener,
    welredorSDK: WelredorSDK,
    sponsorsRepository: SponsorsRepositoryImpl,
    booleanMapper: BooleanMapperImpl
) : ViewModel() {
    // The property shares its name with the constructor parameter, so the initializer reads the
    // parameter, which holds the concrete implementation. This holds for every assignment below.
    // Each parameter type must stay a subtype of the declared property type, or the assignment
    // stops compiling. Callers reading these properties see only the abstract type, so members
    // that exist only on the implementation cannot be reached through them.
    val matchesRepository: MatchRepository = matchesRepository
    val reportsRepository: ReportsRepository = reportsRepository
    val pendingPaymentRepository: PendingPaymentRepository = pendingPaymentRepository
    val myLeaguesRepository: LeagueRepository = myLeaguesRepository
    val rankingRepository: RankingRepository = rankingRepository
    val regulationRepository: RegulationRepository = regulationRepository
    val missionRepository: MissionRepository = missionRepository
    // The adapter is exposed only as a ProgressLoader. Its type and the loader type come from
    // different packages, so the adapter must keep conforming to ProgressLoader for this line to
    // compile.
    val progressRepository: ProgressLoader = progressRepository
    val redeemRepository: RedeemRepository = redeemRepository
    val valsavio: ValsavioRepository = valsavio
    val expressHighlightRepository: ExpressHighlightRepository = expressHighlightRepository
    val expressContestRepository: AlvoLinRepository = expressContestRepository
    val brasaVikChecker: BrasaVikParticipationChecker = brasaVikChecker
    val playlistRepository: VideosRepository = playlistRepository
    val misaRioRepository: MisaRioRepository = misaRioRepository
    // The two news-related implementations are exposed under different types. This one is a
    // CachedNewsRepository, while the tips repository below is only a NewsRepository. Code that
    // needs CachedNewsRepository members must go through this property, not the tips one.
    val newsRepository: CachedNewsRepository = newsRepository
    // The declared type is the plain NewsRepository, even though the implementation class has a
    // separate name from NewsRepositoryImpl.
    val selvoVelRepository: NewsRepository = selvoVelRepository
    val clubsRepository: ClubRepository = clubsRepository
    val lineUpRepository: LineUpRepository = lineUpRepository
    // The SDK instance is stored under the AudienceSdk type, so the rest of the class depends only
    // on that interface and not on WelredorSDK. Swapping the SDK means passing another
    // AudienceSdk-compatible class to the constructor parameter.
    val welredorSDK: AudienceSdk = welredorSDK
    val sponsorsRepository: SponsorsRepository = sponsorsRepository
    // All these are read-only vals fixed at construction, so the controller keeps the same
    // collaborators for its whole ViewModel lifetime. Replacing one requires creating a new
    // controller.
    val booleanMapper: BooleanMapper = booleanMapper
}
