/*
 * Drives the dashboard's screen model. fetchItems starts the market status, line-up, club and
 * sponsor requests, waits for the market status and hands off to one of three branch methods, for
 * the game-over, closed or open market. Each branch starts its own batch of repository requests,
 * awaits them one by one and pushes every result to a listener injected through the constructor.
 * Listeners whose cards belong to another market state receive null instead. The market-status and
 * line-up Deferreds are shared between fetchItems and the branch it picks, so each of those
 * requests runs once per refresh. The nested Builder takes listeners and auth, then constructs
 * every repository itself, ten of them over a CacheFlow backed by the Room team DAO and
 * CacheClock.
 */
package com.selvoro.cartolafc.dashboard.controller

import androidx.lifecycle.ViewModel
import app.cache.models.ListJsonParser
import app.cache.serializer.CacheSerializer
import app.competitions.model.MarketStatus
import app.error2.ErrorPresenter
import app.reports.ReportsSource
import app.survey.targeting.TargetingListener
import booleanutil.BooleanInverter
import booleanutil.BooleanMapper
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import app.json.club.ListJsonAdapter
import app.json.types.ListJsonAdapter as SponsorsJsonAdapter
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel
import com.selvoro.cartolafc.gamification.domain.mission.repository.Missions
import com.selvoro.cartolafc.ranking.Ranking
import app.misario.MisaRioAthlete
import app.video.Video
import editorial.Editorial
import news.News
import com.selvoro.cartolafc.clubs.repository.ClubRepository
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl
import com.selvoro.cartolafc.dashboard.alvolin.repository.AlvoLinJsonConverter
import com.selvoro.cartolafc.dashboard.alvolin.repository.AlvoLinRepository
import com.selvoro.cartolafc.dashboard.alvolin.repository.ExpressContestRepositoryImpl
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
import com.selvoro.cartolafc.gamification.domain.redeem.repository.RedeemRepositoryImpl
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationCheckerImpl
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepositoryImpl
import com.selvoro.cartolafc.news.repository.CachedNewsRepository
import com.selvoro.cartolafc.news.repository.NewsRepository
import com.selvoro.cartolafc.news.repository.NewsRepositoryImpl
import com.selvoro.cartolafc.news.repository.SelvoVelRepository
import com.selvoro.cartolafc.news.repository.SelvoVelRepositoryImpl
import com.selvoro.cartolafc.news.repository.service.NewsService
import com.selvoro.cartolafc.news.repository.service.NewsServiceImpl
import com.selvoro.cartolafc.news.repository.service.SelvoVelService
import com.selvoro.cartolafc.news.repository.service.SelvoVelServiceImpl
import com.selvoro.cartolafc.pendingpayment.CachedPendingPaymentRepository
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.reports.repository.ReportsRepository
import com.selvoro.cartolafc.reports.repository.ReportsRepositoryImpl
import com.selvoro.cartolafc.reset.repository.PatrimonyResetRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepository
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.service.SponsorsServiceImpl
import com.selvoro.cartolafc.survey.domain.SurveyTargeting
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepository
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepositoryImpl
import com.selvoro.cartolafc.videos.playlist.repository.service.VideosServiceImpl
import com.selvoro.cartolafc.videos.recommendation.dashboard.repository.DashboardRecommendationRepository
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException
import json.items.CacheMapper
import kotlin.Lazy
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import org.koin.java.KoinJavaComponent
import progress.ProgressLoader
import progress.ProgressRepositoryAdapter
import ranking.RankingCachePolicy
import retrofit2.Retrofit

/**
 * Every dependency arrives through the constructor, and the Builder below wires them all. Several
 * parameters share a listener type, such as the two AdvertisementListener slots and the two
 * ListsListener slots. Swapping two arguments of the same type still compiles, so the named
 * arguments in build() are what keep each card on its own listener.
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
    private val gameOverNewsStateHolder: NewsRefreshListener,
    private val selvoVelRepository: SelvoVelRepositoryImpl,
    private val selvoVelStateHolder: NewsUpdateListener,
    private val clubsRepository: ClubsRepositoryImpl,
    private val clublineupRepository: LineUpRepositoryImpl,
    private val clubNewsStateHolder: IntegerListListener,
    private val secondAdvertisementBinder: AdvertisementListener,
    private val headerFlowTracker: ErrorPresenter,
    private val appInfoProvider: AppInfoProvider,
    private val expressCardBinder: StringTripleListener,
    private val resultsStateHolder: MarketStatusListener,
    private val shareNewsStateHolder: NewsListener,
    private val shareVideosStateHolder: ListsListener,
    private val shareExpressContestStateHolder: BooleanIntegerListener,
    private val shareRecommendationStateHolder: UnitListener,
    private val welredor: WelredorSDK,
    private val sponsorsRepository: SponsorsRepositoryImpl,
    private val inverter: BooleanInverter,
) : ViewModel() {

    // fetchItems loads the market status, the user's line-up, the clubs and the sponsors in parallel,
    // dispatches on the market status and reports the team's club and sponsor names to the view.
    fun fetchItems(): Job = launchInScope {
        // The branch method runs inside this try as well. An IOException that reaches this level
        // from any await in a branch ends the refresh here and skips the analytics event at the
        // end.
        try {
            // The error is hidden before any request starts. A successful refresh therefore clears
            // an error left by an earlier failed one, and on failure the catch shows it again.
            headerFlowTracker.hideError()

            // The market status and line-up Deferreds are passed on to the branch methods, which
            // await them again. Awaiting a completed Deferred returns the same result, so neither
            // request is repeated.
            val marketStatusDef = asyncInScope { marketStatusRepository.getFullStatus() }
            val lineUpDef = asyncInScope { clublineupRepository.getLineUp() }
            // getAll is the full club list and is used only to name the user's club. The open and
            // closed branches read getCachedClubs instead.
            val allClubsDef = asyncInScope { clubsRepository.getAll() }
            // Sponsors are read only to resolve the two shirt sponsor names for the analytics
            // event. They are awaited after the branch has finished.
            val sponsorsDef = asyncInScope { sponsorsRepository.getSponsors() }

            // The status is read through data.status.status of the cached market status. A value
            // other than the three handled below starts no branch, yet the club and sponsor names
            // are still resolved and the event is still sent.
            when (marketStatusDef.await().data.status.status) {
                // Each branch suspends until every card it feeds has been given its value, so the
                // event below is sent only after that whole sequence has returned.
                StatusEnum.GAME_OVER -> makeGameOverMarket(marketStatusDef, lineUpDef)
                StatusEnum.CLOSED -> makeClosedMarket(marketStatusDef, lineUpDef)
                StatusEnum.OPEN -> makeOpenMarket(marketStatusDef, lineUpDef)
                else -> {}
            }

            // The user's club is the first club whose id equals the line-up team's clubId. Without
            // line-up data or a team the predicate is false for every club, and the name is null.
            // For example, a team with clubId 262 and a club list holding ids 263 and 262 yields
            // the second club's name.
            val userClubName: String? = allClubsDef.await().data.firstOrNull { club ->
                lineUpDef.await().data?.team?.let { it.clubId == club.id } ?: false
            }?.name

            // The arm sponsor is matched the same way against the team's shirt ids; a missing team
            // or a null shirt makes the predicate false and the name null. For example, with
            // sponsorIdArm 5 and sponsors with ids 3 and 5, the sponsor with id 5 supplies the arm
            // name.
            val armSponsorName: String? = sponsorsDef.await().data.firstOrNull { sponsor ->
                lineUpDef.await().data?.team?.let { it.shirt?.let { it.sponsorIdArm == sponsor.id } } ?: false
            }?.sponsorName

            // The chest lookup scans the same sponsor list again. If both shirt ids point at one
            // sponsor, the arm and chest names are the same.
            val chestSponsorName: String? = sponsorsDef.await().data.firstOrNull { sponsor ->
                lineUpDef.await().data?.team?.let { it.shirt?.let { it.sponsorIdChest == sponsor.id } } ?: false
            }?.sponsorName

            // isPro stays null when there is no line-up data or no team, and the event receives
            // null rather than false.
            val isPro: Boolean? = lineUpDef.await().data?.team?.isPro

            // All four values may be null; the call is made even when none of them could be
            // resolved.
            welredor.sendEvent(userClubName, chestSponsorName, armSponsorName, isPro)
        } catch (e: IOException) {
            // Only IOException is presented; other exceptions from the awaits propagate out of
            // this block.
            headerFlowTracker.presentError(e)
        }
    }

    // The open market shows the team card with the line-up being built, its ranking, the round's
    // matches, the most picked athletes, the news, the tips and the round's videos; the game-over
    // cards are cleared.
    suspend fun makeOpenMarket(
        marketStatusDeferred: Deferred<CachedData<MarketStatus>>,
        lineUpDef: Deferred<CachedData<LineUpOutput>>
    ) {
        // Every request of the open branch is started before the first await below, so none of
        // them waits for another's result before it begins.
        val matchesDef = asyncInScope { matchesRepository.getMatches() }
        val reportsDef = asyncInScope { reportsRepository.createOptions() }
        val pendingPaymentDef = asyncInScope { pendingPaymentRepository.hasPendingPayment() }
        val myLeaguesDef = asyncInScope { myLeaguesRepository.getLeagues() }
        // Rankings are requested only in this branch, for the team card; the closed and game-over
        // branches do not ask for them.
        val rankingsDef = asyncInScope { rankingRepository.fetchRankings() }
        // The participation check runs in the open and closed branches; at game over the league
        // listener is cleared instead.
        val brasaVikDef = asyncInScope { brasaVikChecker.get() }
        val firstAdvertisementDef = asyncInScope { advertisementRepository.getAdConfig("publicidade_dashboard_dynamic") }
        val secondAdvertisementDef = asyncInScope {
            advertisementRepository.getAdConfig("publicidade_dashboard_posicao_secundaria_dynamic")
        }
        // The repositories that only the open market reads: the most picked starters and
        // substitutes with the clubs that name them, the news, the tips and the recommended videos.
        val misaRioStartersDef = asyncInScope { misaRioRepository.getStarter() }
        val misaRioSubstitutesDef = asyncInScope { misaRioRepository.getSubstitutes() }
        // getCachedClubs supplies the clubs that misaRioStateHolder pairs with the starters and
        // substitutes.
        val clubsDef = asyncInScope { clubsRepository.getCachedClubs() }
        val newsDef = asyncInScope { newsRepository.fetchNews() }
        val selvoVelDef = asyncInScope { selvoVelRepository.fetchNews() }
        // The recommendation is awaited last. When it comes back empty, a further request for the
        // latest videos is made below.
        val recommendationDef = asyncInScope { hubRecommendationRepository.getRecommendationDashboard() }

        // Market status is awaited first because the header, team card, quick access and results
        // listeners all need its status or round.
        val marketStatus = marketStatusDeferred.await().data
        val matches = matchesDef.await().data
        dashboardMarketHeaderStateHolder.onMatches(marketStatus, matches)
        // lineUp is null when the line-up result holds no data. team is then null too, every team
        // field below is passed as null, and the team card receives false for lineUp != null.
        val lineUp = lineUpDef.await().data
        val team = lineUp?.team
        // League slugs keep the order in which the repository returned them. An empty league list
        // gives an empty ArrayList, not null.
        dashboardView.updateReports(
            reportsDef.await().data, team?.isPro, team?.proRaffleToken, pendingPaymentDef.await().data,
            myLeaguesDef.await().data.mapTo(ArrayList()) { league -> league.slug }
        )
        // The open-market line-up is started only here, after the reports have been delivered, and
        // is awaited at once, so its request begins only when the earlier awaits have returned.
        // hasChanges is read after getLineUp has finished.
        val openMarketOutput = asyncInScope { openMarket.getLineUp() }.await()
        // The team's ranking is the first one; the score and the team value are those of the
        // last round played.
        closedMarketUpdater.onOpenMarketResult(
            marketStatus.currentRound,
            marketStatus.currentRound,
            openMarketOutput,
            rankingsDef.await().data.firstOrNull(),
            lineUp != null,
            openMarket.hasChanges,
            lineUp?.totalScore,
            lineUp?.teamValue
        )
        // The first ad slot gets the whole CachedData result, not only its data, together with
        // isPro, which stays null without a team.
        advertisementBinder.onAdvertisement(firstAdvertisementDef.await(), team?.isPro)
        // Network availability is read at this moment, and the same call is made again for
        // reportsStateHolder. The two listeners may see different values if connectivity changes
        // between the calls.
        headerView.onMarketState(marketStatus.status.status, team?.id, marketStatus.currentRound, team?.isPro, appInfoProvider.isNetworkAvailable())
        // The game-over branch passes null here; this branch hands the league listener the
        // participation checker's data.
        leagueBinder.onLeague(brasaVikDef.await().data)
        reportsStateHolder.onFlags(team?.isPro, appInfoProvider.isNetworkAvailable())
        secondAdvertisementBinder.onAdvertisement(secondAdvertisementDef.await(), team?.isPro)
        // The results card receives the market status, the round and the same matches already sent
        // to the header.
        resultsStateHolder.onMarketStatus(marketStatus.status.status, marketStatus.currentRound, matches)
        // From here each card owned by the game-over or closed market receives null: the banner,
        // the express highlights, the express contest and the scorers.
        bannerBinder.onValsavio(null)
        expressContestView.onExpressHighlights(null)
        expressContestStateHolder.onAlvoLin(null)
        // The scorers card gets real data only in the closed branch.
        highlightScorersStateHolder.onClosedMarket(null)
        shareNewsStateHolder.onNews(null)
        shareVideosStateHolder.onLists(null, null, null)
        shareExpressContestStateHolder.onBooleanAndId(null, null)
        // shareRecommendationStateHolder gets null here and Unit only at the end of the game-over
        // branch.
        shareRecommendationStateHolder.onDone(null)
        // All three awaits complete before the call. If any of these requests throws, the listener
        // is not called and the exception leaves through fetchItems.
        misaRioStateHolder.onClubs(misaRioStartersDef.await().data, misaRioSubstitutesDef.await().data, clubsDef.await().data)
        // newsRepository and selvoVelRepository are both built over ElravexAPI.newsServiceAPI, yet
        // their results go to two separate listeners.
        gameOverNewsStateHolder.onNewsUpdate(newsDef.await().data)
        selvoVelStateHolder.onNewsUpdate(selvoVelDef.await().data)
        // As in the game-over market, the latest videos stand in for an empty recommendation.
        val recommendation = recommendationDef.await().data
        // The fallback playlist is fetched only when the recommendation list is empty, and it is
        // awaited at once. With a non-empty recommendation no video request is made and the
        // playlist argument is null.
        val recommendationPlaylist =
            if (recommendation.isEmpty()) asyncInScope { videoPlaylistRepository.loadLatestVideos() }.await().data
            else null
        // This branch sends videos to gameOverVideosStateHolder. The game-over branch clears that
        // listener and sends the same triple to shareVideosStateHolder.
        gameOverVideosStateHolder.onLists(recommendation, marketStatus.currentRound, recommendationPlaylist)
    }

    // Loads market, match, report, league and advertisement data in parallel and
    // hands it to the dashboard's views and binders.
    suspend fun makeClosedMarket(
        marketStatusDeferred: Deferred<CachedData<MarketStatus>>,
        lineUpDef: Deferred<CachedData<LineUpOutput>>
    ) {

        // The closed branch starts all of its requests first. The targeting result is later passed
        // on whole, without .data, as is the progress result.
        val surveyHandlerDef = asyncInScope {
            survey.fetchTargetingResult()
        }
        // Matches feed both the header and the results card of this branch.
        val matchesDef = asyncInScope {
            matchesRepository.getMatches()
        }
        val reportsDef = asyncInScope {
            reportsRepository.createOptions()
        }
        val pendingPaymentDef = asyncInScope {
            pendingPaymentRepository.hasPendingPayment()
        }
        val myLeaguesDef = asyncInScope {
            myLeaguesRepository.getLeagues()
        }
        // closedMarket.getLineUp feeds two listeners: the team card through onClosedMarketResult
        // and the highlight scorers card.
        val lineUpClosedMarketDef = asyncInScope {
            closedMarket.getLineUp()
        }
        val firstAdvertisementDef = asyncInScope {
            // This config key feeds the first advertisement slot (advertisementBinder). The key at
            // 116 feeds secondAdvertisementBinder.
            advertisementRepository.getAdConfig("publicidade_dashboard_dynamic")
        }
        val brasaVikParticipationCheckerDef = asyncInScope {
            brasaVikChecker.get()
        }
        // The cached clubs here feed the club news card, together with the team's clubId.
        val clubsDef = asyncInScope {
            clubsRepository.getCachedClubs()
        }
        // quameRaFeatureFlagDef holds the network availability read when this block runs. Only the
        // analytics listener receives this value.
        val quameRaFeatureFlagDef = asyncInScope {
            appInfoProvider.isNetworkAvailable()
        }
        val secondAdvertisementDef = asyncInScope {
            advertisementRepository.getAdConfig("publicidade_dashboard_posicao_secundaria_dynamic")
        }

        // Missions are started before regulation because the regulation request needs the
        // serviceId from the missions result.
        val missionsDef = asyncInScope {
            missionRepository.fetchMissions()
        }
        val regulationDef = asyncInScope {
            // This block suspends until missions arrive, so the regulation request starts only
            // afterward. A failure of the missions request also surfaces when regulationDef is
            // awaited.
            val serviceId = missionsDef.await().data.serviceId
            regulationRepository.getRegulation(serviceId)
        }
        val progressDef = asyncInScope {
            progressRepository.loadProgress()
        }
        val redeemDef = asyncInScope {
            redeemRepository.fetchRedeems()
        }
        // The gamification flag depends only on isPro. The team's isPro, or null without a line-up
        // or team, goes to inverter.map, and its result goes unchanged to the gamification binder.
        val shouldShowGamificationDef = asyncInScope {
            val team = lineUpDef.await().data?.team
            val isPro = team?.let { team.isPro }
            inverter.map(isPro)
        }

        // Market status and line-up were requested by fetchItems and are only awaited here. Later
        // awaits of the same Deferreds return these same values.
        val marketStatus = marketStatusDeferred.await().data
        dashboardMarketHeaderStateHolder.onMatches(marketStatus, matchesDef.await().data)
        // The survey result is delivered right after the header and before the reports, so these
        // two listeners are updated even if a later await throws.
        headerFlowStateHolder.onTargetingResult(surveyHandlerDef.await())

        val reports = reportsDef.await().data
        // isPro and proRaffleToken are null when the line-up has no team.
        val isPro = lineUpDef.await().data?.team?.isPro
        val proRaffleToken = lineUpDef.await().data?.team?.proRaffleToken
        val pendingPayment = pendingPaymentDef.await().data
        val leagues = myLeaguesDef.await().data
        // Slugs are copied in the repository's order, and an empty league list gives an empty
        // list.
        val leagueSlugs = ArrayList<String>().apply {
            for (league in leagues) {
                add(league.slug)
            }
        }

        dashboardView.updateReports(reports, isPro, proRaffleToken, pendingPayment, leagueSlugs)
        // analyticsTracker receives isPro and the earlier network reading. The game-over branch
        // passes two nulls instead.
        analyticsTracker.onToggles(lineUpDef.await().data?.team?.isPro, quameRaFeatureFlagDef.await())
        val closedMarketOutput = lineUpClosedMarketDef.await().data
        val currentRound = marketStatusDeferred.await().data.currentRound
        // The closed team card gets the closed-market line-up, the current round and the line-up's
        // totalScore, which is null without line-up data.
        closedMarketUpdater.onClosedMarketResult(
            closedMarketOutput,
            currentRound,
            lineUpDef.await().data?.totalScore
        )
        advertisementBinder.onAdvertisement(
            firstAdvertisementDef.await(),
            lineUpDef.await().data?.team?.isPro
        )
        // All five gamification inputs are awaited before a single call, so the binder receives
        // them together. The wait for regulation also covers the wait for missions.
        val gamificationVisibility = shouldShowGamificationDef.await()
        val regulation = regulationDef.await().data
        val missions = missionsDef.await().data.missions
        val progress = progressDef.await()
        val redeem = redeemDef.await().data
        gamificationBinder.onMarketData(gamificationVisibility, regulation, missions, progress, redeem)
        // These re-awaits of marketStatusDeferred return the value already read into marketStatus.
        val statusEnum = marketStatusDeferred.await().data.status.status
        val teamId = lineUpDef.await().data?.team?.id
        val round = marketStatusDeferred.await().data.currentRound
        headerView.onMarketState(
            statusEnum,
            teamId,
            round,
            lineUpDef.await().data?.team?.isPro,
            appInfoProvider.isNetworkAvailable()
        )
        // The valsavio banner and the express cards belong to the game-over market, so the closed
        // branch clears them with null.
        bannerBinder.onValsavio(null)
        expressContestView.onExpressHighlights(null)
        expressContestStateHolder.onAlvoLin(null)
        // As in the open branch, the league listener receives the participation checker's data.
        leagueBinder.onLeague(brasaVikParticipationCheckerDef.await().data)
        // The open market's video card is cleared here.
        gameOverVideosStateHolder.onLists(null, null, null)
        // Network availability is read again here, so it may differ from the value sent to the
        // analytics listener earlier.
        reportsStateHolder.onFlags(lineUpDef.await().data?.team?.isPro, appInfoProvider.isNetworkAvailable())
        // The scorers card receives the same closed-market line-up data as the team card.
        highlightScorersStateHolder.onClosedMarket(lineUpClosedMarketDef.await().data)
        // The most picked, news and tips cards are fed only in the open branch and are cleared
        // here.
        misaRioStateHolder.onClubs(null, null, null)
        gameOverNewsStateHolder.onNewsUpdate(null)
        selvoVelStateHolder.onNewsUpdate(null)
        // clubId is null without a team, and the cached club list is passed as returned.
        clubNewsStateHolder.onIntegerList(lineUpDef.await().data?.team?.clubId, clubsDef.await().data)
        secondAdvertisementBinder.onAdvertisement(secondAdvertisementDef.await(), lineUpDef.await().data?.team?.isPro)
        // The express card text, button label and URL come straight from the app info provider and
        // are filled only in this branch. The game-over branch passes nulls, and the open branch
        // does not call this binder.
        expressCardBinder.onStrings(appInfoProvider.getTouchpointExpressText(), appInfoProvider.getTouchpointExpressButton(), appInfoProvider.getTouchpointExpressUrl())
        // The results card gets status, round and matches here, as in the open branch; the
        // game-over branch sends three nulls.
        resultsStateHolder.onMarketStatus(
            marketStatusDeferred.await().data.status.status,
            marketStatusDeferred.await().data.currentRound,
            matchesDef.await().data
        )
        // The share cards are filled only in the game-over branch; here each of them gets null.
        shareNewsStateHolder.onNews(null)
        shareVideosStateHolder.onLists(null, null, null)
        shareExpressContestStateHolder.onBooleanAndId(null, null)
        shareRecommendationStateHolder.onDone(null)
    }

    // Starts the dashboard data requests, then waits for them in turn and
    // pushes each result to the binder or view that shows it.
    suspend fun makeGameOverMarket(
        asyncMarketStatus: Deferred<CachedData<MarketStatus>>,
        lineUpDef: Deferred<CachedData<LineUpOutput>>
    ) {

        // The game-over branch starts its requests before awaiting any of them. Apart from
        // regulation, which waits on missions, none of them waits on another request of this
        // branch.
        val targetingObserver = asyncInScope { survey.fetchTargetingResult() }
        val matchesObserver = asyncInScope { matchesRepository.getMatches() }
        val reportsObserver = asyncInScope { reportsRepository.createOptions() }
        val pendingPaymentObserver = asyncInScope { pendingPaymentRepository.hasPendingPayment() }
        val leaguesObserver = asyncInScope { myLeaguesRepository.getLeagues() }
        // Both ad configs use the same keys as in the other branches and go to the same two
        // binders.
        val elravexBlockConfigObserver = asyncInScope {
            advertisementRepository.getAdConfig("publicidade_dashboard_dynamic")
        }
        // The valsavio, express highlight and express contest data are requested only in this
        // branch.
        val valsavioObserver = asyncInScope { valsavio.loadValsavio() }
        val expressHighlightObserver =
            asyncInScope { expressHighlightRepository.loadHighlights() }
        val expressContestObserver =
            asyncInScope { expressContestRepository.loadContests() }
        val dynamicBlockConfigObserver = asyncInScope {
            advertisementRepository.getAdConfig("publicidade_dashboard_posicao_secundaria_dynamic")
        }
        // In this branch the news feeds the share news card, while gameOverNewsStateHolder gets
        // null below.
        val newsObserver = asyncInScope { newsRepository.fetchNews() }
        val recommendationObserver =
            asyncInScope { hubRecommendationRepository.getRecommendationDashboard() }

        val missionsObserver = asyncInScope { missionRepository.fetchMissions() }

        // As in the closed branch, the regulation request waits for missions to supply the
        // serviceId.
        val regulationObserver = asyncInScope {
            regulationRepository.getRegulation(missionsObserver.await().data.serviceId)
        }
        val progressObserver = asyncInScope { progressRepository.loadProgress() }
        val redeemsObserver = asyncInScope { redeemRepository.fetchRedeems() }
        // The flag is derived from isPro in the same way as in the closed branch.
        val shouldShowGamificationViewObserver = asyncInScope {
            inverter.map(lineUpDef.await().data?.team?.isPro)
        }

        val marketStatus = asyncMarketStatus.await().data
        val matches = matchesObserver.await().data

        dashboardMarketHeaderStateHolder.onMatches(marketStatus, matches)

        /**
         * Survey targetings
         */
        headerFlowStateHolder.onTargetingResult(targetingObserver.await())

        val reports = reportsObserver.await().data
        // team is read once and reused for isPro, the raffle token, the header's team id and the
        // final share call.
        val team = lineUpDef.await().data?.team
        val isPro = team?.isPro
        val raffleToken = team?.proRaffleToken
        val pendingPayment = pendingPaymentObserver.await().data
        val leagues = leaguesObserver.await().data
        // mapTo fills a fresh ArrayList in league order, which gives the same list as the loop in
        // the closed branch.
        val leagueSlugs = leagues.mapTo(ArrayList()) { league -> league.slug }

        dashboardView.updateReports(
            reports,
            isPro,
            raffleToken,
            pendingPayment,
            leagueSlugs
        )

        // The analytics listener is called with two nulls, where the closed branch passes isPro
        // and the network reading.
        analyticsTracker.onToggles(null, null)

        // The team card is reset here instead of receiving a line-up result as in the other two
        // branches.
        closedMarketUpdater.onLineupReset()

        val elravexBlockConfig = elravexBlockConfigObserver.await()
        // isPro is the value read once from team above.
        advertisementBinder.onAdvertisement(elravexBlockConfig, isPro)

        // Gamification receives the same five inputs as in the closed branch. The flag and
        // progress are passed whole, regulation and redeems through .data, and missions through
        // .data.missions.
        val shouldShowGamificationView = shouldShowGamificationViewObserver.await()
        val regulation = regulationObserver.await().data
        val missionsList = missionsObserver.await().data.missions
        val progress = progressObserver.await()
        val redeems = redeemsObserver.await().data

        gamificationBinder.onMarketData(
            shouldShowGamificationView,
            regulation,
            missionsList,
            progress,
            redeems
        )

        // The header inputs come from the market status awaited at the start and the team read
        // earlier, without awaiting them again.
        val status = marketStatus.status.status
        val teamId = team?.id
        val round = marketStatus.currentRound

        headerView.onMarketState(status, teamId, round, isPro, appInfoProvider.isNetworkAvailable())

        // The valsavio result is passed whole, as loadValsavio returned it.
        bannerBinder.onValsavio(valsavioObserver.await())

        val expressHighlights = expressHighlightObserver.await()
        // The safe call passes null to the listener when the highlight result is null.
        expressContestView.onExpressHighlights(expressHighlights?.data)

        val alvoLin = expressContestObserver.await()

        expressContestStateHolder.onAlvoLin(alvoLin?.data)

        // The league listener is cleared here, while the open and closed branches feed it the
        // participation data.
        leagueBinder.onLeague(null)

        // gameOverVideosStateHolder is cleared in this branch; the recommendation and playlist go
        // to shareVideosStateHolder below.
        gameOverVideosStateHolder.onLists(null, null, null)

        reportsStateHolder.onFlags(isPro, appInfoProvider.isNetworkAvailable())
        highlightScorersStateHolder.onClosedMarket(null)

        // The most picked, news, tips and club news cards are fed in the open or closed branch and
        // are cleared here.
        misaRioStateHolder.onClubs(null, null, null)

        gameOverNewsStateHolder.onNewsUpdate(null)
        selvoVelStateHolder.onNewsUpdate(null)

        clubNewsStateHolder.onIntegerList(null, null)

        val secondaryBlockConfig = dynamicBlockConfigObserver.await()
        secondAdvertisementBinder.onAdvertisement(secondaryBlockConfig, isPro)

        expressCardBinder.onStrings(null, null, null)

        resultsStateHolder.onMarketStatus(null, null, null)

        // The news list fills the share news card, the only listener it reaches in this branch.
        val news = newsObserver.await().data

        shareNewsStateHolder.onNews(news)

        val recommendation = recommendationObserver.await().data
        // As in the open branch, the latest videos are fetched only for an empty recommendation
        // and awaited at once. For example, with round 38 an empty recommendation sends (empty
        // list, 38, latest videos), while a non-empty one sends (list, 38, null).
        val recommendationPlaylist =
            if (recommendation.isEmpty()) asyncInScope { videoPlaylistRepository.loadLatestVideos() }.await().data
            else null

        shareVideosStateHolder.onLists(recommendation, round, recommendationPlaylist)

        // Without a team the share express contest listener gets no call at all, whereas the other
        // branches call it with two nulls.
        if (team != null) {
            shareExpressContestStateHolder.onBooleanAndId(team.isPro, team.id)
        }

        // Unit is sent after every other listener of this branch has been called; the other
        // branches send null.
        shareRecommendationStateHolder.onDone(Unit)
    }

    // Holds the listeners, survey, auth and advertisement repository that build() takes from
    // outside, then constructs every other dependency itself. build() reads every lateinit field,
    // so each one must be set first, or an UninitializedPropertyAccessException is thrown.
    class Builder {
        /**
         * This field becomes the controller's shareVideosStateHolder; the controller's
         * gameOverVideosStateHolder is filled from videosStateHolder.
         */
        lateinit var gameOverVideosStateHolder: ListsListener
        /**
         * This field becomes shareExpressContestStateHolder, which receives the team's isPro and
         * id at game over.
         */
        lateinit var gameOverResumeStateHolder: BooleanIntegerListener
        /**
         * This field becomes shareRecommendationStateHolder, which receives Unit at the end of the
         * game-over branch and null in the others.
         */
        lateinit var additionalContentStateHolder: UnitListener
        /**
         * Passed as dashboardView, which receives the reports, pro flags, pending payment and
         * league slugs in every branch.
         */
        lateinit var reportStateHolder: ReportsSource
        lateinit var gamificationStateHolder: MarketDataListener
        /**
         * The same Auth object is handed to every factory or builder below that takes an auth or a
         * provider, so all of them share it.
         */
        lateinit var auth: Auth
        lateinit var dashboardMarketHeaderStateHolder: MatchesListener
        /**
         * This field becomes headerFlowTracker, the presenter that fetchItems hides before each
         * refresh and shows on IOException.
         */
        lateinit var errorPresenter: ErrorPresenter
        lateinit var quameRaStateHolder: BooleanPairListener
        /**
         * This field becomes headerView, which gets the status, team id, round, isPro and network
         * availability in all three branches.
         */
        lateinit var quickAccessStateHolder: MarketStateListener
        lateinit var dashboardValsavioStateHolder: ValsavioListener
        /**
         * This field becomes reportsStateHolder, which gets isPro and network availability in
         * every branch.
         */
        lateinit var renmeLioStateHolder: FlagPairListener
        lateinit var misaRioStateHolder: ClubsListener
        /**
         * newsStateHolder becomes the controller's gameOverNewsStateHolder, filled only in the
         * open branch; the builder's gameOverNewsStateHolder becomes shareNewsStateHolder.
         */
        lateinit var newsStateHolder: NewsRefreshListener
        lateinit var selvoVelStateHolder: NewsUpdateListener
        lateinit var clubNewsStateHolder: IntegerListListener
        lateinit var expressCardStateHolder: StringTripleListener
        lateinit var surveyStateHolder: TargetingListener
        lateinit var survey: SurveyTargeting
        lateinit var videosStateHolder: ListsListener
        /**
         * This field becomes resultsStateHolder, filled in the open and closed branches and
         * cleared at game over.
         */
        lateinit var matchesStateHolder: MarketStatusListener
        lateinit var teamCardStateHolder: LineupMarketListener
        /**
         * This field becomes leagueBinder, which receives the participation data outside game
         * over.
         */
        lateinit var brasaVikStateHolder: LeagueListener
        /**
         * The only repository supplied from outside; build() passes it through unchanged.
         */
        lateinit var advertisementRepository: AdvertisementRepository
        lateinit var firstAdvertisementStateHolder: AdvertisementListener
        lateinit var secondAdvertisementStateHolder: AdvertisementListener
        lateinit var highlightScorersStateHolder: ClosedMarketListener
        /**
         * This field becomes expressContestView, the listener for express highlights. The
         * builder's expressContestStateHolder keeps its name and receives the contest data.
         */
        lateinit var expressHighlightStateHolder: ExpressHighlightListener
        lateinit var expressContestStateHolder: AlvoLinListener
        lateinit var gameOverNewsStateHolder: NewsListener
        /**
         * Koin's inject returns a Lazy, so AppInfoProvider is resolved only when build() reads
         * coreLazy.value. Koin must be able to provide one by then.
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
                matchesRepository = MatchRepository.Factory.create(),
                dashboardMarketHeaderStateHolder = dashboardMarketHeaderStateHolder,
                dashboardView = reportStateHolder,
                reportsRepository = ReportsRepository.ReportsRepositoryFactory()
                    .also { it.provider = auth }
                    .create(),
                pendingPaymentRepository = PendingPaymentRepository.Builder()
                    .also { it.auth = auth }
                    .build(),
                myLeaguesRepository = LeagueRepository.LeagueRepositoryFactory()
                    .also { it.provider = auth }
                    .create(),
                analyticsTracker = quameRaStateHolder,
                openMarket = LineUpOpenMarket.getInstance(),
                rankingRepository = RankingRepositoryImpl(
                    CacheFlow.CacheFlowBuilder<List<Ranking>>()
                        .apply {
                            // Every cache flow in build() takes CacheClock as its
                            // datePicker, so all of them read the same clock.
                            datePicker = CacheClock
                            // Each cache flow gets a CacheStorageAdapter over teamDao() of
                            // AppDatabase.instance. When the instance is null, or teamDao()
                            // returns null, error throws IllegalStateException with this message
                            // and build() fails.
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao()
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            // Each flow pairs the shared storage with a serializer for its own
                            // type parameter; here that is the list of rankings.
                            serializer = RankingCachePolicy
                        }
                        .build(),
                    RankingServiceImpl(ElravexAPI.rankingServiceAPI),
                ),
                reset = PatrimonyResetRepository.PatrimonyResetRepositoryProvider.getInstance(),
                closedMarket = LineUpClosedMarket.getInstance(),
                closedMarketUpdater = teamCardStateHolder,
                advertisementRepository = advertisementRepository,
                advertisementBinder = firstAdvertisementStateHolder,
                regulationRepository = RegulationRepository.RegulationRepositoryFactory()
                    .also { it.auth = auth }
                    .create(),
                missionRepository = MissionRepositoryImpl(
                    MissionServiceImpl(ElravexAPI.missionsServiceAPI),
                    CacheFlow.CacheFlowBuilder<Missions>()
                        .apply {
                            // If the database were missing, build() would already have failed at
                            // the ranking flow's check, so this check only repeats it.
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao()
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            // The cast is unchecked: at runtime only the JsonCache type is tested,
                            // not its Missions type argument, so a mismatched serializer would
                            // surface only when the flow uses it.
                            serializer = MissionJsonAdapter.INSTANCE as JsonCache<Missions>
                            datePicker = CacheClock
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
                        .CacheFlowBuilder<List<ItemExpressHighlightViewModel>>()
                        .apply {
                            // The highlight flow and the contest flow below differ in type,
                            // serializer and service interface.
                            // Both services are created with ExpressContestAPI's base URL, Gson
                            // converter and OkHttp client, each read through .value.
                            datePicker = CacheClock
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao()
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            // Same unchecked cast to the flow's element type as for missions.
                            serializer = ExpressHighlightJsonConverter.instance as JsonCache<List<ItemExpressHighlightViewModel>>
                        }
                        .build(),
                    ExpressHighlightServiceImpl(
                        Retrofit.Builder()
                            .baseUrl(ExpressContestAPI.baseURL.value)
                            .addConverterFactory(ExpressContestAPI.converter.value)
                            .client(ExpressContestAPI.httpClient.value)
                            .build()
                            .create(ExpressHighLightServiceAPI::class.java)
                    )
                ),
                expressContestView = expressHighlightStateHolder,
                expressContestRepository = ExpressContestRepositoryImpl(
                    CacheFlow
                        .CacheFlowBuilder<List<ItemExpressContestViewModel>>()
                        .apply {
                            datePicker = CacheClock
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao()
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            serializer = AlvoLinJsonConverter.instance as JsonCache<List<ItemExpressContestViewModel>>
                        }
                        .build(),
                    ExpressContestServiceImpl(
                        Retrofit.Builder()
                            .baseUrl(ExpressContestAPI.baseURL.value)
                            .addConverterFactory(ExpressContestAPI.converter.value)
                            .client(ExpressContestAPI.httpClient.value)
                            .build()
                            .create(ExpressContestServiceAPI::class.java)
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
                    CacheFlow.CacheFlowBuilder<List<Video>>()
                        .apply {
                            // Videos cache the video list, using CacheMapper as the serializer.
                            datePicker = CacheClock
                            repository = CacheStorageAdapter(
                                AppDatabase.instance?.teamDao()
                                    ?: error("Must initialize AppDatabase on Application")
                            )
                            // CacheMapper is assigned without a cast, unlike the adapters of the
                            // other flows.
                            serializer = CacheMapper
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
                            CacheFlow.CacheFlowBuilder<List<MisaRioAthlete>>()
                                .apply {
                                    // MisaRioRepository.Builder is never built here; it only
                                    // carries auth. That auth is copied into
                                    // MisaRioService.Builder and then into
                                    // MisaRioServiceImpl, so all three hold the same Auth
                                    // object. The service calls both the starters API and the
                                    // substitutes API.
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao()
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                    datePicker = CacheClock
                                    // This serializer works on the athlete list directly.
                                    serializer = CacheSerializer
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
                            CacheFlow.CacheFlowBuilder<List<News>>()
                                .apply {
                                    // News and master-cat tips are built the same way. Both use
                                    // news-list flows with ListJsonParser, both services receive
                                    // ElravexAPI.newsServiceAPI, and auth is relayed from
                                    // repository builder to service builder as for most picked.
                                    // Only the repository and service classes differ.
                                    datePicker = CacheClock
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao()
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                    // Same unchecked cast; both news flows share
                                    // ListJsonParser.INSTANCE.
                                    serializer = ListJsonParser.INSTANCE as JsonCache<List<News>>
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
                            CacheFlow.CacheFlowBuilder<List<News>>()
                                .apply {
                                    datePicker = CacheClock
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao()
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                    serializer = ListJsonParser.INSTANCE as JsonCache<List<News>>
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
                            CacheFlow.CacheFlowBuilder<List<Club>>()
                                .apply {
                                    datePicker = CacheClock
                                    // This ListJsonAdapter is the app.json.club import. The
                                    // sponsors flow uses the same-named adapter from
                                    // app.json.types through the SponsorsJsonAdapter alias.
                                    serializer = ListJsonAdapter.instance as JsonCache<List<Club>>
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao()
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                }
                                .build()
                        )
                    },
                clublineupRepository = LineUpRepository.Factory()
                    .also { it.provider = auth }
                    .create(),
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
                welredor = WelredorSDK,
                sponsorsRepository = SponsorsServiceImpl(ElravexAPI.sponsorsServiceAPI)
                    .let { sponsorsService ->
                        SponsorsRepositoryImpl(
                            sponsorsService,
                            CacheFlow.CacheFlowBuilder<List<Editorial>>()
                                .apply {
                                    datePicker = CacheClock
                                    repository = CacheStorageAdapter(
                                        AppDatabase.instance?.teamDao()
                                            ?: error("Must initialize AppDatabase on Application")
                                    )
                                    // SponsorsJsonAdapter is the import alias for
                                    // app.json.types.ListJsonAdapter, cast to a cache of Editorial
                                    // lists, the element type this flow is declared with.
                                    serializer = SponsorsJsonAdapter.instance as JsonCache<List<Editorial>>
                                }
                                .build()
                        )
                    },
                inverter = BooleanInverter()
            )
        }
    }
}
