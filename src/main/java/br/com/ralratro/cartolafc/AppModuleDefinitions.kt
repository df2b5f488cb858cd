package br.com.ralratro.cartolafc

import com.selvoro.cartolafc.advertisement.interstitial.expiration.InterstitialExpiration
import com.selvoro.cartolafc.advertisement.repository.service.AdvertisementService
import com.selvoro.cartolafc.competition.challengesseeall.FinishedChallengesSeeAllViewModel
import com.selvoro.cartolafc.customization.crest.CrestLauncher
import com.selvoro.cartolafc.customization.crest.crest.controller.CrestCompletionCallback
import com.selvoro.cartolafc.customization.shirt.ShirtSaver
import com.selvoro.cartolafc.customization.shirt.shirt.controller.ShirtRefresher
import com.selvoro.cartolafc.error.controller.ErrorController
import com.selvoro.cartolafc.home.controller.HomeDataCallback
import com.selvoro.cartolafc.home.controller.HomeLogoutController
import com.selvoro.cartolafc.invite.controller.InviteAcceptor
import com.selvoro.cartolafc.invite.controller.InviteRejector
import com.selvoro.cartolafc.invite.controller.InviteSubmitter
import com.selvoro.cartolafc.lineupview.view.OnDismissListener
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.splash.controller.SplashView
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorsRegistrationSubmitter
import com.selvoro.cartolafc.dralelio.user_registration.controller.RegistrationListener
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageCloseListener
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageLoader
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.widget.market.status.navigator.MarketStatusNavigator
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.IndexListener
import com.selvoro.core.IntegerValueStore
import app.activity.ActivityListener
import app.lineup.tactic.TacticAlertNavigator
import home.viewmodel.AppNavigator
import time.Clock
import routing.ActionRouter
import auth.Authenticator
import maintenance.MaintenanceNavigator
import action.ActionHandler
import interstitial.InterstitialShown
import hometabs.HomeTabGenerator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import team.registration.navigation.TeamRegistrationRouter

/**
 * Factory definitions of the application module; the challenges view model is registered as a view model.
 */
object AppModuleDefinitions : (Module) -> Unit {

    /**
     * Being a (Module) -> Unit lets this object be passed wherever a module-configuring function
     * is expected. It adds every definition to the given module.
     */
    override fun invoke(module: Module) {
        // Every factory builds a new instance on each resolution, so no state is shared between
        // consumers. Each get() is resolved by the constructor's parameter type when the instance
        // is built. A missing definition therefore fails only when the factory is first resolved,
        // not when it is registered.
        module.factory { Tracker(get(), get(), get(), get()) }
        module.factory { AppInfoProvider(get(), get(), get(), get()) }
        module.factory { AdvertisementService(get(), get(), get(), get(), get(), get()) }
        // The type argument registers this under the interface. A request for the implementation
        // class itself does not match this definition.
        module.factory<AppNavigator> { AppIntentPerformer(get(), get()) }
        module.factory<ActionRouter> { NamedActionRouter(get(), get()) }
        module.factory<TacticAlertNavigator> { TacticAlertNavigatorImpl() }
        module.factory<ShirtSaver> { ShirtSaverImpl(get()) }
        module.factory<CrestLauncher> { CrestLauncherImpl(get()) }
        module.factory { ErrorController(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory<LanroTro> { LanroTroImpl(get(), get()) }
        module.factory<IndexListener> { IndexListenerImpl() }
        module.factory<IntegerValueStore> { IntegerValueStoreImpl() }
        module.factory<ActivityListener> { ActivityListenerImpl(get(), get()) }
        module.factory<Authenticator> { AuthenticatorImpl(get(), get(), get(), get(), get(), get(), get()) }
        module.factory { MarketStatusRepository(get(), get()) }
        // Unlike the factories, this is tied to the ViewModel owner's lifecycle. The same instance
        // survives configuration changes instead of being rebuilt on each request.
        module.viewModel { FinishedChallengesSeeAllViewModel(get(), get(), get()) }
        module.factory<Clock> { SystemClock() }
        module.factory { InterstitialExpiration(get(), get()) }
        module.factory { InterstitialShown(get(), get()) }
        module.factory<SplashView> { SplashViewImpl(get(), get(), get(), get()) }
        module.factory<RegistrationListener> { RegistrationListenerImpl(get()) }
        module.factory { MaintenanceNavigator(get()) }
        module.factory<TeamRegistrationRouter> { TeamRegistrationRouterImpl(get(), get(), get(), get(), get()) }
        module.factory<InviteAcceptor> { InviteAcceptorImpl(get(), get(), get(), get(), get()) }
        module.factory<InviteSubmitter> { InviteSubmitterImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory<InviteRejector> { InviteRejectorImpl() }
        module.factory { ActionHandler(get(), get(), get(), get(), get()) }
        module.factory<CrestCompletionCallback> { NotifyCrestCompletion(get(), get(), get(), get()) }
        module.factory<ShirtRefresher> { NotifyShirtRefresher(get(), get()) }
        module.factory<LandingPageLoader> { LandingPageLoaderImpl(get()) }
        module.factory<LandingPageCloseListener> { LandingPageCloseListenerImpl(get()) }
        module.factory<OnDismissListener> { OnDismissListenerImpl() }
        module.factory<SponsorsRegistrationSubmitter> { SponsorsRegistrationSubmitterImpl(get(), get(), get(), get()) }
        module.factory { HomeTabGenerator(get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory<MarketStatusNavigator> { MarketStatusNavigatorImpl() }
        // This HomeLogoutController is a different type from the imported one with the same simple
        // name. It is fully qualified so the two do not clash. Each type keeps its own definition
        // and implementation.
        module.factory<com.selvoro.cartolafc.dralelio.home.controller.HomeLogoutController> {
            com.selvoro.cartolafc.dralelio.home.controller.HomeLogoutControllerImpl(get(), get(), get(), get())
        }
        module.factory<HomeLogoutController> {
            HomeLogoutControllerImpl(get(), get(), get(), get(), get(), get(), get(), get())
        }
        module.factory<HomeDataCallback> { HomeDataCallbackImpl(get(), get()) }
    }
}
