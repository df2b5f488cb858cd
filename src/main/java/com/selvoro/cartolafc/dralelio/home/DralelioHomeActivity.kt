package com.selvoro.cartolafc.dralelio.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.BottomNavigation
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import app.valsavio.repository.TornezoUserService
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.home.controller.DralelioHomeController
import com.selvoro.cartolafc.dralelio.home.controller.HomeLogoutController
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavigationItemLayout
import com.selvoro.cartolafc.extensions.navigate as navigateTo
import home.viewmodel.AppNavigator
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.MenuStateHolder
import org.koin.android.ext.android.inject
import ui.progress.VisibilityController

/**
 * Home of the dralelio game, opened from the hub and from deep links (DEEPLINK_KEY). It first asks
 * the controller whether the user is registered for the game and, if not, opens the registration
 * screen for a result (DralelioHomeResultCallback: OK fetches again, anything else closes the home).
 * Then the scaffold holds the toolbar, the valsavio and taldavia tabs (DralelioHomeNavigationContent)
 * and their bottom bar. The drawer (DralelioHomeActivityLayout1) waits on the drawer layouts, which
 * are out of the build.
 */
class DralelioHomeActivity : ComposeErrorActivity() {

    val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            navigationView = this@DralelioHomeActivity
            errorSnackBarView = this@DralelioHomeActivity
        }.build()
    }

    val loadingPresenter: VisibilityController by lazy(LoadingPresenterLambda())

    /**
     * Filled with the user's nickname by the controller; the drawer header shows it.
     */
    val menuStateHolder: MenuStateHolder by lazy(MenuStateHolderLambda())

    val appNavigator: AppNavigator by inject()

    /** The tabs' navigation; set when the home's content is first composed. */
    lateinit var navigationController: NavHostController

    private val logoutController: HomeLogoutController by inject()

    val dralelioHomeController: DralelioHomeController by lazy {
        val auth = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activityReference = WeakReference(this)
        DralelioHomeController(
            loadingPresenter,
            errorPresenter,
            TornezoUserService.TornezoUserServiceFactory().apply { this.auth = auth }.create(),
            menuStateHolder,
            logoutController
        )
    }

    /**
     * Registered at construction, as registerForActivityResult requires; it opens the registration
     * screen when the controller finds no registered user.
     */
    val resultLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DralelioHomeResultCallback(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {
                OnCreateLambda(this)()
            }
        }
        fetchItems()
    }

    fun fetchItems() {
        lifecycleScope.launch(Dispatchers.Main, block = DralelioHomeActivityFetchItems1(this))
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.TORNEZO_CENTER

    override fun getRetryAction(): () -> Unit = DralelioHomeActivityRetryClickListener1(this)

    /**
     * An error takes the whole screen; loading shows until the presenter says false.
     */
    @Composable
    fun DralelioHomeActivityLayout(
        errorState: State<ErrorViewModel?> = remember { mutableStateOf(null) },
        loadingState: State<Boolean?> = remember { mutableStateOf(false) },
        menuState: State<String?> = remember { mutableStateOf(null) }
    ) {
        val error = errorState.value
        when {
            error != null -> Error(error)
            loadingState.value != false -> LoadingLayout()
            else -> {
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                val scope = rememberCoroutineScope()
                val dralelioCreationResultLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.StartActivityForResult(),
                    onResult = DralelioCreationResultHandler(this)
                )
                navigationController = rememberNavController()
                val currentDestination = navigationController.currentBackStackEntryAsState()
                val bottomNavigationState = remember { mutableStateOf(listOf(BottomNavItem.Valsavio, BottomNavItem.Taldavia)) }
                val exitDialogState = remember { mutableStateOf<Boolean?>(null) }
                Scaffold(
                    topBar = {
                        DralelioHomeLayoutContent(
                            drawerState,
                            scope,
                            currentDestination,
                            this,
                            dralelioCreationResultLauncher
                        )()
                    },
                    bottomBar = { DralelioHomeBottomBarContent(this, bottomNavigationState, currentDestination)() },
                    content = { padding -> DralelioHomeNavigationContent(this, exitDialogState)(padding) }
                )
            }
        }
    }

    /** The game's two tabs; the current route's tab is selected (DralelioHomeActivityBottomBarLayout1). */
    @Composable
    internal fun bottomBarLayout(items: List<BottomNavItem>, navBackStackEntryState: State<NavBackStackEntry?>) {
        BottomNavigation {
            for (item in items) {
                BottomNavigationItemLayout(
                    item = item,
                    selected = navBackStackEntryState.value?.destination?.route == item.label,
                    selectedColor = Colors.azure,
                    onClick = { navigationController.navigateTo(item) }
                )
            }
        }
    }

    companion object {
        /**
         * Read only by DralelioHomeResultCallback.
         */
        const val DEFAULT_VALUE = 0
    }
}
