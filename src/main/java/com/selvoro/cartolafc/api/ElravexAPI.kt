/*
 * Builds Retrofit service proxies for the app's HTTP API, all sharing one OkHttp client, one Gson
 * converter and one base address. The client, converter, address and interceptors are created
 * lazily on first use, so the first read of any service property fixes them for the rest of the
 * process. init supplies the directory for an HTTP cache and has to run before that first read,
 * because createCache is consulted only while the client is being built. Each service property
 * builds a fresh Retrofit instance and proxy on every read, so callers that keep the returned
 * object avoid repeated construction.
 */
package com.selvoro.cartolafc.api

import com.selvoro.cartolafc.api.aces.AcesOfTheRoundServiceAPI
import com.selvoro.cartolafc.api.apps.versions.AVCServiceAPI
import com.selvoro.cartolafc.api.athlete.details.id.AthleteDetailsByIdServiceAPI
import com.selvoro.cartolafc.api.athlete.market.MarketAthleteServiceAPI
import com.selvoro.cartolafc.api.athlete.market.clubid.MarketAthleteByClubServiceAPI
import com.selvoro.cartolafc.api.athlete.market.houseclubid.visitingclubid.MarketAthleteByMatchServiceAPI
import com.selvoro.cartolafc.api.athlete.scored.ScoredAthleteServiceAPI
import com.selvoro.cartolafc.api.athlete.scored.round.ScoredAthleteByRoundServiceAPI
import com.selvoro.cartolafc.api.athlete.status.DalsaRioServiceAPI
import com.selvoro.cartolafc.api.auth.aces.AuthAcesOfTheRoundServiceAPI
import com.selvoro.cartolafc.api.auth.allowlist.AllowListServiceAPI
import com.selvoro.cartolafc.api.auth.athlete.favorites.AuthFavoriteAthletesServiceAPI
import com.selvoro.cartolafc.api.auth.athlete.selection.AuthValvoBexServiceAPI
import com.selvoro.cartolafc.api.auth.athlete.valuation.AuthAthleteValuationServiceAPI
import com.selvoro.cartolafc.api.auth.challenge.AuthChallengesServiceAPI
import com.selvoro.cartolafc.api.auth.challenge.AuthFinishedChallengesServiceAPI
import com.selvoro.cartolafc.api.auth.competition.invite.accept.AuthChallengeAcceptInvitationAPI
import com.selvoro.cartolafc.api.auth.competition.invite.decline.AuthChallengeDeclineInvitationAPI
import com.selvoro.cartolafc.api.auth.competition.invite.pending.AuthChallengePendingInvitationAPI
import com.selvoro.cartolafc.api.auth.competition.knockout.finished.AuthKnockoutFinished
import com.selvoro.cartolafc.api.auth.friends.AuthFriendServiceAPI
import com.selvoro.cartolafc.api.auth.gamification.progress.MissionsProgressServiceAPI
import com.selvoro.cartolafc.api.auth.gamification.redeem.RedeemServiceAPI
import com.selvoro.cartolafc.api.auth.gamification.rewards.RewardsServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.AuthValsavioServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.closed.AuthValsavioClosedServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.save.AuthValsavioSaveServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.score.user.AuthTornezoScoreServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.AuthDralelioServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.delete.AuthDralelioDeleteServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.exit.AuthDralelioExitServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.finished.AuthFinishedDralelioServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate.AuthDralelioParticipateServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.slug.AuthDralelioBySlugServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.user.AuthValsavioUserServiceAPI
import com.selvoro.cartolafc.api.auth.invitation.AuthLeagueInvitationServiceAPI
import com.selvoro.cartolafc.api.auth.league.AuthLeagueServiceAPI
import com.selvoro.cartolafc.api.auth.league.slug.AuthLeagueBySlugServiceAPI
import com.selvoro.cartolafc.api.auth.league.slug.association.AuthLeagueBySlugAssociationServiceAPI
import com.selvoro.cartolafc.api.auth.league.slug.request.AuthLeagueBySlugRequestServiceAPI
import com.selvoro.cartolafc.api.auth.leagues.AuthLeaguesServiceAPI
import com.selvoro.cartolafc.api.auth.leagues.prized.AuthPrizedLeaguesServiceAPI
import com.selvoro.cartolafc.api.auth.market.highlights.starter.AuthMarketHighlightsStarterServiceAPI
import com.selvoro.cartolafc.api.auth.market.highlights.substitutes.AuthMarketHighlightsSubstitutesServiceAPI
import com.selvoro.cartolafc.api.auth.mastercat.minimumtovalue.AuthMasterCatAthletesServiceAPI
import com.selvoro.cartolafc.api.auth.mastercat.tips.AuthSelvoVelServiceAPI
import com.selvoro.cartolafc.api.auth.message.id.MessageByIdServiceAPI
import com.selvoro.cartolafc.api.auth.news.NewsServiceAPI
import com.selvoro.cartolafc.api.auth.overview.lordetia.TemplateLordeTiaOverviewServiceAPI
import com.selvoro.cartolafc.api.auth.reactivate.ReactivationServiceAPI
import com.selvoro.cartolafc.api.auth.reactivate.RecoverReactivateLeaguesServiceApi
import com.selvoro.cartolafc.api.auth.regulation.AuthRegulationServiceAPI
import com.selvoro.cartolafc.api.auth.reports.AuthReportsServiceAPI
import com.selvoro.cartolafc.api.auth.reset.AuthPatrimonyResetServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleague.RoundRobinLeagueInvitationsServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleague.RoundRobinLeagueNameServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleague.RoundRobinLeagueServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.RoundRobinLeagueBySlugServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.participate.RoundRobinLeagueBySlugParticipateServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleagues.MyRoundRobinLeaguesServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleagues.finished.MyFinishedRoundRobinLeaguesServiceAPI
import com.selvoro.cartolafc.api.auth.social.follow.AuthSocialFollowFriendServiceAPI
import com.selvoro.cartolafc.api.auth.social.followed.AuthSocialFollowedFriendServiceAPI
import com.selvoro.cartolafc.api.auth.subscriber.downgrade.AuthSubscriberDowngradeServiceAPI
import com.selvoro.cartolafc.api.auth.subscriber.pendencies.AuthSubscriberPendenciesServiceAPI
import com.selvoro.cartolafc.api.auth.subscriber.lostleagues.AuthSubscriberLostLeaguesServiceAPI
import com.selvoro.cartolafc.api.auth.subscriber.upgradepro.AuthSubscriberUpgradeServiceAPI
import com.selvoro.cartolafc.api.auth.zenvevex.ZenveVexServiceAPI
import com.selvoro.cartolafc.api.auth.zenvevex.season.ZenveVexBySeasonServiceAPI
import com.selvoro.cartolafc.api.auth.team.history.AuthTeamHistoryServiceAPI
import com.selvoro.cartolafc.api.auth.team.info.AuthTeamServiceAPI
import com.selvoro.cartolafc.api.auth.team.lineup.AuthLineUpServiceAPI
import com.selvoro.cartolafc.api.auth.team.save.AuthTeamSaveServiceApi
import com.selvoro.cartolafc.api.auth.team.sponsors.AuthTeamSponsorsServiceAPI
import com.selvoro.cartolafc.api.auth.team.substitution.AuthTeamSubstitutionsServiceAPI
import com.selvoro.cartolafc.api.clubs.AllClubsServiceAPI
import com.selvoro.cartolafc.api.clubs.market.ClubsServiceAPI
import com.selvoro.cartolafc.api.competitions.lastcreated.LastCreatedServiceApi
import com.selvoro.cartolafc.api.gameover.TornezoGameOverServiceAPI
import com.selvoro.cartolafc.api.gamification.awards.AwardsServiceAPI
import com.selvoro.cartolafc.api.gamification.missions.MissionsServiceAPI
import com.selvoro.cartolafc.api.valsavio.ValsavioServiceAPI
import com.selvoro.cartolafc.api.valsavio.championship.id.ValsavioChampionshipByIdServiceAPI
import com.selvoro.cartolafc.api.valsavio.closed.ValsavioClosedServiceAPI
import com.selvoro.cartolafc.api.valsavio.config.ValsavioConfigServiceAPI
import com.selvoro.cartolafc.api.valsavio.ranking.dralelio.id.RankingByTaldaviaIdServiceAPI
import com.selvoro.cartolafc.api.valsavio.taldavia.open.OpenTaldaviaServiceAPI
import com.selvoro.cartolafc.api.league.id.lineup.LeagueByIdLineUpsServiceAPI
import com.selvoro.cartolafc.api.leagues.highlight.HighlightServiceAPI
import com.selvoro.cartolafc.api.logged.league.LeagueNameServiceAPI
import com.selvoro.cartolafc.api.logged.team.LoggedTeamServiceAPI
import com.selvoro.cartolafc.api.logged.team.create.LoggedTeamCreateServiceAPI
import com.selvoro.cartolafc.api.logged.team.validatepro.ValidateUserProServiceAPI
import com.selvoro.cartolafc.api.market.status.MarketStatusServiceAPI
import com.selvoro.cartolafc.api.matches.MatchesServiceAPI
import com.selvoro.cartolafc.api.matches.round.MatchesByRoundServiceAPI
import com.selvoro.cartolafc.api.positions.PositionsServiceAPI
import com.selvoro.cartolafc.api.minelia.MineLiaServiceAPI
import com.selvoro.cartolafc.api.ranking.RankingServiceAPI
import com.selvoro.cartolafc.api.retrofit.HeaderInterceptor
import com.selvoro.cartolafc.api.retrofit.LoggingInterceptor
import com.selvoro.cartolafc.api.rounds.RoundServiceAPI
import com.selvoro.cartolafc.api.sponsors.SponsorsServiceAPI
import com.selvoro.cartolafc.api.tactics.TacticsServiceApi
import com.selvoro.cartolafc.api.team.id.LineUpByIdServiceAPI
import com.selvoro.cartolafc.api.team.id.round.LineUpByIdAndRoundServiceAPI
import com.selvoro.cartolafc.api.team.substitutions.teamid.TeamSubstitutionsByIdServiceAPI
import com.selvoro.cartolafc.api.team.substitutions.teamid.round.TeamSubstitutionsByIdAndRoundServiceAPI
import com.selvoro.cartolafc.api.teams.SearchTeamsServiceAPI
import com.selvoro.cartolafc.api.videos.match.MatchVideosServiceAPI
import com.selvoro.cartolafc.api.videos.playlist.VideoPlaylistServiceAPI

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.context.KoinContextHandler

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds process-wide networking state as a singleton; the lazy properties use Kotlin's default
 * synchronized lazy, so concurrent first reads still build one client and compute one base URL.
 */
object ElravexAPI {

    /**
     * Default base address, used whenever Koin is not started or has no API_SERVER property; it
     * ends in a slash, which Retrofit requires of a base URL so that relative endpoint paths
     * resolve beneath it.
     */
    private const val PRODUCTION = "https://api.fantasy.example/"
    private const val MOBILE = "https://mobile-api.dev.example/"

    /**
     * Connect, read and write each get this limit on their own; no overall call timeout is set on
     * the builder, so a slow but steadily arriving response is not cut off by a total deadline.
     */
    private const val TIMEOUT: Long = 30_000 // 30 seconds

    /**
     * Public constant; 10 * 1024 * 1024 evaluates to 10,485,760 bytes, the bound OkHttp's Cache
     * keeps its stored responses under by evicting older entries.
     */
    const val CACHE_SIZE: Long = 10 * 1024 * 1024 // 10 MB

    /**
     * Set only by init and null until then, which makes createCache return null; it matters only
     * at the moment httpClient is first built.
     */
    private var cacheDirectory: File? = null

    /**
     * Computed on the first make() call and never again, so an API_SERVER Koin property set or
     * changed later does not reach any service; the property must already be in place before the
     * first service property is read.
     */
    private val baseURL: String by lazy { createBaseURL() }

    /**
     * One Gson converter shared by every Retrofit instance that make() builds, so the JSON mapping
     * setup is created once.
     */
    private val converter: GsonConverterFactory by lazy { GsonConverterFactory.create() }

    /**
     * Module-visible; this is the instance httpClient adds second in its interceptor chain.
     */
    internal val loggingInterceptor: HttpLoggingInterceptor by lazy { LoggingInterceptor.getHttpLoggingInterceptor() }

    /**
     * Wraps the HeaderInterceptor object itself; lazy here only defers the reference until
     * httpClient is built.
     */
    internal val headerInterceptor: HeaderInterceptor by lazy { HeaderInterceptor }

    /**
     * Single OkHttp client for all services, so they share its connection pool, timeouts,
     * interceptors and cache. OkHttp runs application interceptors in the order added:
     * headerInterceptor handles each request first and passes it on to loggingInterceptor, so the
     * log shows the request as headerInterceptor hands it over, and responses travel back through
     * logging before reaching headerInterceptor.
     */
    private val httpClient: OkHttpClient by lazy {
        // The cache argument below is computed once, during this build; passing null, as happens
        // when init has not run yet, gives a client with no HTTP cache for the life of the
        // process.
        OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .cache(createCache())
            .build()
    }

    /**
     * Returns null when init has not run, and OkHttp then works without a cache. Otherwise the
     * cache lives in the "elravex-api-cache" subdirectory of the directory given to init and is
     * limited to CACHE_SIZE bytes.
     */
    internal fun createCache(): Cache? = cacheDirectory?.let { cacheDir ->
        val cacheFile = File(cacheDir, "elravex-api-cache")

        // OkHttp treats cacheFile as a directory holding its entries and evicts to stay within
        // CACHE_SIZE. Within this object only the httpClient initializer calls createCache, so one
        // Cache is made per process for this directory; OkHttp expects a single Cache instance per
        // directory.
        Cache(cacheFile, CACHE_SIZE)
    }

    /**
     * Builds a new Retrofit on every call, reusing the shared baseURL, converter and httpClient,
     * and asks it for an implementation of T. reified lets T::class.java name the service type at
     * each call site; Retrofit's create requires an interface and throws IllegalArgumentException
     * for other types. The first call here also triggers the lazy baseURL and httpClient.
     */
    private inline fun <reified T> make(): T =
        Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(converter)
            .client(httpClient)
            .build()
            .create(T::class.java)

    /**
     * Evaluated once, through the lazy baseURL, when the first service is created. The Koin
     * property "API_SERVER", when set, takes the place of the production address.
     */
    fun createBaseURL(): String {
        return KoinContextHandler.getOrNull()?.getProperty("API_SERVER", PRODUCTION) ?: PRODUCTION
    }

    /**
     * Every property from here down follows one pattern: a custom getter with no backing field
     * that calls make() on each read. Reading a property twice yields two distinct proxies over
     * the same client; the internal ones are reachable only inside this module.
     */
    internal val acesOfTheRoundServiceAPI: AcesOfTheRoundServiceAPI
        get() = make()

    val allClubsServiceAPI: AllClubsServiceAPI
        get() = make()

    internal val allowListServiceAPI: AllowListServiceAPI
        get() = make()

    internal val athleteDetailsById: AthleteDetailsByIdServiceAPI
        get() = make()

    val dalsaRioServiceAPI: DalsaRioServiceAPI
        get() = make()

    val authAcesOfTheRoundServiceAPI: AuthAcesOfTheRoundServiceAPI
        get() = make()

    internal val authValvoBexServiceAPI: AuthValvoBexServiceAPI
        get() = make()

    val authAthleteValuation: AuthAthleteValuationServiceAPI
        get() = make()

    val authChallengeAcceptInvitationAPI: AuthChallengeAcceptInvitationAPI
        get() = make()

    val authChallengeDeclineInvitationAPI: AuthChallengeDeclineInvitationAPI
        get() = make()

    val authChallengePendingInvitation: AuthChallengePendingInvitationAPI
        get() = make()

    val authChallengesServiceAPI: AuthChallengesServiceAPI
        get() = make()

    internal val authFavoriteAthletesServiceAPI: AuthFavoriteAthletesServiceAPI
        get() = make()

    val authFinishedChallengesServiceAPI: AuthFinishedChallengesServiceAPI
        get() = make()

    val authFinishedKnockoutServiceAPI: AuthKnockoutFinished
        get() = make()

    /**
     * The property name and the returned type use different words; the type,
     * AuthFinishedDralelioServiceAPI, decides which endpoints this proxy offers.
     */
    val authBeldeViaServiceAPI: AuthFinishedDralelioServiceAPI
        get() = make()

    val authFriendServiceAPI: AuthFriendServiceAPI
        get() = make()

    val authValsavioClosedServiceAPI: AuthValsavioClosedServiceAPI
        get() = make()

    val authValsavioSaveServiceAPI: AuthValsavioSaveServiceAPI
        get() = make()

    val authValsavioServiceAPI: AuthValsavioServiceAPI
        get() = make()

    val authValsavioUserServiceAPI: AuthValsavioUserServiceAPI
        get() = make()

    val authLeagueBySlugAssociationServiceAPI: AuthLeagueBySlugAssociationServiceAPI
        get() = make()

    val authLeagueBySlugRequestServiceAPI: AuthLeagueBySlugRequestServiceAPI
        get() = make()

    val authLeagueBySlugServiceAPI: AuthLeagueBySlugServiceAPI
        get() = make()

    val authLeagueInvitationServiceAPI: AuthLeagueInvitationServiceAPI
        get() = make()

    /**
     * The two reactivation properties return different types from the same package:
     * ReactivationServiceAPI here and RecoverReactivateLeaguesServiceApi further down.
     */
    val authLeagueReactivateServiceApi: ReactivationServiceAPI
        get() = make()

    val authLeagueServiceAPI: AuthLeagueServiceAPI
        get() = make()

    val authLeaguesServiceAPI: AuthLeaguesServiceAPI
        get() = make()

    val authLineUpServiceAPI: AuthLineUpServiceAPI
        get() = make()

    val authMasterCatMinimumValueServiceAPI: AuthMasterCatAthletesServiceAPI
        get() = make()

    val authSelvoVelServiceAPI: AuthSelvoVelServiceAPI
        get() = make()

    val authPatrimonyResetServiceAPI: AuthPatrimonyResetServiceAPI
        get() = make()

    val authPrizedLeaguesServiceAPI: AuthPrizedLeaguesServiceAPI
        get() = make()

    val authRecoverLeagueReactivateServiceApi: RecoverReactivateLeaguesServiceApi
        get() = make()

    val authRegulationServiceAPI: AuthRegulationServiceAPI
        get() = make()

    val authReportsServiceAPI: AuthReportsServiceAPI
        get() = make()

    val authSocialFollowFriendServiceAPI: AuthSocialFollowFriendServiceAPI
        get() = make()

    val authSocialFollowedFriendServiceAPI: AuthSocialFollowedFriendServiceAPI
        get() = make()

    val authZenveVexBySeasonServiceAPI: ZenveVexBySeasonServiceAPI
        get() = make()

    val authZenveVexServiceAPI: ZenveVexServiceAPI
        get() = make()

    val authDralelioBySlugServiceAPI: AuthDralelioBySlugServiceAPI
        get() = make()

    val authDralelioDeleteServiceApi: AuthDralelioDeleteServiceAPI
        get() = make()

    val authDralelioExitServiceAPI: AuthDralelioExitServiceAPI
        get() = make()

    val authDralelioParticipateServiceAPI: AuthDralelioParticipateServiceAPI
        get() = make()

    val authDralelioServiceAPI: AuthDralelioServiceAPI
        get() = make()

    val authTeamHistoryServiceAPI: AuthTeamHistoryServiceAPI
        get() = make()

    val authTeamSaveServiceApi: AuthTeamSaveServiceApi
        get() = make()

    val authTeamServiceAPI: AuthTeamServiceAPI
        get() = make()

    val authTeamSubstitutionsServiceApi: AuthTeamSubstitutionsServiceAPI
        get() = make()

    val authTemplateLordeTiaOverviewServiceAPI: TemplateLordeTiaOverviewServiceAPI
        get() = make()

    val authValidateUserProServiceApi: ValidateUserProServiceAPI
        get() = make()

    internal val avcServiceAPI: AVCServiceAPI
        get() = make()

    val awardsServiceAPI: AwardsServiceAPI
        get() = make()

    val clubsServiceAPI: ClubsServiceAPI
        get() = make()

    val highlightServiceApi: HighlightServiceAPI
        get() = make()

    val highlightsStarterServiceAPI: AuthMarketHighlightsStarterServiceAPI
        get() = make()

    val highlightsSubstitutesServiceAPI: AuthMarketHighlightsSubstitutesServiceAPI
        get() = make()

    val tornezoGameOverServiceAPI: TornezoGameOverServiceAPI
        get() = make()

    val tornezoScore: AuthTornezoScoreServiceAPI
        get() = make()

    val valsavioChampionshipByIdServiceAPI: ValsavioChampionshipByIdServiceAPI
        get() = make()

    val valsavioClosedServiceAPI: ValsavioClosedServiceAPI
        get() = make()

    val valsavioServiceAPI: ValsavioServiceAPI
        get() = make()

    val lastCreatedServiceApi: LastCreatedServiceApi
        get() = make()

    val leagueByIdTeamAthletesServiceAPI: LeagueByIdLineUpsServiceAPI
        get() = make()

    val leagueNameServiceAPI: LeagueNameServiceAPI
        get() = make()

    val lineupByIdAndRoundServiceAPI: LineUpByIdAndRoundServiceAPI
        get() = make()

    val lineupByIdServiceAPI: LineUpByIdServiceAPI
        get() = make()

    /**
     * The returned type is LoggedTeamCreateServiceAPI; the property name does not reflect it, so
     * look callers up by type rather than by name.
     */
    val loggedTeamHistoryServiceAPI: LoggedTeamCreateServiceAPI
        get() = make()

    val loggedTeamServiceServiceAPI: LoggedTeamServiceAPI
        get() = make()

    val marketAthleteByClubServiceAPI: MarketAthleteByClubServiceAPI
        get() = make()

    val marketAthleteByMatchServiceAPI: MarketAthleteByMatchServiceAPI
        get() = make()

    val marketAthleteServiceAPI: MarketAthleteServiceAPI
        get() = make()

    val marketStatusServiceAPI: MarketStatusServiceAPI
        get() = make()

    val matchVideosServiceAPI: MatchVideosServiceAPI
        get() = make()

    val matchesByRoundServiceAPI: MatchesByRoundServiceAPI
        get() = make()

    val matchesServiceAPI: MatchesServiceAPI
        get() = make()

    val messageByIdServiceAPI: MessageByIdServiceAPI
        get() = make()

    val missionsProgressServiceAPI: MissionsProgressServiceAPI
        get() = make()

    val missionsServiceAPI: MissionsServiceAPI
        get() = make()

    val myFinishedRoundRobinLeaguesServiceAPI: MyFinishedRoundRobinLeaguesServiceAPI
        get() = make()

    val myRoundRobinLeaguesServiceAPI: MyRoundRobinLeaguesServiceAPI
        get() = make()

    val newsServiceAPI: NewsServiceAPI
        get() = make()

    val openTaldavia: OpenTaldaviaServiceAPI
        get() = make()

    val positionsServiceAPI: PositionsServiceAPI
        get() = make()

    val mineLiaServiceAPI: MineLiaServiceAPI
        get() = make()

    /**
     * Typed as RankingByTaldaviaIdServiceAPI, imported from the ranking.dralelio.id package, while
     * the property name uses yet another word.
     */
    val rankingByDralelioId: RankingByTaldaviaIdServiceAPI
        get() = make()

    val rankingServiceAPI: RankingServiceAPI
        get() = make()

    val redeemServiceAPI: RedeemServiceAPI
        get() = make()

    val rewardsServiceAPI: RewardsServiceAPI
        get() = make()

    val roundRobinLeagueBySlugParticipateServiceAPI: RoundRobinLeagueBySlugParticipateServiceAPI
        get() = make()

    val roundRobinLeagueBySlugServiceAPI: RoundRobinLeagueBySlugServiceAPI
        get() = make()

    val roundRobinLeagueInvitationsServiceAPI: RoundRobinLeagueInvitationsServiceAPI
        get() = make()

    val roundRobinLeagueNameServiceAPI: RoundRobinLeagueNameServiceAPI
        get() = make()

    val roundRobinLeagueServiceAPI: RoundRobinLeagueServiceAPI
        get() = make()

    val roundServiceAPI: RoundServiceAPI
        get() = make()

    val scoredAthleteByRoundServiceAPI: ScoredAthleteByRoundServiceAPI
        get() = make()

    val scoredAthleteServiceAPI: ScoredAthleteServiceAPI
        get() = make()

    val searchTeamServiceAPI: SearchTeamsServiceAPI
        get() = make()

    val sponsorsServiceAPI: SponsorsServiceAPI
        get() = make()

    val subscriberDowngradeServiceAPI: AuthSubscriberDowngradeServiceAPI
        get() = make()

    val subscriberPendenciesServiceAPI: AuthSubscriberPendenciesServiceAPI
        get() = make()

    val subscriberLostLeaguesServiceAPI: AuthSubscriberLostLeaguesServiceAPI
        get() = make()

    val subscriberUpgradeServiceAPI: AuthSubscriberUpgradeServiceAPI
        get() = make()

    val substitutionsByIdAndRoundServiceAPI: TeamSubstitutionsByIdAndRoundServiceAPI
        get() = make()

    val substitutionsByIdServiceAPI: TeamSubstitutionsByIdServiceAPI
        get() = make()

    /**
     * Typed as ValsavioConfigServiceAPI from the valsavio.config package, although the property
     * name uses a different word.
     */
    val dralelioConfigServiceAPI: ValsavioConfigServiceAPI
        get() = make()

    val tacticsServiceAPI: TacticsServiceApi
        get() = make()

    val teamSponsorsServiceAPI: AuthTeamSponsorsServiceAPI
        get() = make()

    internal val videoPlaylistServiceAPI: VideoPlaylistServiceAPI
        get() = make()

    /**
     * Only stores the directory; nothing is created on disk here. For the cache to be used, call
     * it before the first read of any service property, since httpClient consults createCache once
     * while it is built; later calls change what createCache returns but not the client already in
     * use.
     */
    fun init(cacheDirectory: File) {
        this.cacheDirectory = cacheDirectory
    }
}
