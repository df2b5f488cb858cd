/*
 * Builds the dashboard screen's item list from events that arrive on the DashboardBus inbound
 * channel, and posts results, or RequestFailedEvent, back out on the outbound channel. Most
 * handlers read the shared team, market-status and lineup state held by the `elravex` singleton.
 * The all-matches handler enriches athletes and sorts matches, then passes them to scoredService.
 * formatDashboard assembles a DashboardItemVO list in an IO coroutine: advertisements first, then
 * cards chosen by market status 1, 2 or 6, and posts it as AdapterDashboardVO. `auth` must be set
 * before any lazy repository is first used, and register must run before events can reach the
 * handlers.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import athletes.AthleteService
import br.com.ralratro.cartolafc.Elravex
import br.com.ralratro.cartolafc.ElravexApplication
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.athlete.repository.AthleteRepositoryHttpImpl
import br.com.ralratro.cartolafc.athlete.repository.RecoverMarketCallback
import br.com.ralratro.cartolafc.base.repository.service.BaseRepositoryService
import br.com.ralratro.cartolafc.base.repository.service.RequestErrorService
import br.com.ralratro.cartolafc.matches.repository.MatchesRepositoryHttpImpl
import br.com.ralratro.cartolafc.model.entities.AdapterDashboardVO
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MarketVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO
import br.com.ralratro.cartolafc.remoteconfig.RemoteConfigImpl
import br.com.ralratro.cartolafc.report.repository.ReportRepositoryHttpImpl
import br.com.ralratro.cartolafc.report.repository.service.ReportServiceImpl
import br.com.ralratro.cartolafc.team.repository.TeamRepositoryHttpImpl
import com.selvoro.ab.client.sdk.api.model.AlternativeProperty
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.Advertisement
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaItem
import com.selvoro.cartolafc.dashboard.renmelio.view.RenmeLioItem
import com.selvoro.cartolafc.dashboard.gameover.additionalcontent.AdditionalContentItem
import com.selvoro.cartolafc.dashboard.gameover.alvolin.repository.ExpressContestRepository
import com.selvoro.cartolafc.dashboard.gameover.expresshighlight.repository.ExpressHighlightRepository
import com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch.repository.FieldTornezoRepository
import com.selvoro.cartolafc.dashboard.gameover.news.GameOverNewsItem
import com.selvoro.cartolafc.dashboard.gameover.resume.GameOverResumeViewModel
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessItem
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessShortcut
import com.selvoro.cartolafc.dashboard.team.ButtonAction
import com.selvoro.cartolafc.dashboard.view.VideoItem
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.lineup.openmarket.OpenMarketLineup
import com.selvoro.cartolafc.news.repository.SelvoVelRepository
import com.selvoro.cartolafc.news.repository.SelvoVelRepositoryImpl
import com.selvoro.cartolafc.news.repository.NewsRepository
import com.selvoro.cartolafc.news.repository.NewsRepositoryImpl
import com.selvoro.cartolafc.news.repository.service.SelvoVelService
import com.selvoro.cartolafc.news.repository.service.SelvoVelServiceImpl
import com.selvoro.cartolafc.news.repository.service.NewsService
import com.selvoro.cartolafc.news.repository.service.NewsServiceImpl
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.videos.playlist.repository.PlaylistRepository
import com.selvoro.cartolafc.videos.recommendation.dashboard.repository.DashboardRecommendationRepository
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import dashboardbus.DashboardBus
import dates.DateUtils
import events.MostPickedAthletesEvent
import events.RecoverAllMatchesEvent
import events.RecoverReportsEvent
import events.RecoverScoredTeamEvent
import events.RecoverSponsorsListEvent
import events.RequestFailedEvent
import experiments.ExperimentData
import formatters.NumberFormatter
import formatters.TextFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lineupcard.LineupCardAthlete
import matches.MatchService
import newsitems.NewsArticle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import policies.CacheExpirationPolicy
import scored.ScoredService
import serializers.CacheSerializer
import sorting.SortService
import storage.RoomCacheStorage
import substitutions.Substitution
import teamcard.TeamCard
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine

/**
 * Subscribes to inbound dashboard events through register and unregister. Handlers run on the main
 * thread and push slow work onto IO coroutines, so the outbound posts come from background
 * threads.
 */
class DashboardServiceImpl : BaseRepositoryService(), DashboardBus.Service {

    /**
     * Holds the most recent IOException carried by an incoming event or thrown while prefetching
     * news. Handlers on the main thread and IO coroutines both write it, and each new error
     * replaces the previous one.
     */
    private var error: IOException? = null
    /**
     * Must be assigned before the first access to recommendationRepository, newsRepository,
     * selvoVelRepository, myLeaguesRepository, advertisementRepository or
     * brasaVikParticipationChecker. Those lazy initializers read it, and an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var auth: Auth

    /**
     * Each lazy repository or service is created on first use, so building this object alone makes
     * no network or database objects.
     */
    private val reportService by lazy { ReportServiceImpl() }
    private val reportRepositoryHttp by lazy { ReportRepositoryHttpImpl() }
    private val athleteRepositoryHttp by lazy { AthleteRepositoryHttpImpl() }
    private val requestErrorService by lazy { RequestErrorService() }
    private val videosRepository by lazy { PlaylistRepository() }
    /**
     * The recommendation repository takes auth as its provider, so it reads auth at the moment of
     * first use.
     */
    private val recommendationRepository by lazy {
        DashboardRecommendationRepository.Builder()
            .setProvider(auth)
            .build()
    }
    /**
     * Wires a cache flow backed by the Room database into NewsRepositoryImpl. auth travels from
     * the repository builder to the service builder and then into NewsServiceImpl. The first
     * access fails with IllegalStateException if AppDatabase.instance has not been created yet.
     */
    private val newsRepository: NewsRepository by lazy {
        val builder = NewsRepository.Builder()
        builder.auth = auth
        val cacheBuilder = CacheFlow.Builder<List<NewsArticle>>()
        cacheBuilder.serializer = CacheSerializer
        // Fails fast when the database singleton is absent, because RoomCacheStorage needs a cache
        // DAO.
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        cacheBuilder.storage = RoomCacheStorage(database.cacheDao())
        cacheBuilder.policy = CacheExpirationPolicy
        val cacheFlow = cacheBuilder.build()
        val serviceBuilder = NewsService.Builder()
        serviceBuilder.auth = builder.auth
        NewsRepositoryImpl(cacheFlow, NewsServiceImpl(ElravexAPI.newsServiceAPI, serviceBuilder.auth))
    }
    /**
     * Built the same way as newsRepository and shares the same news API and database cache
     * storage, but wraps them in the SelvoVel repository and service types.
     */
    private val selvoVelRepository: SelvoVelRepository by lazy {
        val builder = SelvoVelRepository.Builder()
        builder.auth = auth
        val cacheBuilder = CacheFlow.Builder<List<NewsArticle>>()
        cacheBuilder.serializer = CacheSerializer
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        cacheBuilder.storage = RoomCacheStorage(database.cacheDao())
        cacheBuilder.policy = CacheExpirationPolicy
        val cacheFlow = cacheBuilder.build()
        val serviceBuilder = SelvoVelService.Builder()
        serviceBuilder.auth = builder.auth
        SelvoVelRepositoryImpl(cacheFlow, SelvoVelServiceImpl(ElravexAPI.newsServiceAPI, serviceBuilder.auth))
    }
    /**
     * Supplies the user's league memberships used by onRecoverReportsEvent to filter league
     * reports.
     */
    private val myLeaguesRepository: MyLeaguesRepository by lazy {
        val builder = MyLeaguesRepository.Builder()
        builder.auth = auth
        builder.build()
    }
    /**
     * Needs both the application instance and auth. Here it serves the secondary dashboard
     * advertisement slot.
     */
    private val advertisementRepository: AdvertisementRepository by lazy {
        val builder = AdvertisementRepository.Builder()
        builder.application = ElravexApplication.getInstance()
        builder.auth = auth
        builder.build()
    }
    /**
     * Looks up the BrasaVik league for the touchpoint card. Its result decides whether the
     * touchpoint is added.
     */
    private val brasaVikParticipationChecker: BrasaVikParticipationChecker by lazy {
        val builder = BrasaVikParticipationChecker.Builder()
        builder.auth = auth
        builder.build()
    }
    private val expressContestRepository by lazy { ExpressContestRepository() }
    private val fieldTornezoRepository by lazy { FieldTornezoRepository() }
    private val expressHighlightRepository by lazy { ExpressHighlightRepository() }
    private val athleteService by lazy { AthleteService() }
    private val sortService by lazy { SortService() }
    private val scoredService by lazy { ScoredService() }
    private val matchesRepositoryHttp by lazy { MatchesRepositoryHttpImpl() }
    private val teamRepositoryHttp by lazy { TeamRepositoryHttpImpl() }
    private val matchService by lazy { MatchService() }
    /**
     * Shared singleton state: myTeam, marketStatus, lineupAthletes, captainId and isPro are read
     * from it throughout, and these values can change between events.
     */
    private val elravex by lazy { Elravex.getInstance() }
    /**
     * Holds the open-market lineup state, such as enabled, saved, complete and unsaved changes,
     * and stores the last season for which a lineup was mounted.
     */
    private val lineupOpen by lazy { OpenMarketLineup() }

    /**
     * Casts the shared bus to DashboardBus. A bus of another type makes this throw
     * ClassCastException before anything is registered.
     */
    override fun register() {
        (bus as DashboardBus).inbound.register(this)
    }

    /**
     * Must pair with register, so that a discarded service stops receiving inbound events.
     */
    override fun unregister() {
        (bus as DashboardBus).inbound.unregister(this)
    }

    /**
     * Needs both myTeam and marketStatus in the singleton. If either is null, nothing is formatted
     * and RequestFailedEvent is posted instead. The captured values are passed on to
     * formatDashboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMisaRioAthletesEvent(event: MostPickedAthletesEvent) {
        val myTeamVO = elravex.myTeam
        val marketStatusVO = elravex.marketStatus
        if (myTeamVO != null && marketStatusVO != null) {
            val misaRio = event.misaRioAthletes
            // Clubs are null when the team has no clubsVO, and club data is then left unset on the
            // athlete lists.
            val clubs = if (myTeamVO.clubsVO != null) myTeamVO.clubsVO.clubVOList else null

            // Keeps at most the first three most-picked athletes. A list of 5 maps only indexes 0
            // to 2, a list of 2 maps both, and a null or empty list yields null, so no most-picked
            // card is made later.
            val top3DefenseRegisteredList = if (misaRio != null && misaRio.isNotEmpty()) {
                val defenseRegisteredList =
                    athleteService.mapMisaRio(if (misaRio.size > 3) misaRio.subList(0, 3) else misaRio)
                if (clubs != null) {
                    athleteService.setClubs(defenseRegisteredList, clubs)
                }
                defenseRegisteredList
            } else {
                null
            }

            // Captains get the same top-three cut as the most-picked list: 4 captains become the
            // first 3, and null or empty becomes null.
            val mostCaptains = event.mostCaptainAthletes
            val top3CaptainsRegisteredList = if (mostCaptains != null && mostCaptains.isNotEmpty()) {
                val captainRegisteredList =
                    athleteService.mapMisaRio(if (mostCaptains.size > 3) mostCaptains.subList(0, 3) else mostCaptains)
                if (clubs != null && top3DefenseRegisteredList != null) {
                    athleteService.setClubs(captainRegisteredList, clubs)
                }
                captainRegisteredList
            } else {
                null
            }

            // This path has no scored data, so substitutions is empty and scoredVO is null. The
            // market-status-2 branch then computes no substitution points and finds no scored
            // entering athletes.
            formatDashboard(
                event.reports,
                marketStatusVO,
                top3DefenseRegisteredList,
                top3CaptainsRegisteredList,
                event.matches,
                event.round,
                myTeamVO,
                emptyList(),
                null,
                event.ranking,
                event.lineupHighlighted,
                event.hasExpressWalletPendings,
                event.advertisement,
                event.showRenmeLio,
                event.showBrasaVikTouchpoint
            )
            // Returning here keeps a successful format from also posting RequestFailedEvent below.
            return
        }
        (bus as DashboardBus).outbound.post(RequestFailedEvent())
    }

    /**
     * Builds the item list in a fixed order: the primary ad (type 1004), the optional BrasaVik
     * touchpoint, the market-state items, and finally the optional RenmeLio item. The finished
     * list is posted as AdapterDashboardVO once all suspending lookups inside have returned.
     */
    private fun formatDashboard(
        reports: List<ReportVO>?,
        marketStatusVO: MarketStatusVO,
        misaRioAthletes: List<AthleteVO>?,
        mostCaptainAthletes: List<AthleteVO>?,
        matches: List<MatchInfoVO>,
        round: Int,
        myTeamVO: MyTeamVO,
        substitutions: List<Substitution>,
        scoredVO: ScoredVO?,
        ranking: Ranking?,
        lineupHighlighted: Boolean,
        hasExpressWalletPendings: Boolean,
        advertisement: Advertisement?,
        showRenmeLio: Boolean,
        showBrasaVikTouchpoint: Boolean
    ) {
        // A new IO scope is created on each call and nothing in this class keeps or cancels it, so
        // the work continues after the caller returns.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val items = mutableListOf<DashboardItemVO>()
            // The primary advertisement is added only for non-pro users and only when the event
            // brought one.
            addAdvertisement(items, advertisement, 1004)
            if (showBrasaVikTouchpoint) {
                // Suspends on a network lookup, so the touchpoint appears right after the primary
                // ad only when the lookup returns a league.
                buildBrasaVikTouchpointItemIfUserIsNotInLeague(items)
            }
            createDashboardItemsAccordingToTheStateOfTheMarket(
                reports,
                items,
                marketStatusVO,
                misaRioAthletes,
                mostCaptainAthletes,
                matches,
                round,
                myTeamVO,
                substitutions,
                scoredVO,
                ranking,
                lineupHighlighted
            )
            // The RenmeLio item is appended last, after every market-state item.
            if (showRenmeLio) {
                addRenmeLioItem(items, hasExpressWalletPendings)
            }
            (bus as DashboardBus).outbound.post(AdapterDashboardVO(items))
        }
    }

    /**
     * Continues only when myTeam and marketStatus exist and the event carries a non-empty match
     * list. Any missing piece posts RequestFailedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllMatchesEvent(event: RecoverAllMatchesEvent) {
        val myteamVO = elravex.myTeam
        val matchesVO = event.matches
        val marketStatusVO = elravex.marketStatus

        if (myteamVO != null &&
            marketStatusVO != null &&
            matchesVO != null &&
            matchesVO.matches != null &&
            matchesVO.matches.isNotEmpty()
        ) {
            val marketStatus = marketStatusVO.marketStatus
            // During market status 1 the open-market lineup athletes are enriched, and in every
            // other status the saved team's athletes are enriched.
            val athletes = when (marketStatus) {
                1 -> elravex.lineupAthletes
                else -> myteamVO.athletesList
            }

            // Match and team info are set on the chosen athlete list before the match list is
            // built.
            athleteService.setMatchesInfo(matchesVO, athletes)
            athleteService.setTeamInfo(myteamVO, athletes)

            // Converts clubs and raw matches into MatchInfoVO entries, then sorts them, so later
            // code reads them in that sorted order.
            val registeredList = matchService.toMatchInfoList(matchesVO.clubsVO, matchesVO.matches)
            sortService.sort(registeredList)

            // A null error on the event leaves the earlier stored error untouched.
            if (event.error != null) {
                error = event.error
            }

            val reports = event.reports
            // Market status 2 requests scored data immediately. Any other status first fetches
            // news and recommendations on IO, then makes the same request.
            if (marketStatus == 2) {
                scoredService.recoverDorroVo(event.round, reports, registeredList)
            } else {
                recoverNewsAndVideos(reports, registeredList, event.round)
            }
            return
        }
        (bus as DashboardBus).outbound.post(RequestFailedEvent())
    }

    /**
     * Calls the news and recommendation repositories before the scored request. An IOException
     * from either is stored in `error` and the scored request still runs.
     */
    private fun recoverNewsAndVideos(reports: List<ReportVO>?, matches: List<MatchInfoVO>, round: Int) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                // If getNews throws, getRecommendationDashboard is skipped, because both share one
                // try block.
                newsRepository.getNews()
                recommendationRepository.getRecommendationDashboard()
            } catch (exception: IOException) {
                error = exception
            }
            // Runs after the try block, whether the fetches succeeded or threw IOException. A
            // non-IO exception escapes the coroutine before this line.
            scoredService.recoverDorroVo(round, reports, matches)
        }
    }

    /**
     * myTeam and marketStatus are read on the main thread before the coroutine starts. The event
     * is forwarded only when those and the scored data are all non-null; otherwise
     * RequestFailedEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverDorroVoEvent(event: RecoverScoredTeamEvent) {
        val scoredVO = event.scored
        val myteamVO = elravex.myTeam
        val status = elravex.marketStatus
        if (event.error != null) {
            error = event.error
        }
        // The outbound post happens on an IO thread of GlobalScope, not on the main thread that
        // received the event.
        GlobalScope.launch(Dispatchers.IO) {
            if (myteamVO != null && status != null && scoredVO != null) {
                (bus as DashboardBus).outbound.post(event)
            } else {
                (bus as DashboardBus).outbound.post(RequestFailedEvent())
            }
        }
    }

    /**
     * The token is null if myTeam, its teamVO or the token itself is missing, and it is passed as
     * null to filterReports.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverReportsEvent(event: RecoverReportsEvent) {
        val raffleProToken = elravex.myTeam
            ?.teamVO
            ?.raffleProToken

        // Like the other handlers, this stores only a non-null event error.
        if (event.error != null) {
            error = event.error
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The league list is fetched on IO. Its slugs feed filterReports, and its names
                // feed the title filter below.
                val myLeagues = myLeaguesRepository.getMyLeagues()
                val leagueSlugs = myLeagues.data.map { it.slug }

                // League ads are only kept for leagues the user has not joined yet
                val updated = event.reports
                    ?.firstOrNull { it.type == "anuncios_ligas" }
                    ?.let {
                        // Drops reports whose uppercased title equals an uppercased joined league
                        // name, then removes equal duplicates. For example, a joined league
                        // "Amigos" removes a report titled "amigos". A report with a null title is
                        // kept, because null is never in the name list.
                        val reports = event.reports
                            ?.filter { report ->
                                val leagueNames = myLeagues.data.map { league ->
                                    league.name.uppercase(Locale.getDefault())
                                }
                                report.title?.uppercase(Locale.getDefault()) !in leagueNames
                            }
                            ?.distinct()
                        // The let block ends in an assignment, so it yields Unit. `updated` is
                        // therefore non-null whenever a report of type "anuncios_ligas" exists,
                        // and filterReports then runs on the already title-filtered list.
                        event.reports = reportService.filterReports(elravex.isPro(), reports, leagueSlugs, raffleProToken)
                    }

                // With no league-ad report present, filterReports runs on the unfiltered reports.
                // Either way filterReports runs once before the event is posted.
                if (updated == null) {
                    event.reports = reportService.filterReports(elravex.isPro(), event.reports, leagueSlugs, raffleProToken)
                }
                (bus as DashboardBus).outbound.post(event)
            } catch (e: ElravexException) {
                // On a request error the event is not forwarded. A ElravexException goes to the
                // error handler with its code and origin, and an IOException posts
                // RequestFailedEvent.
                requestErrorService.handleError(e.code, event.origin)
            } catch (e: IOException) {
                (bus as DashboardBus).outbound.post(RequestFailedEvent())
            }
        }
    }

    /**
     * Copies sponsor names onto the team by id before passing the event on. The event is posted
     * whether or not any of the nested data was present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverSponsorsListEvent(event: RecoverSponsorsListEvent) {
        val sponsorshipsVO = event.sponsorships

        if (sponsorshipsVO != null && sponsorshipsVO.editorialVOList != null) {
            val editorialVOList = sponsorshipsVO.editorialVOList
            val myTeamVO = elravex.myTeam

            if (myTeamVO != null) {
                val teamVO = myTeamVO.teamVO

                if (teamVO != null) {
                    for (editorialVO in editorialVOList) {
                        // Because of else-if, an editorial whose id equals both sponsor ids sets
                        // only the chest name. Ids that match neither are ignored.
                        if (editorialVO.id == teamVO.sponsorChestId) {
                            teamVO.sponsorChestName = editorialVO.sponsorName
                        } else if (editorialVO.id == teamVO.sponsorArmId) {
                            teamVO.sponsorArmName = editorialVO.sponsorName
                        }
                    }
                }
            }
        }

        (bus as DashboardBus).outbound.post(event)
    }

    /**
     * The item type is 1046 in both cases. Only the view model differs, depending on whether the
     * express wallet has pendings.
     */
    private fun addRenmeLioItem(
        list: MutableList<DashboardItemVO>,
        expressWalletHasPendings: Boolean
    ) {
        val renmeLioViewModel = if (expressWalletHasPendings) {
            RenmeLioItem.WithPendings
        } else {
            RenmeLioItem.UpToDate
        }

        list.add(DashboardItemVO(1046, renmeLioViewModel))
    }

    /**
     * Adds the touchpoint only when the checker returns league data. A null result adds nothing
     * and leaves the list unchanged.
     */
    private suspend fun buildBrasaVikTouchpointItemIfUserIsNotInLeague(
        list: MutableList<DashboardItemVO>
    ) {
        val league = brasaVikParticipationChecker.findBrasaVik().data
        if (league != null) {
            list.add(
                DashboardItemVO(
                    BrasaVikTouchpointViewModel(
                        zaldavanUrl = league.zaldavan.imageUrl,
                        leagueSlug = league.slug,
                        leagueName = league.name,
                        description = "Prêmios durante as rodadas e o grande campeão da temporada leva R$50.000"
                    )
                )
            )
        }
    }

    /**
     * Appends the reports summary and the secondary advertisement, then the items for the current
     * market status. Status 1 builds the open-market cards, 2 the partials cards and 6 the
     * game-over cards, and any other status adds nothing more. Suspending calls run one after
     * another, so item order matches call order.
     */
    private suspend fun createDashboardItemsAccordingToTheStateOfTheMarket(
        allReports: List<ReportVO>?,
        list: MutableList<DashboardItemVO>,
        marketStatusVO: MarketStatusVO,
        misaRioAthletes: List<AthleteVO>?,
        mostCaptainAthletes: List<AthleteVO>?,
        gamesList: List<MatchInfoVO>,
        round: Int,
        myTeamVO: MyTeamVO,
        substitutions: List<Substitution>,
        lastSixScoredVO: ScoredVO?,
        league: Ranking?,
        highlighted: Boolean
    ) {
        // More than one report becomes a counter item of type 1001. For example, 3 reports give
        // DashboardItemVO(1001, 3). Exactly one report is shown by itself as type 999.
        if (allReports != null && allReports.isNotEmpty()) {
            val count = allReports.size

            val adapterItem =
                if (count > 1)
                    DashboardItemVO(1001, count)
                else
                    DashboardItemVO(999, allReports[0])

            list.add(adapterItem)
        }

        // The secondary advertisement is fetched on every build, even for pro users, but
        // addAdvertisement then drops it when the user is pro or the result is null.
        addAdvertisement(
            list,
            advertisementRepository.getAdvertisement("publicidade_dashboard_posicao_secundaria_dynamic"),
            1070
        )

        when (marketStatusVO.marketStatus) {
            1 -> {
                // The promo card shows only when the remote flag is on and the team is not pro.
                if (RemoteConfigImpl.getRemoteConfig().getBoolean("exibir_dashboard_card_pro")) {
                    if (!myTeamVO.teamVO.isPro) {
                        list.add(DashboardItemVO(QuameRaItem))
                    }
                }

                // The team card depends on lineup and season state. See addTeamCardItem.
                addTeamCardItem(list, league, highlighted)

                // The combined item carries both lists. The captains list may be null here even
                // when the most-picked list is not.
                if (misaRioAthletes != null && misaRioAthletes.isNotEmpty()) {
                    list.add(DashboardItemVO(1055, misaRioAthletes, mostCaptainAthletes))
                }

                // Cria o filtro da data atual para os jogos
                val nowTime = DateUtils.today
                // Collects, in list order, up to five matches whose date is not before today. Once
                // five are held, the loop keeps running but adds nothing. For example, seven
                // future matches give the first five, and past matches are skipped.
                val days = ArrayList<MatchInfoVO>()
                for (matchInfoVO in gamesList) {
                    if (Period.between(nowTime, DateUtils.parse(matchInfoVO.match.dateMatch)).days < 0 ||
                        days.size >= 5
                    ) {
                        continue
                    }
                    days.add(matchInfoVO)
                }

                // The live and today flags come only from the first collected match.
                if (days.isNotEmpty()) {
                    val hasLiveTransmission = days.checkLiveTransmission()
                    val todayMatches = days.checkTodayMatches()

                    list.add(DashboardItemVO(1080, days, hasLiveTransmission, todayMatches))
                }

                val teamId = myTeamVO.teamVO.teamId
                val teamIsPro = myTeamVO.teamVO.isPro
                val roundId = marketStatusVO.currentRound
                val items = mutableListOf<QuickAccessShortcut>(
                    QuickAccessShortcut.Lineup,
                    QuickAccessShortcut.Leagues,
                    QuickAccessShortcut.Market,
                    QuickAccessShortcut.Statistics,
                    QuickAccessShortcut.Tips,
                    QuickAccessShortcut.Prizes,
                    QuickAccessShortcut.Videos
                )

                // From round 2 onward, PreviousRound is inserted at index 1, right after Lineup.
                // The item then gets the previous round id, so round 7 gives 6. Round 1, or a
                // lower round id, gives no shortcut and a null id.
                if (roundId.takeIf { it > 1 } != null) {
                    items.add(1, QuickAccessShortcut.PreviousRound)
                }

                val quickAccessItem = DashboardItemVO(
                    1005,
                    QuickAccessItem(
                        "ACESSO RÁPIDO NO MERCADO ABERTO",
                        items,
                        teamId,
                        teamIsPro,
                        roundId.takeIf { it > 1 }?.let { it - 1 }
                    )
                )

                list.add(quickAccessItem)
                // The tornezo content comes last in this state, and it is absent if its request
                // throws IOException.
                getFieldTornezoContent(list)
            }

            2 -> {
                // Same promo rule as in the open market: the remote flag must be on and the team
                // must not be pro.
                if (RemoteConfigImpl.getRemoteConfig().getBoolean("exibir_dashboard_card_pro")) {
                    if (!myTeamVO.teamVO.isPro) {
                        list.add(DashboardItemVO(QuameRaItem))
                    }
                }

                // The partials card uses item type 1003, like the team card in the open market.
                val teamCardItem = DashboardItemVO(1003)
                val teamCard: TeamCard
                // A team with real lineup athletes gets a Partial card with substitution points.
                // An empty team gets PartialWithoutLineup with placeholder points.
                if (!isTeamEmpty()) {
                    val myTeam = elravex.myTeam
                    val teamVO = myTeam?.teamVO

                    // A substitute that entered for the captain takes over the captain bonus
                    val captainSubstitution = substitutions.firstOrNull {
                        // The match is against the captain id from the singleton team, which may
                        // differ from the myTeamVO argument.
                        myTeam != null && it.leaving.id == myTeam.captainId
                    }
                    // With no substitution for the captain, the original captain id is kept.
                    val captainId = captainSubstitution?.entering?.id ?: myTeam?.captainId
                    val enteringAthletes = substitutions.map { it.entering }
                    // Each entering athlete is looked up in the scored list by id. Missing scored
                    // data yields null entries, which add 0.0 points below.
                    val scoredEnteringAthletes = enteringAthletes.map { entering ->
                        lastSixScoredVO?.scoredAthletesVO?.athleteVOList?.firstOrNull {
                            it.athleteId == entering.id
                        }
                    }

                    // Sums the points of entering athletes, with the captain counted at 1.5x. For
                    // example, a substitute captain with 4.0 and another substitute with 3.0 give
                    // 6.0 + 3.0 = 9.0.
                    var substitutionPoints = 0.0
                    for (athleteVO in scoredEnteringAthletes) {
                        substitutionPoints += if (athleteVO?.athleteId == captainId) {
                            1.5 * (athleteVO?.pointsNumScored ?: 0.0)
                        } else {
                            athleteVO?.pointsNumScored ?: 0.0
                        }
                    }

                    // Adds the substitution points to the team partial. A partial of 50.0 with 9.0
                    // from substitutes gives 59.0, and with 300.0 total points the shown total is
                    // 359.0.
                    val partialWithSubstitutions = (teamVO?.teamPartial ?: 0.0) + substitutionPoints
                    val total = partialWithSubstitutions + (myTeam?.totalPoints ?: 0.0)
                    val shieldPicture = teamVO?.shieldPicture ?: ""
                    val iconResId = league?.iconResId
                    val laurelsColor = league?.laurelsColor
                    val teamName = TextFormatter.orPlaceholder(teamVO?.teamName)
                    val rankingName = league?.name
                    val accessibilityName = league?.accessibilityName
                    val profilePicture = teamVO?.profilePicture ?: ""
                    // When teamVO is null, the card treats the team as pro.
                    val isPro = teamVO?.isPro ?: true
                    // Adds scored starters and the count of substitutions. For example, 8 starters
                    // and 2 substitutions show "8"+"2" as "10/12", counting substitutes even when
                    // they have no scored entry.
                    val scoredCount = formatScoredAthletesCount(teamVO?.scoredAthletes, scoredEnteringAthletes.size)
                    val points = TextFormatter.orPlaceholder(myTeam?.points?.let { NumberFormatter.formatDecimal(it) })
                    val totalPoints = TextFormatter.orPlaceholder(NumberFormatter.formatDecimal(total))
                    // The colour is chosen from the team partial alone, without substitution
                    // points, in three cases: positive, exactly zero, or negative.
                    val partial = teamVO?.teamPartial ?: 0.0
                    val partialColor = if (partial > 0.0) {
                        2131099741
                    } else if (partial == 0.0) {
                        2131099740
                    } else {
                        2131099739
                    }

                    teamCard = TeamCard.Partial(
                        shieldPicture,
                        iconResId,
                        laurelsColor,
                        teamName,
                        rankingName,
                        accessibilityName,
                        profilePicture,
                        isPro,
                        scoredCount,
                        points,
                        totalPoints,
                        partialColor,
                        false,
                        myTeam?.currentRound ?: 0,
                        2132018622,
                        2132018601,
                        2132018490,
                        2132018299,
                        2131232314,
                        2132018650,
                        ButtonAction.LINEUP,
                        null,
                        null
                    )
                } else {
                    val myTeam = elravex.myTeam
                    val teamVO = myTeam?.teamVO

                    // With no lineup, points show "---" and the total shows "0.00". The scored
                    // count uses starters only, for example 0 and null give "0/12".
                    teamCard = TeamCard.PartialWithoutLineup(
                        teamVO?.shieldPicture ?: "",
                        league?.iconResId,
                        league?.laurelsColor,
                        TextFormatter.orPlaceholder(teamVO?.teamName),
                        league?.name,
                        league?.accessibilityName,
                        teamVO?.profilePicture ?: "",
                        teamVO?.isPro ?: true,
                        formatScoredAthletesCount(teamVO?.scoredAthletes, null),
                        "---",
                        "0.00",
                        2131099780,
                        false,
                        myTeam?.currentRound ?: 0,
                        2132018622,
                        2132018601,
                        2132018490,
                        2132018300,
                        2131232314,
                        2132018651,
                        ButtonAction.MATCHES,
                        null,
                        null
                    )
                }
                teamCardItem.setTeamCard(teamCard)
                list.add(teamCardItem)

                val athleteRepository = athleteRepositoryHttp
                // Suspends until RecoverMarketCallback resumes the continuation with the market
                // for this round. A null market skips the match and highlight items, but the
                // quick-access item is still added.
                val market = suspendCoroutine<MarketVO?> { continuation ->
                    athleteRepository.api.service.recoverMarket()
                        .enqueue(RecoverMarketCallback(continuation, athleteRepository, round))
                }

                if (market != null) {
                    // A match counts as live when its transmission message contains the app's
                    // on-the-air text. A match without a transmission message never counts.
                    val liveMatches = ArrayList<MatchInfoVO>()
                    for (matchInfoVO in gamesList) {
                        val context = ElravexApplication.getInstance().applicationContext
                        val message = matchInfoVO.match.transmissionVO?.message
                        if (message != null && message.contains(context.getString(R.string.on_the_air))) {
                            liveMatches.add(matchInfoVO)
                        }
                    }

                    // Without live matches, the matches of the next match day are shown
                    if (liveMatches.isEmpty()) {
                        // Finds the first match dated today or later and keeps up to five matches
                        // on that same date, stopping at the first later date. For example, dates
                        // past, Sat, Sat, Sun give the two Saturday matches.
                        val nowTime = DateUtils.today
                        var firstDate: LocalDate? = null
                        for (matchInfoVO in gamesList) {
                            val date = DateUtils.parse(matchInfoVO.match.dateMatch)
                            if (Period.between(nowTime, date).days < 0) {
                                continue
                            }
                            if (firstDate == null) {
                                liveMatches.add(matchInfoVO)
                                firstDate = date
                                continue
                            }
                            if (Period.between(firstDate, date).days == 0 && liveMatches.size < 5) {
                                liveMatches.add(matchInfoVO)
                                continue
                            }
                            if (Period.between(firstDate, date).days > 0) {
                                break
                            }
                        }
                    }

                    // As in the open market, the live and today flags come from the first match of
                    // the chosen list.
                    if (liveMatches.isNotEmpty()) {
                        val hasLiveTransmission = liveMatches.checkLiveTransmission()
                        val todayMatches = liveMatches.checkTodayMatches()

                        list.add(DashboardItemVO(1080, liveMatches, hasLiveTransmission, todayMatches))
                    }

                    // Same captain rule as the partial card, but read from the myTeamVO argument
                    // instead of the singleton team.
                    val captainSubstitution = substitutions.firstOrNull { it.leaving.id == myTeamVO.captainId }
                    val captainId = captainSubstitution?.entering?.id ?: myTeamVO.captainId
                    val enteringAthletes = substitutions.map { it.entering }
                    val scoredEnteringAthletes = enteringAthletes.map { entering ->
                        lastSixScoredVO?.scoredAthletesVO?.athleteVOList?.firstOrNull {
                            it.athleteId == entering.id
                        }
                    }
                    // The starters who were substituted out are removed, so each lineup spot
                    // counts once: the entering athlete or the remaining starter.
                    val remainingAthletes = myTeamVO.athletesList.filter { athleteVO ->
                        substitutions.none { it.leaving.id == athleteVO.athleteId }
                    }
                    // Entering athletes without scored data stay as null entries in this list.
                    val teamAthletes = scoredEnteringAthletes + remainingAthletes

                    val captain = athleteService.findCaptain(captainId, teamAthletes)
                    val bestScorer = athleteService.bestScorer(teamAthletes)
                    val worstScorer = athleteService.worstScorer(teamAthletes)
                    // && binds tighter than ||, so highlights are built when a best or a worst
                    // scorer exists, or when a captain exists with non-null partial points.
                    if (bestScorer != null || worstScorer != null || captain != null && captain.partialPoints != null) {
                        // The captain comes first, even when null. Best and worst are added only
                        // when both exist, and worst is skipped when it is the same athlete as
                        // best.
                        val highlights = ArrayList<AthleteVO?>()
                        highlights.add(captain)
                        if (bestScorer != null && worstScorer != null) {
                            highlights.add(bestScorer)
                            if (bestScorer.athleteId != worstScorer.athleteId) {
                                highlights.add(worstScorer)
                            }
                        }
                        // Sorts the non-null highlights by position and keeps any null captain in
                        // front. For example, [null, best, worst] becomes [null, sorted best and
                        // worst], and [captain, best, worst] becomes all three sorted.
                        val sortedHighlights = ArrayList(highlights.filterNotNull())
                        athleteService.sortByPosition(sortedHighlights)
                        highlights.retainAll { it == null }
                        highlights.addAll(sortedHighlights)
                        val clubsVO = myTeamVO.clubsVO
                        if (clubsVO != null && clubsVO.clubVOList != null) {
                            athleteService.setClubs(highlights, clubsVO.clubVOList)
                        }
                        val positionsVO = myTeamVO.positionsVO
                        if (positionsVO != null && positionsVO.positionVOList != null) {
                            athleteService.setPositions(highlights, positionsVO.positionVOList)
                        }
                        list.add(DashboardItemVO(1050, highlights))
                        // Market position and club data are applied to the highlights only after
                        // the item has been added.
                        athleteService.setMarketInfo(highlights, market.positionsVO.positionVOList, market.clubsVO)
                    }
                }

                // The partials quick access has no PreviousRound shortcut, and its round id is
                // always null.
                val teamId = myTeamVO.teamVO.teamId
                val teamIsPro = myTeamVO.teamVO.isPro
                val items = mutableListOf<QuickAccessShortcut>(
                    QuickAccessShortcut.Lineup,
                    QuickAccessShortcut.Partials,
                    QuickAccessShortcut.Matches,
                    QuickAccessShortcut.Standings,
                    QuickAccessShortcut.Leagues
                )
                list.add(
                    DashboardItemVO(
                        1005,
                        QuickAccessItem("ACESSO RÁPIDO NO MERCADO EM PARCIAIS", items, teamId, teamIsPro, null)
                    )
                )
            }

            6 -> {
                // The remote flag swaps the field tornezo content for a plain item of type 1006.
                if (RemoteConfigImpl.getRemoteConfig().getBoolean("feature_flag_game_over_palpites")) {
                    getFieldTornezoContent(list)
                } else {
                    list.add(DashboardItemVO(1006))
                }

                // The resume variant follows the team's pro flag.
                val resume = if (myTeamVO.teamVO.isPro) {
                    GameOverResumeViewModel.Pro()
                } else {
                    GameOverResumeViewModel.Free()
                }
                list.add(DashboardItemVO(resume))

                // Two fixed content entries, each with an image resource, accessibility text,
                // title, subtitle, destination and tracking label.
                val additionalContent = listOf(
                    AdditionalContentItem(
                        2131231913,
                        "gato de oculos escuros com fundo verde",
                        "GATO MESTRE",
                        "O melhor especialista do país.",
                        "https://tips.example/especialista/",
                        Label.GAME_OVER_ADDITIONAL_CONTENT_MASTER_CAT
                    ),
                    AdditionalContentItem(
                        2131231836,
                        "ilustração com o logotipo do portal em branco",
                        "PORTAL ESPORTIVO",
                        "Todos os esportes, cobertura total!",
                        "https://sports-portal.example/",
                        Label.GAME_OVER_ADDITIONAL_CONTENT_GE
                    )
                )
                list.add(DashboardItemVO(additionalContent))

                // These four fetches run one after another and each adds its item only on success,
                // so the game-over list ends in news, highlights, contest, videos order, minus any
                // that failed.
                getGameOverNews(list)
                getGameOverExpressHighlight(list)
                getGameOverAlvoLin(list)
                getGameOverVideos(list)
            }
        }
    }

    /**
     * Picks one team card variant. An empty team whose stored season is missing or older than
     * seasonYear gets NewSeason. A confirmed, complete, saved open lineup gets WithAthletes,
     * NotConfirmed or Ready. Every other case gets Standard.
     */
    private fun addTeamCardItem(
        list: MutableList<DashboardItemVO>,
        league: Ranking?,
        highlighted: Boolean
    ) {
        val item = DashboardItemVO(1003)
        // Blocks the calling IO thread until the stored season has been read.
        val lastMountedSeason = getLastMountedSeason()
        // seasonYear falls back to 0 when market status is missing, so a stored season counts as
        // older only when it is negative.
        val seasonYear = elravex.marketStatus?.seasonYear ?: 0

        when (isTeamEmpty()) {
            true -> {
                // An empty team whose stored season is at least seasonYear falls through. Its
                // athletes are null, or all of type 4040, so the lineup check below fails and it
                // ends with the Standard card.
                if (lastMountedSeason == null || lastMountedSeason < seasonYear) {
                    val myTeam = elravex.myTeam
                    val teamVO = myTeam?.teamVO

                    val teamCard = TeamCard.NewSeason(
                        teamVO?.shieldPicture ?: "",
                        league?.iconResId,
                        league?.laurelsColor,
                        TextFormatter.orPlaceholder(teamVO?.teamName),
                        league?.name,
                        league?.accessibilityName,
                        teamVO?.profilePicture ?: "",
                        teamVO?.isPro ?: true,
                        formatCurrency(myTeam?.heritage),
                        TextFormatter.orPlaceholder(myTeam?.points?.let { NumberFormatter.formatDecimal(it) }),
                        TextFormatter.orPlaceholder(NumberFormatter.formatDecimal(myTeam?.totalPoints ?: 0.0)),
                        2131099780,
                        highlighted,
                        myTeam?.currentRound ?: 0,
                        2132018507,
                        2132018264,
                        2132018759,
                        2132018297,
                        2131232313,
                        2132017425,
                        ButtonAction.LINEUP,
                        null,
                        null
                    )
                    item.setTeamCard(teamCard)
                    list.add(item)
                    return
                }
            }

            false -> {
                if (lastMountedSeason == null) {
                    // The season is stored only when none has been saved yet. This path never
                    // moves an existing stored value forward.
                    updateLastMountedSeason(seasonYear)
                }
            }
        }

        val athletes = elravex.lineupAthletes
        // Every lineup condition must hold: there are athletes, none of them is type 4040, and the
        // open lineup is enabled, saved, complete and has no unsaved changes.
        if (athletes != null && athletes.isNotEmpty() && athletes.none { it.type == 4040 } &&
            lineupOpen.isEnabled() &&
            lineupOpen.isLineupSaved() &&
            lineupOpen.isLineupComplete() &&
            !lineupOpen.hasUnsavedChanges()
        ) {
            // getSelectableAthletes runs twice, and each run sets isCaptain on the matching lineup
            // athlete.
            if (getSelectableAthletes(elravex.lineupAthletes).isNotEmpty()) {
                val myTeam = elravex.myTeam
                val teamVO = myTeam?.teamVO
                val selectableAthletes = getSelectableAthletes(elravex.lineupAthletes)
                athleteService.sortByPosition(selectableAthletes)
                val cardAthletes = selectableAthletes.map { athleteVO ->
                    val statusIcon = when (athleteVO.statusId) {
                        2 -> 2131232438
                        6 -> 2131232434
                        else -> 2131232436
                    }
                    val statusBadge = when (athleteVO.statusId) {
                        2 -> 2131231994
                        3 -> 2131231997
                        5 -> 2131231995
                        6 -> 2131231996
                        else -> 0
                    }
                    LineupCardAthlete(
                        athleteVO.picture ?: "",
                        statusIcon,
                        athleteVO.shortName ?: "",
                        athleteVO.isCaptain,
                        statusBadge
                    )
                }

                val teamCard = TeamCard.WithAthletes(
                    teamVO?.shieldPicture ?: "",
                    league?.iconResId,
                    league?.laurelsColor,
                    TextFormatter.orPlaceholder(teamVO?.teamName),
                    league?.name,
                    league?.accessibilityName,
                    teamVO?.profilePicture ?: "",
                    teamVO?.isPro ?: true,
                    formatCurrency(myTeam?.heritage),
                    TextFormatter.orPlaceholder(myTeam?.points?.let { NumberFormatter.formatDecimal(it) }),
                    TextFormatter.orPlaceholder(NumberFormatter.formatDecimal(myTeam?.totalPoints ?: 0.0)),
                    2131099780,
                    highlighted,
                    myTeam?.currentRound ?: 0,
                    2132018507,
                    2132018264,
                    2132018759,
                    2132018301,
                    2131232318,
                    2132018600,
                    ButtonAction.LINEUP,
                    cardAthletes,
                    null
                )
                item.setTeamCard(teamCard)
                list.add(item)
                return
            }

            val myTeam = elravex.myTeam
            val teamVO = myTeam?.teamVO
            // The saved team round is behind the current round, so the lineup is shown as not
            // confirmed for this round.
            if (teamVO != null && myTeam != null && teamVO.roundTeamId < myTeam.currentRound) {
                val currentTeam = elravex.myTeam
                val currentTeamVO = currentTeam?.teamVO

                val teamCard = TeamCard.NotConfirmed(
                    currentTeamVO?.shieldPicture ?: "",
                    league?.iconResId,
                    league?.laurelsColor,
                    TextFormatter.orPlaceholder(currentTeamVO?.teamName),
                    league?.name,
                    league?.accessibilityName,
                    currentTeamVO?.profilePicture ?: "",
                    currentTeamVO?.isPro ?: true,
                    formatCurrency(currentTeam?.heritage),
                    TextFormatter.orPlaceholder(currentTeam?.points?.let { NumberFormatter.formatDecimal(it) }),
                    TextFormatter.orPlaceholder(NumberFormatter.formatDecimal(currentTeam?.totalPoints ?: 0.0)),
                    2131099780,
                    highlighted,
                    currentTeam?.currentRound ?: 0,
                    2132018507,
                    2132018264,
                    2132018759,
                    2132018295,
                    2131232313,
                    2132017424,
                    ButtonAction.NOT_CONFIRMED_LINEUP,
                    null,
                    2132017469
                )
                item.setTeamCard(teamCard)
                list.add(item)
                return
            }

            val currentTeam = elravex.myTeam
            val currentTeamVO = currentTeam?.teamVO

            // Reached when the lineup qualifies but has no selectable athletes and its round is
            // current.
            val teamCard = TeamCard.Ready(
                currentTeamVO?.shieldPicture ?: "",
                league?.iconResId,
                league?.laurelsColor,
                TextFormatter.orPlaceholder(currentTeamVO?.teamName),
                league?.name,
                league?.accessibilityName,
                currentTeamVO?.profilePicture ?: "",
                currentTeamVO?.isPro ?: true,
                formatCurrency(currentTeam?.heritage),
                TextFormatter.orPlaceholder(currentTeam?.points?.let { NumberFormatter.formatDecimal(it) }),
                TextFormatter.orPlaceholder(NumberFormatter.formatDecimal(currentTeam?.totalPoints ?: 0.0)),
                2131099780,
                highlighted,
                currentTeam?.currentRound ?: 0,
                2132018507,
                2132018264,
                2132018759,
                2132018296,
                2131232313,
                2132018650,
                ButtonAction.LINEUP,
                null,
                null
            )
            item.setTeamCard(teamCard)
            list.add(item)
            return
        }

        val myTeam = elravex.myTeam
        val teamVO = myTeam?.teamVO

        // The fallback card when no earlier branch returned.
        val teamCard = TeamCard.Standard(
            teamVO?.shieldPicture ?: "",
            league?.iconResId,
            league?.laurelsColor,
            TextFormatter.orPlaceholder(teamVO?.teamName),
            league?.name,
            league?.accessibilityName,
            teamVO?.profilePicture ?: "",
            teamVO?.isPro ?: true,
            formatCurrency(myTeam?.heritage),
            TextFormatter.orPlaceholder(myTeam?.points?.let { NumberFormatter.formatDecimal(it) }),
            TextFormatter.orPlaceholder(NumberFormatter.formatDecimal(myTeam?.totalPoints ?: 0.0)),
            2131099780,
            highlighted,
            myTeam?.currentRound ?: 0,
            2132018507,
            2132018264,
            2132018759,
            2132018298,
            2131232318,
            2132018600,
            ButtonAction.LINEUP,
            null,
            null
        )
        item.setTeamCard(teamCard)
        list.add(item)
    }

    /**
     * runBlocking turns the suspending read into a plain return value. Callers wait on their own
     * thread.
     */
    private fun getLastMountedSeason(): Int? = runBlocking {
        lineupOpen.getLastMountedSeason()
    }

    /**
     * Launches the save and returns at once. Nothing waits for the write, so a read made right
     * after may still see the old value.
     */
    private fun updateLastMountedSeason(seasonYear: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            lineupOpen.saveLastMountedSeason(seasonYear)
        }
    }

    /**
     * Adds the ad with the given view type only for non-pro users and a non-null ad. The same
     * margin resource is used for start, end and top.
     */
    private fun addAdvertisement(
        list: MutableList<DashboardItemVO>,
        advertisement: Advertisement?,
        typeView: Int
    ) {
        if (!elravex.isPro() && advertisement != null) {
            val builder = AdvertisementViewModel.Builder()
            builder.advertisement = advertisement
            builder.startMargin = 2131165886
            builder.endMargin = 2131165886
            builder.topMargin = 2131165886
            list.add(DashboardItemVO(typeView, builder.build()))
        }
    }

    /**
     * Recommendations, when present, become VideoItems with a whole-minute duration: 185000 ms
     * truncates to "3 min". When the list is empty, the playlist repository's videos are used
     * instead, with their duration passed through unchanged.
     */
    private suspend fun formatDashboardVideoItemViewModels(videos: List<RecommendationVideo>): List<VideoItem> {
        if (videos.isNotEmpty()) {
            return videos.map { video ->
                val durationString = String.format("%d min", TimeUnit.MILLISECONDS.toMinutes(video.duration))
                val experimentProperties = video.experimentProperties
                // The experiment data is attached only to videos that carry experiment properties.
                // The others get a null tracked event.
                var trackedEvent: ExperimentData? = null

                if (experimentProperties != null) {
                    trackedEvent = ExperimentData(
                        experimentProperties.glbExpIdToken,
                        experimentProperties.experiment,
                        experimentProperties.alternative,
                        experimentProperties.trackId
                    ).apply {
                        experimentProperties.properties?.map {
                            AlternativeProperty(it.key ?: "", it.value ?: "")
                        }

                        hsid = experimentProperties.hsid
                        userId = experimentProperties.userId
                    }
                }

                VideoItem(
                    video.imageUrl,
                    video.shareUrl,
                    video.id,
                    video.uptrendIndicator,
                    durationString,
                    video.title,
                    trackedEvent
                )
            }
        }

        // The fallback items have no share URL, uptrend indicator or experiment data.
        return videosRepository.getVideos().data
            .map { video ->
                VideoItem(video.thumbnailUrl, null, video.id, null, video.duration, video.title, null)
            }
    }

    /**
     * Adds item 1007 with the fetched field data. An IOException leaves the list unchanged.
     */
    private suspend fun getFieldTornezoContent(list: MutableList<DashboardItemVO>) {
        try {
            val item = DashboardItemVO(1007)
            item.setFieldTornezo(fieldTornezoRepository.getFieldValsavio())
            list.add(item)
        } catch (exception: IOException) {
            // The item is left out when the request fails
        }
    }

    /**
     * A null response still adds item 1017, with null contest data. Only an IOException leaves it
     * out.
     */
    private suspend fun getGameOverAlvoLin(list: MutableList<DashboardItemVO>) {
        try {
            val resultTornezoResume = expressContestRepository.getAlvoLin()?.data
            val item = DashboardItemVO(1017)
            item.setListExpressContest(resultTornezoResume)
            list.add(item)
        } catch (exception: IOException) {
            // The item is left out when the request fails
        }
    }

    /**
     * Like the contest item: null data still adds item 1016, and only an IOException omits it.
     */
    private suspend fun getGameOverExpressHighlight(list: MutableList<DashboardItemVO>) {
        try {
            val response = expressHighlightRepository.getExpressHighlights()?.data
            val item = DashboardItemVO(1016)
            item.setListExpressHighlight(response)
            list.add(item)
        } catch (exception: IOException) {
            // The item is left out when the request fails
        }
    }

    /**
     * Keeps at most the first two articles. An empty response still adds item 1083, with null
     * news. An IOException returns before anything is added.
     */
    private suspend fun getGameOverNews(list: MutableList<DashboardItemVO>) {
        val response = try {
            newsRepository.getNews().data
        } catch (exception: IOException) {
            // The item is left out when the request fails
            return
        }

        val newsList = response
            .takeIf { it.isNotEmpty() }
            ?.take(2)
            ?.map { item ->
                GameOverNewsItem(
                    item.title,
                    item.url,
                    item.imageUrl
                )
            }

        val item = DashboardItemVO(1083)
        item.setGameOverNews(newsList)
        list.add(item)
    }

    /**
     * Keeps at most three videos, and an empty result becomes null on item 1084.
     * getRecommendationDashboard failing with IOException omits the item.
     * formatDashboardVideoItemViewModels can fall back to playlist videos, and an IOException
     * there omits the item too.
     */
    private suspend fun getGameOverVideos(list: MutableList<DashboardItemVO>) {
        try {
            val recommendations = recommendationRepository.getRecommendationDashboard().data
            val videos = formatDashboardVideoItemViewModels(recommendations)

            val item = DashboardItemVO(1084)
            item.setGameOverVideos(videos.takeIf { it.isNotEmpty() }?.take(3))
            list.add(item)
        } catch (exception: IOException) {
            // The item is left out when the request fails
        }
    }

    /**
     * True for a null lineup, an empty lineup, or one where every athlete has type 4040.
     */
    private fun isTeamEmpty(): Boolean {
        val athletes = elravex.lineupAthletes

        return athletes == null || athletes.all { it.type == 4040 }
    }

    /**
     * Returns the lineup athletes without status 7, with the captain moved to the front and
     * flagged. For example, [A, B(captain), C] gives [B, A, C]. The captain branch does not check
     * type 4040, but the other branch skips that type.
     */
    private fun getSelectableAthletes(myTeamAthletesList: List<AthleteVO>?): ArrayList<AthleteVO> {
        val selectableAthletes = ArrayList<AthleteVO>()

        if (myTeamAthletesList != null) {
            for (athleteVO in myTeamAthletesList) {
                val captainId = elravex.captainId

                if (captainId != null && captainId == athleteVO.athleteId && athleteVO.statusId != 7) {
                    // Sets the flag on the athlete object itself, which is the same object held in
                    // the singleton's lineup list.
                    athleteVO.isCaptain = true

                    selectableAthletes.add(0, athleteVO)
                } else if (athleteVO.type != 4040 && athleteVO.statusId != 7) {
                    selectableAthletes.add(athleteVO)
                }
            }
        }

        return selectableAthletes
    }

    companion object {

        /**
         * Prefixes "C$ " to the formatted value, or to the placeholder when the value is null.
         */
        private fun formatCurrency(value: Double?): String {
            return "C$ " + TextFormatter.orPlaceholder(value?.let { NumberFormatter.formatDecimal(it) })
        }

        /**
         * Counts out of a fixed 12 spots. For example, 9 starters and null reserves give "9/12".
         */
        private fun formatScoredAthletesCount(starters: Int?, reserves: Int?) =
            "${(starters ?: 0) + (reserves ?: 0)}/12"

        /**
         * Looks only at the first match. An empty list is false.
         */
        private fun List<MatchInfoVO>.checkLiveTransmission(): Boolean {
            if (this.isEmpty()) {
                return false
            }

            val context = ElravexApplication.getInstance().applicationContext
            val message = this[0].match.transmissionVO?.message

            return message != null && message.contains(context.getString(R.string.on_the_air))
        }

        /**
         * True when the first match's date is today. An empty list is false.
         */
        private fun List<MatchInfoVO>.checkTodayMatches(): Boolean {
            return !isEmpty() &&
                Period.between(DateUtils.today, DateUtils.parse(this[0].match.dateMatch)).days == 0
        }
    }
}
