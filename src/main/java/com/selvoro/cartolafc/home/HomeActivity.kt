/*
 * Hosts the home screen in Compose: a modal drawer around a scaffold with a toolbar, a bottom bar,
 * the navigation graph, a cookie banner and the exit, regulation and pop-up dialogs. The home
 * controller is built from five state holders. onCreate starts its load, and the layout observes
 * those holders as Compose state, so the screen redraws as results arrive. Dialogs are picked by
 * value: the pop-up state holds a DialogEvent, and the regulation state holds whichever model the
 * regulation controller last sent through its alert listener. Setting either state to null shows
 * no dialog. Controllers and trackers are created lazily, on first use.
 */
package com.selvoro.cartolafc.home

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalDrawer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.home.bottomnavigation.view.HomeNavigationGraph
import com.selvoro.cartolafc.home.controller.HomeController
import com.selvoro.cartolafc.home.cookiebanner.CookieBannerLayout
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import com.selvoro.cartolafc.home.drawer.view.DrawerHeaderViewModel
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import com.selvoro.cartolafc.ui.theme.dialog.ExitDialogLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import analytics.TalbeDorAnalyticsController
import androidx.compose.runtime.LaunchedEffect
import com.selvoro.cartolafc.home.regulation.controller.RegulationController
import com.selvoro.cartolafc.home.regulation.controller.RegulationControllerImpl
import com.selvoro.cartolafc.home.regulation.view.alert.accept.RegulationAcceptDialogLayout
import com.selvoro.cartolafc.home.regulation.view.alert.accept.RegulationAcceptViewModel
import com.selvoro.cartolafc.home.regulation.view.alert.error.RegulationErrorAlertType
import com.selvoro.cartolafc.home.regulation.view.alert.error.RegulationErrorDialogLayout
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectDialogLayout
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.ui.theme.dialog.GamificationNewsDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.TalbeDorDialogLayout
import regulation.alert.WeakRegulationAlertListener
import java.lang.ref.WeakReference
import app.analytics4.ExploreTracker
import app.dialog.DialogEvent
import app.navigation.NavigationItem
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject

class HomeActivity : AppCompatActivity() {
    /**
     * Assigned during composition from rememberNavController, so it exists only once setContent's
     * content has first composed; reading it earlier throws UninitializedPropertyAccessException.
     * Each recomposition of the drawer content reassigns the same remembered controller.
     */
    lateinit var navigationController: NavHostController

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes; here it is read only by the exit confirmation, which waits on the Job from
     * onExitConfirmed.
     */
    private val viewModel: HomeViewModel by viewModels()

    private val exitNavigator = ExitNavigator()

    // The state holders that the home controller's load feeds: the bottom bar's tabs (market status
    // callback), the drawer header (team and ranking), the toolbar's actions (notifications and
    // market status), the pop-up to show and the gamification entries.
    val bottomNavigationStateHolder = HomeActivityBottomNavigationStateHolder2()
    val drawerStateHolder = HomeActivityDrawerStateHolder2()
    val toolbarStateHolder = HomeActivityToolbarStateHolder2()
    val popUpStateHolder = HomeActivityPopUpStateHolder2()
    val gamificationStateHolder = HomeActivityGamificationStateHolder2()

    /**
     * Resolved through Koin on first access; onCreate uses it to open a classic league's deep
     * link.
     */
    val navigator: AppNavigator by inject()

    /**
     * Built on first access, which is the fetchItems call in onCreate. Each state holder is handed
     * to the builder in the role the controller writes to; for example,
     * bottomNavigationStateHolder serves as its homePreferences.
     */
    val homeController: HomeController by lazy {
        HomeController.Builder().apply {
            auth = Auth.AuthHolder.instance
            teamHeaderView = drawerStateHolder
            homePreferences = bottomNavigationStateHolder
            talbeDorView = toolbarStateHolder
            loadingState = popUpStateHolder
            gamificationNewsSeenStore = gamificationStateHolder
        }.build()
    }

    // The ace-of-the-round pop-up's events: its impression, its video and its sponsor's link.
    val talbeDorAnalyticsController = lazy {
        // Runs once, at the first .value read; the field holds the Lazy object rather than the
        // controller, so callers go through .value.
        TalbeDorAnalyticsController(Tracker.Factory.create())
    }

    // The gamification news pop-up's close and know-more events.
    val gamificationNewsAnalyticsController = lazy { GamificationNewsTrackingContext(this).invoke() }

    // The regulation dialog shown (its accept, reject or error model; null for none), set by the regulation
    // controller through the alert view; the controller holds that view only weakly, so home keeps it.
    private val regulationDialogsState: MutableState<Any?> = mutableStateOf(null)
    /**
     * Receives regulationDialogsState and this activity; whatever model it writes into that state
     * is what HandleRegulationDialogs draws.
     */
    private val regulationAlertView = HomeRegulationAlertListener(regulationDialogsState, this)

    /**
     * Created on first access, for example in the Regulation branch of handlePopUps. Both
     * repositories are built from the shared Auth holder, one taking it as auth and the other as
     * provider.
     */
    val regulationController: RegulationController by lazy {
        RegulationControllerImpl(
            RegulationRepository.RegulationRepositoryFactory().apply { auth = Auth.AuthHolder.instance }.create(),
            WeakRegulationAlertListener(WeakReference(regulationAlertView)),
            LeagueRepository.LeagueRepositoryFactory().apply { provider = Auth.AuthHolder.instance }.create()
        )
    }

    // The drawer's entries track their taps as explore events.
    internal val drawerAnalyticsController = lazy {
        // Built with the application context rather than the activity, at the first .value read of
        // this Lazy.
        ExploreTracker.Factory().apply { appContext = applicationContext }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ElravexTheme {
                // Until the market status arrives, the bar shows Dashboard, LineUp, Competitions and Friends.
                HomeActivityLayout(
                    drawerHeaderState = drawerStateHolder.drawerState.observeAsState(),
                    bottomNavigationState = bottomNavigationStateHolder.menuItems.observeAsState(
                        listOf(BottomNavItem.Dashboard, BottomNavItem.LineUp, BottomNavItem.Competitions, BottomNavItem.Friends)
                    ),
                    toolbarState = toolbarStateHolder.sections.observeAsState(),
                    popUpState = popUpStateHolder.statusState.observeAsComposeState(),
                    gamificationState = gamificationStateHolder.visibilityLiveData.observeAsState(false),
                    regulationDialogsState = regulationDialogsState,
                )
            }
        }

        // Starts home's load; its results land in the state holders that the content set above
        // already observes.
        homeController.fetchItems()

        // A classic league's link opens the league, with the slug it hands on, above the Competitions tab
        if (savedInstanceState == null && intent.getSerializableExtra("TARGET_EXTRA") == DeeplinkTarget.CLASSIC_LEAGUE_TARGET) {
            // Runs only on a fresh start: a recreated activity has a saved state and skips this,
            // so the league is not opened a second time. The first query value is passed, or an
            // empty string when the list is missing or empty.
            navigator.openContextWithUrl(this, intent.getStringArrayListExtra("DEEP_LINK_QUERY_EXTRA")?.firstOrNull().orEmpty())
        }
    }

    /**
     * Every parameter has a default, so the preview can call it with none: a closed drawer, no
     * exit dialog, an empty bottom bar, and no header, toolbar or dialogs. The exit flag can be
     * true, false or null, and only true shows its dialog.
     */
    @Composable
    fun HomeActivityLayout(
        drawerState: DrawerState = rememberDrawerState(initialValue = DrawerValue.Closed),
        exitDialogState: MutableState<Boolean?> = remember { mutableStateOf(false) },
        drawerHeaderState: State<DrawerHeaderViewModel?> = remember { mutableStateOf(null) },
        bottomNavigationState: State<List<BottomNavItem>> = remember { mutableStateOf(emptyList()) },
        toolbarState: State<List<List<NavigationItem>>?> = remember { mutableStateOf(null) },
        popUpState: MutableState<DialogEvent?> = remember { mutableStateOf(null) },
        regulationDialogsState: MutableState<Any?> = remember { mutableStateOf(null) },
        gamificationState: State<Boolean> = remember { mutableStateOf(false) },
    ) {
        // One scope shared by the drawer, the toolbar and the pop-up actions; it is cancelled when
        // this layout leaves the composition.
        val scope = rememberCoroutineScope()

        ModalDrawer(
            drawerContent = { drawerLayout(drawerHeaderState, gamificationState, scope, drawerState, exitDialogState) },
            drawerState = drawerState,
        ) {
            navigationController = rememberNavController()

            // Shared by the toolbar and the bottom bar, so both recompose when the current
            // destination changes.
            val navBackStackEntry = navigationController.currentBackStackEntryAsState()
            Scaffold(
                topBar = {
                    HomeActivityLayoutDrawer(navBackStackEntry, drawerState, scope, bottomNavigationState, toolbarState)
                },
                bottomBar = {
                    bottomBarLayout(bottomNavigationState.value, navBackStackEntry)
                },
            ) { paddingValues ->
                Box(modifier = Modifier) {
                    // From API 33 (TIRAMISU) the untyped getSerializableExtra(String) is
                    // deprecated, so newer devices read the target through
                    // HomeIntentExtras.getDeeplinkTarget. Older devices keep the legacy call.
                    val deeplinkTarget = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        HomeIntentExtras.getDeeplinkTarget(intent) as? DeeplinkTarget
                    } else {
                        intent.getSerializableExtra("TARGET_EXTRA") as? DeeplinkTarget
                    }

                    // Receives the deep link target on every composition, including after
                    // recreation, unlike the league link in onCreate. A missing extra, or one that
                    // is not a DeeplinkTarget, arrives as null through the safe casts above.
                    HomeNavigationGraph(
                        paddingValues,
                        navigationController,
                        supportFragmentManager,
                        deeplinkTarget,
                    )

                    // Uses remember rather than rememberSaveable, so the flag lives only as long
                    // as this composition and a recreated activity shows the banner again. The
                    // banner is handed the state itself; once it turns false, the banner leaves
                    // the composition.
                    val showCookieBanner = remember { mutableStateOf(true) }
                    if (showCookieBanner.value) {
                        CookieBannerLayout(
                            Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = 16.dp, end = 16.dp, bottom = 76.dp),
                            showCookieBanner,
                        )
                    }
                }

                // False, the initial value, and null, which each of the three callbacks sets, both
                // hide the dialog.
                if (exitDialogState.value == true) {
                    ExitDialogLayout(
                        { exitDialogState.value = null },
                        {
                            exitDialogState.value = null
                            // Waits for the exit work before leaving the app
                            CoroutineScope(Dispatchers.IO).launch {
                                // join suspends this IO coroutine until the view model's exit Job
                                // completes; only then is the activity handed to exitNavigator,
                                // and finish follows.
                                viewModel.onExitConfirmed().join()
                                exitNavigator.exit(this@HomeActivity)
                                finish()
                            }
                        },
                        { exitDialogState.value = null },
                    )
                }

                // Both handlers recompose whenever their state changes and draw nothing while it
                // is null.
                HandleRegulationDialogs(regulationDialogsState)
                handlePopUps(popUpState, scope)
            }
        }
    }

    @Preview
    @Composable
    fun HomeActivityPreview() {
        ElravexTheme {
            // Relies on the defaults of HomeActivityLayout, so none of the activity's state
            // holders is observed in the preview.
            HomeActivityLayout()
        }
    }

    /**
     * Builds the drawer content object from the shared scope, drawer state, header and
     * gamification states, this activity and the exit flag, then invokes it at once as the
     * drawer's composable content.
     */
    @Composable
    private fun drawerLayout(
        drawerHeaderState: State<DrawerHeaderViewModel?>,
        gamificationState: State<Boolean>,
        scope: CoroutineScope,
        drawerState: DrawerState,
        exitDialogState: MutableState<Boolean?>,
    ) {
        // The drawer: its header (the team, its ranking and the player), the other games and the menu
        HomeActivityLayoutContent(scope, drawerState, drawerHeaderState, this, gamificationState, exitDialogState)()
    }

    /**
     * The toolbar works the same way: an object is built from the back stack entry, the drawer
     * state, the scope, both navigation states and this activity, and is called immediately.
     */
    @Composable
    private fun HomeActivityLayoutDrawer(
        navBackStackEntry: State<NavBackStackEntry?>,
        drawerState: DrawerState,
        scope: CoroutineScope,
        bottomNavigationState: State<List<BottomNavItem>>,
        toolbarState: State<List<List<NavigationItem>>?>,
    ) {
        HomeActivityLayoutToolbar(navBackStackEntry, drawerState, scope, bottomNavigationState, toolbarState, this)()
    }

    /**
     * BottomBarContent is passed as BottomNavigation's row content. The caller reads the items
     * from state, so a new tab list recomposes the bar.
     */
    @Composable
    private fun bottomBarLayout(
        items: List<BottomNavItem>,
        navBackStackEntry: State<NavBackStackEntry?>,
    ) {
        // On the theme's surface: the default background is the primary colour that the selected tab is tinted with
        BottomNavigation(backgroundColor = MaterialTheme.colors.surface, content = BottomBarContent(items, navBackStackEntry, this))
    }

    /**
     * The regulation's dialogs, by the model the regulation controller last showed: accept it (or read it, or
     * refuse it), confirm the refusal, or an error's retry.
     */
    @Composable
    fun HandleRegulationDialogs(regulationDialogsState: MutableState<Any?>) {
        // The state is typed Any?, so the branch is picked by runtime type, and null or any other
        // type draws nothing. Every dismiss request, and the error's cancel, go through
        // HandleRegulationDismiss with this same state; the other actions receive the activity.
        when (val value = regulationDialogsState.value) {
            is RegulationAcceptViewModel -> RegulationAcceptDialogLayout(
                model = value,
                onDismissRequest = HandleRegulationDismiss(regulationDialogsState),
                onClickSeeRegulation = HandleRegulationAcceptOpen(this, value),
                onClickAcceptRegulation = HandleRegulationAccept(this),
                onClickRejectRegulation = HandleRegulationRequestRefusal(this),
            )
            is RegulationRejectViewModel -> RegulationRejectDialogLayout(
                model = value,
                onDismissRequest = HandleRegulationDismiss(regulationDialogsState),
                onClickConfirmRejectRegulation = HandleRegulationRefuse(this),
                onClickBack = HandleRegulationCancelRefusal(this),
            )
            is RegulationErrorAlertType -> RegulationErrorDialogLayout(
                onDismissRequest = HandleRegulationDismiss(regulationDialogsState),
                onClickRetry = HandleRegulationErrorAction(regulationDialogsState, value, this),
                onClickCancel = HandleRegulationDismiss(regulationDialogsState),
            )
        }
    }

    /**
     * The pop-up that home's load picked (LeagueStatusPresenter): the previous round's ace, or, when none is due,
     * the regulation's status check, which shows its dialogs above.
     */
    @Composable
    private fun handlePopUps(
        popUpState: MutableState<DialogEvent?>,
        scope: CoroutineScope,
    ) {
        // TalbeDor is matched by type and carries its ace, while GamificationNews and Regulation
        // are matched by equality; null or any other event draws nothing.
        when (val popUp = popUpState.value) {
            is DialogEvent.TalbeDor -> TalbeDorDialogLayout(
                model = popUp.ace,
                onDismissRequest = DismissFirstPopUp(popUpState),
                onClickClose = ConfirmTalbeDorAction(popUpState, scope, this, popUp),
                onClickFirstButton = WatchAceVideoAction(this),
                onClickSecondButton = HandlePopUpsAceDialogAccess(this),
                onImpression = HandlePopUpsAceDialogImpression(this),
            )
            // Both actions receive the Lazy that holds the analytics controller, not the
            // controller itself, so the tracking context is built only when one of them first
            // reads it.
            DialogEvent.GamificationNews -> GamificationNewsDialogLayout(
                onDismissRequest = DismissSecondPopUp(popUpState),
                onClickClose = GamificationNewsCloseAction(popUpState, this, gamificationNewsAnalyticsController),
                onClickKnowMore = GamificationNewsKnowMoreAction(popUpState, this, gamificationNewsAnalyticsController),
            )
            // Keyed on the event, so the effect starts when Regulation arrives. It clears the
            // pop-up state first, and the next recomposition takes the else branch and drops this
            // effect, so the event is not handled again. The regulation controller is built here
            // if it does not exist yet, and its status check may then fill regulationDialogsState.
            DialogEvent.Regulation -> LaunchedEffect(popUp) {
                popUpState.value = null
                regulationController.checkRegulationStatus()
            }
            else -> {}
        }
    }
}
