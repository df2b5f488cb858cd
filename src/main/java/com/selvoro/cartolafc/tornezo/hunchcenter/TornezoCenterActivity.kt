package com.selvoro.cartolafc.tornezo.hunchcenter

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.tornezo.tornezo.repository.TornezoRepository
import com.selvoro.cartolafc.tornezo.tornezo.repository.TornezoRepositoryImpl
import com.selvoro.cartolafc.tornezo.tornezo.repository.service.TornezoService
import com.selvoro.cartolafc.tornezo.tornezo.repository.service.TornezoServiceImpl
import com.selvoro.cartolafc.tornezo.hunchcenter.controller.TornezoCenterController
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.ValsavioComposeFragment
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.controller.ValsavioController
import com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.TaldaviaComposeFragment
import com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.controller.TaldaviaController
import com.selvoro.cartolafc.tornezo.hunchcenter.tabs.view.TornezoCenterTabsLayout
import com.selvoro.cartolafc.tornezo.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.tracker.entity.event.Value
import com.selvoro.cartolafc.ui.theme.ContentThemeLayout
import com.selvoro.cartolafc.ui.theme.ThemeLayout
import com.selvoro.cartolafc.ui.theme.Toolbar

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import ar.ScreenView
import app.error2.ErrorPresenter
import jk.LoadingPresenter
import jk.LoadingPresenterImpl
import jm.LeagueNavigator
import vf.TornezoAnalyticsController
import fg.DralelioAnalytics
import uf.AdvertisementStateHolder
import wf.IndicatorStateHolder
import yf.PagerStateHolder
import ag.TornezoResultsStateHolder
import bg.TabsStateHolder
import cg.AdvertisementTaldaviaStateHolder
import dg.MyTaldaviaStateHolder
import yq.AnalyticsEvent
import pg.AuthenticatedServiceBuilderHolder

class TornezoCenterActivity : ComposeErrorActivity() {

    /**
     * This is the only error presenter tied to the activity. It drives the top-level error layout
     * and is also passed to myDralelioController.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.ErrorPresenterBuilder().apply {
            activity = this@TornezoCenterActivity
            themedContext = this@TornezoCenterActivity
        }.build()
    }

    private val loadingPresenter: LoadingPresenter by lazy {
        LoadingPresenterImpl()
    }

    /**
     * The builder only collects the values. The controller is built from them with Auth.instance,
     * so this path does not set the activity reference that the auth property sets.
     */
    private val tornezoCenterController: TornezoCenterController by lazy {
        val builder = TornezoCenterController.TornezoCenterControllerBuilder().apply {
            errorPresenter = this@TornezoCenterActivity.errorPresenter
            loadingPresenter = this@TornezoCenterActivity.loadingPresenter
            auth = Auth.instance
        }
        TornezoCenterController(
            builder.loadingPresenter,
            builder.errorPresenter,
            AuthenticatedServiceBuilderHolder.AuthenticatedServiceBuilder().apply {
                auth = builder.auth
            }.build()
        )
    }

    /**
     * This is resolved from Koin on first use, not at construction.
     */
    private val navigationPresenter: LeagueNavigator by inject()

    /**
     * registerForActivityResult must run before the activity reaches STARTED. A property
     * initializer meets that because it runs during construction. The login result is ignored, so
     * nothing is refreshed when login returns.
     */
    private val loginLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // no-op
        }

    /**
     * Reading this property stores a WeakReference to this activity in Auth.gidc, so that holder
     * does not keep the activity from being collected. This happens only on first read, which
     * comes from building valsavioController or myDralelioController. tornezoCenterController reads
     * Auth.instance directly and does not trigger it.
     */
    private val auth: Auth by lazy {
        val instance = Auth.instance
        Auth.gidc.activity = WeakReference(this@TornezoCenterActivity)
        instance
    }

    private val valsavioLoadingPresenter: LoadingPresenter by lazy {
        LoadingPresenterImpl()
    }

    /**
     * Unlike errorPresenter, this presenter and myDralelioErrorPresenter are built without an
     * activity or themed context. Each one serves only its own tab's content.
     */
    private val valsavioErrorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.ErrorPresenterBuilder()
            .build()
    }

    private val valsavioTabsStateHolder: TabsStateHolder by lazy {
        TabsStateHolder()
    }

    private val valsavioIndicatorStateHolder: IndicatorStateHolder by lazy {
        IndicatorStateHolder()
    }

    private val valsavioPagerStateHolder: PagerStateHolder by lazy {
        PagerStateHolder()
    }

    private val valsavioResultsStateHolder: TornezoResultsStateHolder by lazy {
        TornezoResultsStateHolder()
    }

    private val advertisementStateHolder: AdvertisementStateHolder by lazy {
        AdvertisementStateHolder()
    }

    /**
     * This is built lazily on first read from the valsavio tab content. It then lives for the whole
     * activity instance, and its state holders are shared with ValsavioComposeFragment.
     */
    private val valsavioController: ValsavioController by lazy {
        val builder = ValsavioController.ValsavioControllerBuilder().apply {
            errorPresenter = valsavioErrorPresenter
            loadingPresenter = valsavioLoadingPresenter
            tabsStateHolder = valsavioTabsStateHolder
            indicatorStateHolder = valsavioIndicatorStateHolder
            resultStateHolder = valsavioResultsStateHolder
            pagerStateHolder = valsavioPagerStateHolder
            auth = this@TornezoCenterActivity.auth
            context = this@TornezoCenterActivity
            advertisementState = advertisementStateHolder
        }
        ValsavioController(
            builder.errorPresenter,
            builder.loadingPresenter,
            builder.tabsStateHolder,
            builder.indicatorStateHolder,
            builder.pagerStateHolder,
            TornezoRepositoryImpl(
                TornezoServiceImpl(
                    ElravexAPI.valsavioServiceAPI,
                    ElravexAPI.valsavioClosedServiceAPI,
                    ElravexAPI.authValsavioSaveServiceAPI,
                    ElravexAPI.authValsavioServiceAPI,
                    ElravexAPI.authValsavioClosedServiceAPI,
                    TornezoService.TornezoServiceBuilder().apply {
                        // Only the auth field of these builders is read, and neither is built. The
                        // value that reaches TornezoServiceImpl is builder.auth passed through
                        // unchanged.
                        auth = TornezoRepository.TornezoRepositoryBuilder().apply {
                            auth = builder.auth
                        }.auth
                    }.auth
                )
            ),
            builder.resultStateHolder,
            AdvertisementRepository.Builder().apply {
                context = builder.context
                auth = builder.auth
            }.build(),
            builder.advertisementState,
            TeamRepository.TeamRepositoryBuilder().apply {
                auth = builder.auth
            }.build()
        ).apply {
            // The tab state holder is new at this point, so tabs.value may still be null and null
            // is passed as the selected id.
            setSelectedTab(this@TornezoCenterActivity.valsavioTabsStateHolder.tabs.value?.id)
        }
    }

    private val myTaldaviaStateHolder: MyTaldaviaStateHolder by lazy { MyTaldaviaStateHolder() }

    private val myDralelioLoadingPresenter: LoadingPresenter by lazy {
        LoadingPresenterImpl()
    }

    private val myDralelioErrorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.ErrorPresenterBuilder().build()
    }

    private val advertisementTaldaviaStateHolder: AdvertisementTaldaviaStateHolder by lazy {
        AdvertisementTaldaviaStateHolder()
    }

    private val myDralelioController: TaldaviaController by lazy {
        val builder = TaldaviaController.Builder().apply {
            auth = this@TornezoCenterActivity.auth
            errorPresenter = this@TornezoCenterActivity.errorPresenter
            loadingPresenter = myDralelioLoadingPresenter
            myTaldaviaStateHolder = this@TornezoCenterActivity.myTaldaviaStateHolder
            context = this@TornezoCenterActivity
            advertisementTaldaviaStateHolder = this@TornezoCenterActivity.advertisementTaldaviaStateHolder
        }
        TaldaviaController(
            TaldaviaRepository.Builder().apply {
                auth = builder.auth
            }.build(),
            builder.myTaldaviaStateHolder,
            builder.errorPresenter,
            builder.loadingPresenter,
            AuthenticatedServiceBuilderHolder.AuthenticatedServiceBuilder().apply {
                auth = builder.auth
            }.build(),
            AdvertisementRepository.Builder().apply {
                context = builder.context
                auth = builder.auth
            }.build(),
            builder.advertisementTaldaviaStateHolder,
            TeamRepository.TeamRepositoryBuilder().apply {
                auth = builder.auth
            }.build()
        ).apply {
            // This fetch runs once, when the controller is first read. That is normally the first
            // composition of the taldavia tab. Later refreshes come from the create result.
            fetchItems()
        }
    }

    /**
     * This is registered at construction for the same reason as loginLauncher. A non-OK result,
     * such as a cancelled create screen, leaves the list and navigation untouched.
     */
    private val dralelioResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // If this is the first read of myDralelioController, its initializer has already
                // called fetchItems, so the list is fetched twice here.
                myDralelioController.fetchItems()
                // A dralelio is opened only when the result carries a non-null SLUG_EXTRA.
                // Without it, only the list refresh happens.
                result.data?.getStringExtra("SLUG_EXTRA")?.let {
                    navigationPresenter.openDralelio(this, it)
                }
            }
        }

    /**
     * Both analytics controllers wrap a tracker from the same factory. Event code reads .tracker
     * directly instead of going through the controller.
     */
    private val dralelioAnalyticsController: DralelioAnalytics by lazy {
        DralelioAnalytics(
            Tracker.Factory.instance.get()
        )
    }

    private val tornezoAnalyticsController: TornezoAnalyticsController by lazy {
        TornezoAnalyticsController(
            Tracker.Factory.instance.get()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ThemeLayout {
                TornezoCenterActivityLayout()
            }
        }
        // This only checks authentication and asks for login when needed. The same call backs the
        // error screen's retry.
        fetchItems()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Launchers are unregistered after super.onDestroy, so their callbacks no longer fire once
        // the activity is gone.
        loginLauncher.unregister()
        dralelioResultLauncher.unregister()
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.TORNEZO_CENTER

    override fun getRetryClickListener(): () -> Unit =
        {
            fetchItems()
        }

    private fun fetchItems() {
        CoroutineScope(Dispatchers.Main).launch {
            // await suspends on the main dispatcher without blocking the UI thread. The login
            // screen is requested only when the result is false.
            if (!tornezoCenterController.isAuthenticatedAsync().await()) {
                navigationPresenter.requestLogin(this@TornezoCenterActivity, loginLauncher)
            }
        }
    }

    private fun onClickHome() {
        onBackPressedDispatcher.onBackPressed()
    }

    @Composable
    private fun TornezoCenterActivityPreview() {
        ThemeLayout {
            TornezoCenterActivityLayout()
        }
    }

    @Composable
    private fun TornezoCenterActivityLayout() {
        val errorState =
            errorPresenter.errorObservable.observeAsState()

        val loadingState =
            loadingPresenter.observable.observeAsState()

        // An error takes priority over loading, so a failure shows the error layout even while
        // loading is still flagged.
        when {
            errorState.value != null -> {
                ErrorLayout(errorState.value!!)
            }
            // "!= false" also treats a null value as loading, so the loading layout shows until
            // the presenter emits false.
            loadingState.value != false -> {
                LoadingLayout()
            }
            else -> {
                // Index 0 is the valsavio content and index 1 the taldavia content, as checked
                // in the Scaffold content below. This state lives only in this branch. After an
                // error or loading pass, the tab resets to 0.
                val currentTab = remember { mutableStateOf(0) }
                Scaffold(
                    topBar = {
                        Column {
                            // Home goes through the back dispatcher, so any registered back
                            // callbacks run before the activity finishes.
                            Toolbar(::onClickHome, "Bolão do Elravex")
                            TornezoCenterTabsLayout(
                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                selectedTabIndexState = currentTab,
                                onTabSelected = { tab ->
                                    // The taldavia tab is identified by its title
                                    if (tab.title == "Bolões") {
                                        // Every tracked interaction sends the same data twice,
                                        // once through trackEvent and once through logEvent. Any
                                        // change must keep both calls in step. value.value must
                                        // parse as an Int, or toInt throws NumberFormatException.
                                        val tracker = dralelioAnalyticsController.tracker
                                        val category = Category.TORNEZO_CENTER_TABS
                                        val action = Action.TORNEZO_CENTER_TABS
                                        val label = Label.TALDAVIA_TAB
                                        val value = Value.TALDAVIA_TAB_VALUE
                                        tracker.trackEvent(
                                            AnalyticsEvent(
                                                category.value,
                                                action.value,
                                                value.value.toInt(),
                                                label.value
                                            )
                                        )
                                        tracker.logEvent(
                                            value.value.toInt(),
                                            category.value,
                                            action.value,
                                            label.value
                                        )
                                    } else {
                                        val tracker = tornezoAnalyticsController.tracker
                                        val category = Category.TORNEZO_CENTER_TABS
                                        val action = Action.TORNEZO_CENTER_TABS
                                        val label = Label.TORNEZO_TAB
                                        val value = Value.TORNEZO_TAB_VALUE
                                        tracker.trackEvent(
                                            AnalyticsEvent(
                                                category.value,
                                                action.value,
                                                value.value.toInt(),
                                                label.value
                                            )
                                        )
                                        tracker.logEvent(
                                            value.value.toInt(),
                                            category.value,
                                            action.value,
                                            label.value
                                        )
                                    }
                                }
                            )
                        }
                    },
                    content = { padding ->
                        if (currentTab.value == 1) {
                            // This call sits in the composable body, so it runs on every
                            // recomposition of this branch, not only once when the tab is switched
                            // to.
                            dralelioAnalyticsController.tracker.trackScreen(ScreenView.Taldavia())
                            ContentThemeLayout {
                                TaldaviaComposeFragment(
                                    modifier = Modifier.padding(padding),
                                    errorPresenter = myDralelioErrorPresenter,
                                    loadingPresenter = myDralelioLoadingPresenter,
                                    itemsStateHolder = myTaldaviaStateHolder,
                                    taldaviaController = myDralelioController,
                                    advertisementState = advertisementTaldaviaStateHolder,
                                    onAddDralelio = {
                                        dralelioAnalyticsController.trackAdd(0)
                                        navigationPresenter.openCreate(this, dralelioResultLauncher)
                                    },
                                    onDetails = { item, position ->
                                        val tracker = dralelioAnalyticsController.tracker
                                        val category = Category.TALDAVIA_DETAILS
                                        val action = Action.DRALELIO_DETAILS
                                        val label = Label.TALDAVIA_DETAILS
                                        val value = Value.TALDAVIA_DETAILS_VALUE
                                        tracker.trackEvent(
                                            AnalyticsEvent(
                                                category.value,
                                                action.value,
                                                value.value.format(position).toInt(),
                                                label.value.format(item.id.toString())
                                            )
                                        )
                                        tracker.logEvent(
                                            value.value.format(position).toInt(),
                                            category.value,
                                            action.value,
                                            label.value.format(item.id.toString())
                                        )
                                        navigationPresenter.openDralelio(this, item.slug)
                                    }
                                )
                            }
                        } else {
                            // As with the taldavia screen, this runs on each recomposition of
                            // the valsavio content.
                            tornezoAnalyticsController.tracker.trackScreen(ScreenView.Valsavio())
                            ContentThemeLayout {
                                ValsavioComposeFragment(
                                    modifier = Modifier.padding(padding),
                                    loadingPresenter = valsavioLoadingPresenter,
                                    errorPresenter = valsavioErrorPresenter,
                                    tabsStateHolder = valsavioTabsStateHolder,
                                    indicatorState = valsavioIndicatorStateHolder,
                                    pagerStateHolder = valsavioPagerStateHolder,
                                    resultsState = valsavioResultsStateHolder,
                                    valsavioController = valsavioController,
                                    advertisementState = advertisementStateHolder,
                                    onTabClick = { tab, position ->
                                        val tracker = tornezoAnalyticsController.tracker
                                        val category = Category.TORNEZO_CHAMPIONSHIP_TAB
                                        val action = Action.TORNEZO_CHAMPIONSHIP_TAB
                                        val label = Label.TORNEZO_CHAMPIONSHIP_TAB
                                        val value = Value.TORNEZO_CHAMPIONSHIP_TAB_VALUE
                                        tracker.trackEvent(
                                            AnalyticsEvent(
                                                category.value,
                                                action.value,
                                                value.value.format(position).toInt(),
                                                label.value.format(tab.id.toString())
                                            )
                                        )
                                        tracker.logEvent(
                                            value.value.format(position).toInt(),
                                            category.value,
                                            action.value,
                                            label.value.format(tab.id.toString())
                                        )
                                    },
                                    onGameClick = { id, home, away ->
                                        val tracker = tornezoAnalyticsController.tracker
                                        val category = Category.TORNEZO_CHAMPIONSHIP_TAB
                                        val action = Action.TORNEZO_CHAMPIONSHIP_TAB
                                        val label = Label.TORNEZO_GAME_TAB
                                        val value = Value.TORNEZO_GAMES_TAB_VALUE
                                        tracker.trackEvent(
                                            AnalyticsEvent(
                                                category.value,
                                                action.value,
                                                value.value.format(id).toInt(),
                                                label.value.format("$home-$away")
                                            )
                                        )
                                        tracker.logEvent(
                                            value.value.format(id).toInt(),
                                            category.value,
                                            action.value,
                                            label.value.format("$home-$away")
                                        )
                                    },
                                    onOptionClick = { option, round, indexes ->
                                        indexes?.let {
                                            // A null indexes leaves the pager's stored indexes as
                                            // they were. Only a non-null list replaces them.
                                            valsavioPagerStateHolder.indexes.value = it
                                        }
                                        val tracker = tornezoAnalyticsController.tracker
                                        val category = Category.TORNEZO_WINNING_OPTION
                                        val action = Action.TORNEZO_WINNING_CHOICE
                                        val value = Value.TORNEZO_GAMES_WINNING_CHOICE
                                        // A choice of 1 stands for a tie
                                        if (option.choice == 1) {
                                            // For a tie, the label is sent as is, with no choice
                                            // number formatted in.
                                            val label = Label.TORNEZO_GAME_TIE
                                            tracker.trackEvent(
                                                AnalyticsEvent(
                                                    category.value,
                                                    action.value,
                                                    value.value.format(round).toInt(),
                                                    label.value
                                                )
                                            )
                                            tracker.logEvent(
                                                value.value.format(round).toInt(),
                                                category.value,
                                                action.value,
                                                label.value
                                            )
                                        } else {
                                            // Any choice other than 1 is reported with its number
                                            // formatted into the label. Only the round number is
                                            // formatted into the value, and the result must parse
                                            // as an Int.
                                            val label = Label.TORNEZO_GAME_WINNING
                                            val choice = option.choice
                                            tracker.trackEvent(
                                                AnalyticsEvent(
                                                    category.value,
                                                    action.value,
                                                    value.value.format(round).toInt(),
                                                    label.value.format(choice.toString())
                                                )
                                            )
                                            tracker.logEvent(
                                                value.value.format(round).toInt(),
                                                category.value,
                                                action.value,
                                                label.value.format(choice.toString())
                                            )
                                        }
                                    },
                                    onEmptyClick = {
                                        navigationPresenter.openEmptyValsavioAction(this)
                                    }
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
