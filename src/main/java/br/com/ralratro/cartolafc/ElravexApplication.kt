/*
 * Wires the app's interfaces to their implementations in one Koin module, using factory bindings
 * only, so Koin reruns each lambda on every resolution. Many lambdas return the same shared
 * objects (Tracking, RemoteConfigImpl, the two NavigatorImpl objects, AppsFlyerTracker,
 * CacheClock), so a fresh instance appears only where a constructor is called. The MarketState
 * bindings share one instance that the first of them to be resolved creates. Any binding that
 * reads AppDatabase.instance throws IllegalStateException if it is resolved before that instance
 * is set, so the database must exist before those types are requested.
 */
package br.com.ralratro.cartolafc

import app.activity.ActivityListener
import analytics4.AppsFlyerTracker
import auth.Authenticator
import br.com.ralratro.cartolafc.auth.login.Login
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import br.com.ralratro.cartolafc.tracking.Tracking
import dalberix.LeagueDetailSerializer
import dalberix.LeagueListSerializer
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import date.Clock
import com.selvoro.cartolafc.advertisement.AdvertisementPrepare
import com.selvoro.cartolafc.advertisement.interstitial.expiration.InterstitialExpiration
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.repository.ChallengesRepositoryImpl
import com.selvoro.cartolafc.challenge.repository.service.AuthChallengesServiceImpl
import com.selvoro.cartolafc.challenge.repository.service.ChallengeService
import com.selvoro.cartolafc.competition.challengesseeall.FinishedChallengesSeeAllViewModel
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.league.myleagues.repository.service.MyLeaguesService
import com.selvoro.cartolafc.league.myleagues.repository.service.MyLeaguesServiceImpl
import com.selvoro.cartolafc.league.regulation.RegulationNavigator
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.navigator.Navigator
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.splash.controller.SplashView
import com.selvoro.cartolafc.dralelio.user_registration.controller.RegistrationListener
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.RemoteConfig
import com.selvoro.core.IndexListener
import com.selvoro.core.IntegerValueStore
import app.cache.json8.ListJsonSerializer
import navigation.MaintenanceNavigator
import app.maintenance.MaintenanceNavigationSelector
import org.koin.dsl.module
import source.Source
import source.SourceImpl
import app.team.navigation.TeamNavigator
import com.selvoro.cartolafc.team.team.crest.customization.ShirtCustomizationNavigator
import com.selvoro.cartolafc.team.team.shirt.customization.SponsorTeamRegistrationNavigator
import team.registration.navigation.TeamRegistrationRouter

val appModule = module {

    factory<Tracker> {
        Tracking
    }

    // RemoteConfigImpl is also returned for RemoteConfig and FeatureFlags, so all three interfaces
    // reach the same object.
    factory<AppInfoProvider> { RemoteConfigImpl }

    // The older screens' ad view (CustomViewAdvertising) builds its ad requests through the older tracking.
    factory<AdvertisementPrepare> { br.com.ralratro.cartolafc.common.Tracking_.getInstance_(get()) }
    factory<RemoteConfig> { RemoteConfigImpl }

    // The shared MarketState is created on first request
    factory<MarketState> {
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        MarketState.instance!!
    }

    // This repeats the lazy creation from the MarketState binding. Whichever of the three types is
    // requested first creates the instance, and all three then return that same object.
    factory<IndexListener> {
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        MarketState.instance!!
    }

    factory<IntegerValueStore> {
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        MarketState.instance!!
    }

    // The unqualified NavigatorImpl is the one imported from the navigator package. It is a
    // different object from the fully qualified br.com.ralratro.cartolafc.NavigatorImpl used
    // further down.
    factory<ActivityListener> { NavigatorImpl }

    factory<navigation.LeagueNavigator> { NavigatorImpl }

    factory<com.selvoro.core.FeatureFlags> { RemoteConfigImpl }

    // The older screens' navigator interfaces, all implemented by the older NavigatorImpl object.
    factory<Navigator> { br.com.ralratro.cartolafc.NavigatorImpl }

    factory<ShirtCustomizationNavigator> { br.com.ralratro.cartolafc.NavigatorImpl }

    factory<SponsorTeamRegistrationNavigator> { br.com.ralratro.cartolafc.NavigatorImpl }

    factory<RegulationNavigator> { br.com.ralratro.cartolafc.NavigatorImpl }

    // Each resolution builds a new Login and a new tag repository over the status DAO. The tracker
    // comes from Tracker.Factory rather than from the Tracker binding through get().
    factory<Authenticator> {
        val tracker = Tracker.Factory.getTracker()
        val appsFlyer = AppsFlyerTracker
        val notificationTagRepository =
            NotificationTagRepositoryImpl(
                AppDatabase.instance?.getStatusDao()
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            )

        // AppsFlyerTracker is passed as the splash controller. It is the same object that the
        // SplashView and RegistrationListener bindings return.
        Login(
            tracker = tracker,
            splashController = appsFlyer,
            tagRepository = notificationTagRepository
        )
    }

    factory<MarketStatusRepository> {
        MarketStatusRepository.Factory.getInstance()
    }

    // Koin resolves both constructor arguments by their parameter types when this binding runs. If
    // either type has no binding, resolution fails at that point rather than when the module
    // loads.
    factory {
        FinishedChallengesSeeAllViewModel(
            headToHeadRepository = get(),
            teamRepository = get()
        )
    }

    // The league and challenge caches below also get their dates from CacheClock, so cache
    // timestamps and this Clock read the same source.
    factory<Clock> {
        CacheClock
    }

    factory<InterstitialExpiration> {
        InterstitialExpiration.Companion.INSTANCE.make()
    }

    // The provider argument is resolved by its parameter type each time a Source is created.
    factory<Source> {
        SourceImpl(
            provider = get()
        )
    }

    factory<SplashView> {
        AppsFlyerTracker
    }

    factory<RegistrationListener> {
        AppsFlyerTracker
    }

    factory<MaintenanceNavigator> {
        MaintenanceNavigationSelector()
    }

    factory<TeamRegistrationRouter> { TeamNavigator() }

    // Each resolution creates a new service and two new caches. Both caches store through the team
    // DAO, using different value types and serializers.
    factory<LeagueRepository> {
        // The holder is read when the binding is resolved, so the service keeps whatever Auth
        // instance is current at that moment.
        val leaguesAuth = Auth.AuthHolder.instance

        val leaguesService = MyLeaguesServiceImpl(
            ElravexAPI.authLeaguesServiceAPI,
            ElravexAPI.authLeagueBySlugServiceAPI,
            ElravexAPI.authLeagueServiceAPI,
            leaguesAuth
        )

        // Cache dates come from CacheClock, the same clock the Clock binding returns.
        val leaguesCache =
            CacheFlow.CacheFlowBuilder<List<League>>()
                .setDatePicker(CacheClock)
                .setRepository(
                    CacheStorageAdapter(
                        AppDatabase.instance?.getTeamDao() ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                    )
                )
                .setSerializer(LeagueListSerializer.instance as JsonCache<List<League>>)
                .build()

        val leagueDetailCache =
            CacheFlow.CacheFlowBuilder<LeagueDetail>()
                .setDatePicker(CacheClock)
                .setRepository(
                    CacheStorageAdapter(
                        AppDatabase.instance?.getTeamDao() ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                    )
                )
                .setSerializer(LeagueDetailSerializer.instance as JsonCache<LeagueDetail>)
                .build()

        // The repository receives the service and both caches. Resolving LeagueRepository twice
        // yields two repositories that share no in-memory state.
        MyLeaguesRepositoryImpl(
            service = leaguesService,
            leaguesCache = leaguesCache,
            detailCache = leagueDetailCache
        )
    }

    factory<ChallengesRepository> {
        // The challenge list is stored through the generic ListJsonSerializer rather than a
        // challenge-specific serializer.
        val cache = CacheFlow.CacheFlowBuilder<List<Challenge>>()
            .setDatePicker(CacheClock)
            .setRepository(
                CacheStorageAdapter(
                    AppDatabase.instance?.getTeamDao() ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                )
            )
            .setSerializer(ListJsonSerializer.instance as JsonCache<List<Challenge>>)
            .build()

        // The auth is set on a Dependencies object and then read straight back from it. The net
        // effect is that the service gets Auth.AuthHolder.instance as it is at resolution.
        val challengesServiceAuth =
            ChallengeService.Dependencies().also { it.auth = Auth.AuthHolder.instance }
        val challengesService = AuthChallengesServiceImpl(
            ElravexAPI.authChallengesServiceAPI,
            challengesServiceAuth.auth
        )

        ChallengesRepositoryImpl(
            cache = cache,
            service = challengesService
        )
    }

    // The older friends' and leagues' services inject it (FriendsServiceImpl, MyLeaguesServiceImpl); built as
    // DashboardAdapter builds its own.
    factory {
        // The remote repository's argument is resolved by type, and each resolution wraps it in a
        // new AdvertisementRepository.
        com.selvoro.cartolafc.repository.advertisement.AdvertisementRepository(
            com.selvoro.cartolafc.remoterepository.advertisement.AdvertisementRemoteRepository(get())
        )
    }
}
