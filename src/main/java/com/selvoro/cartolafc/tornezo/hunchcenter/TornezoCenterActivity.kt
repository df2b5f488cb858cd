/*
 * Hosts a two-tab Compose screen in which an activity-level error state and loading state gate the
 * whole layout; when neither applies, a scaffold shows a toolbar, a tab row and either the
 * valsavio or the taldavia content. Each tab has its own controller, presenters and state holders,
 * all created lazily and kept for the activity's lifetime, so the first composition of a tab
 * triggers that tab's initial load. onCreate sets the content and then runs fetchItems, which asks
 * tornezoCenterController whether the user is authenticated and opens login through loginLauncher
 * if not. Click handlers send each event to both a tracker and a horizon session, and the
 * create-dralelio flow returns through dralelioResultLauncher to refresh the taldavia list.
 */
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
import androidx.lifecycle.lifecycleScope

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.dralelio.tornezo.repository.TornezoRepositoryImpl
import com.selvoro.cartolafc.dralelio.tornezo.repository.service.TornezoServiceImpl
import com.selvoro.cartolafc.dralelio.tornezo.score.repository.service.TornezoScoreServiceImpl
import com.selvoro.cartolafc.tornezo.hunchcenter.controller.TornezoCenterController
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.ValsavioComposeFragment
import com.selvoro.cartolafc.dralelio.home.valsavio.controller.ValsavioController
import com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.TaldaviaComposeFragment
import com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.controller.TaldaviaController
import com.selvoro.cartolafc.tornezo.hunchcenter.tabs.view.TornezoCenterTabsLayout
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.tracker.entity.event.Value
import app.analytics.Event2
import com.selvoro.cartolafc.ui.theme.ElravexFCTheme
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import com.selvoro.cartolafc.ui.theme.ElravexTheme

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import com.selvoro.cartolafc.notification.analitycs.UAirshipScreen
import com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.MyTaldaviaStateHolder
import app.error2.ErrorPresenter
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import home.viewmodel.AppNavigator
import analytics.ValsavioAnalyticsController
import advertisement4.ValsavioAdvertisementPresenter
import app.dralelio.indicators.ValsavioIndicatorPresenter
import dralelio.valsavio.viewmodel.ValsavioViewModelImpl
import valsavio.ValsavioResultPresenter
import app.valsavio.TornezoTabsViewModel
import dralelio.DralelioAdvertisementController
import events.TrackerEvent
import app.horizon.SessionManager
import app.valsavio.repository.TornezoUserService

/**
 * The two overrides below give ComposeErrorActivity this screen's label and the retry action.
 */
class TornezoCenterActivity : ComposeErrorActivity() {

    /**
     * This is the only error presenter tied to the activity. It drives the top-level error layout
     * and is also passed to myDralelioController.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        // Assigning the activity to both navigationView and errorSnackBarView means this activity
        // has to satisfy both property types for the builder to compile.
        ErrorPresenter.Builder().apply {
            navigationView = this@TornezoCenterActivity
            errorSnackBarView = this@TornezoCenterActivity
        }.build()
    }

    /**
     * TornezoCenterActivityLayout observes this presenter's observable. Any value other than an
     * explicit false, including null before anything is posted, shows LoadingLayout instead of the
     * tabs.
     */
    private val loadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    /**
     * The builder only collects the values. The controller is built from them with Auth's instance,
     * so this path does not set the activity reference that the auth property sets.
     */
    private val tornezoCenterController: TornezoCenterController by lazy {
        // Each !! below relies on the matching assignment in this apply block. Dropping an
        // assignment would turn the first read of tornezoCenterController into a
        // NullPointerException.
        val builder = TornezoCenterController.TornezoCenterControllerBuilder().apply {
            errorPresenter = this@TornezoCenterActivity.errorPresenter
            loadingPresenter = this@TornezoCenterActivity.loadingPresenter
            auth = Auth.AuthHolder.instance
        }
        // Only fetchItems reads this property, so the controller is first built inside the
        // coroutine that onCreate launches.
        TornezoCenterController(
            builder.loadingPresenter!!,
            builder.errorPresenter!!,
            TornezoUserService.TornezoUserServiceFactory().apply {
                auth = builder.auth!!
            }.create()
        )
    }

    /**
     * Koin's inject resolves lazily, so an AppNavigator definition has to be present in the Koin
     * graph by the first click or auth check that uses it.
     */
    private val navigationPresenter: AppNavigator by inject()

    /**
     * The launcher is registered while the activity is being constructed, which the Activity
     * Result API requires to happen before the activity is started. The callback ignores the
     * result, so coming back from login does not rerun fetchItems by itself.
     */
    private val loginLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // no-op
        }

    /**
     * Reading this property stores a WeakReference to this activity in Auth's gidc, so that holder
     * does not keep the activity from being collected. This happens only on first read, which
     * comes from building valsavioController or myDralelioController. tornezoCenterController reads
     * Auth.instance directly and does not trigger it.
     */
    private val auth: Auth by lazy {
        val instance = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activityReference = WeakReference(this@TornezoCenterActivity)
        instance
    }

    /**
     * The same instance is passed to valsavioController through builder.analytics and to
     * ValsavioComposeFragment as loadingPresenter, so both work on one visibility state.
     */
    private val valsavioLoadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    /**
     * Unlike errorPresenter, this presenter and myDralelioErrorPresenter are built without an
     * activity or themed context. Each one serves only its own tab's content.
     */
    private val valsavioErrorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder()
            .build()
    }

    /**
     * The tab state holder is created with a null argument. valsavioController reads its
     * selectedTab once, during construction.
     */
    private val valsavioTabsStateHolder: TornezoTabsViewModel by lazy {
        TornezoTabsViewModel(null)
    }

    private val valsavioIndicatorStateHolder: ValsavioIndicatorPresenter by lazy {
        ValsavioIndicatorPresenter()
    }

    /**
     * Three places share this instance: the controller gets it through builder.errorMapper, the
     * fragment gets it as pagerStateHolder, and onClickTornezoOptionButton writes its scores
     * directly.
     */
    private val valsavioPagerStateHolder: ValsavioViewModelImpl by lazy {
        ValsavioViewModelImpl()
    }

    /**
     * The controller receives this instance as championshipSource, and the fragment receives it as
     * tornezoResultsStateHolder.
     */
    private val valsavioResultsStateHolder: ValsavioResultPresenter by lazy {
        ValsavioResultPresenter()
    }

    /**
     * The controller receives this instance through builder.view, and the fragment receives it as
     * advertisementStateHolder.
     */
    private val advertisementStateHolder: ValsavioAdvertisementPresenter by lazy {
        ValsavioAdvertisementPresenter()
    }

    /**
     * This is built lazily on first read from the valsavio tab content. It then lives for the whole
     * activity instance, and its state holders are shared with ValsavioComposeFragment.
     */
    private val valsavioController: ValsavioController by lazy {
        // Setting auth here reads the auth property, which is what records the activity's
        // WeakReference in Auth's gidc. The context is the activity itself and is passed on to the
        // advertisement repository provider.
        val builder = ValsavioController.Builder().apply {
            userSession = valsavioErrorPresenter
            analytics = valsavioLoadingPresenter
            router = valsavioTabsStateHolder
            stringProvider = valsavioIndicatorStateHolder
            championshipSource = valsavioResultsStateHolder
            errorMapper = valsavioPagerStateHolder
            auth = this@TornezoCenterActivity.auth
            context = this@TornezoCenterActivity
            view = advertisementStateHolder
        }
        // The controller gets its own repository over five ElravexAPI services, plus its own
        // advertisement repository, user service and score service. Every one of them is built
        // from the same Auth, and none is shared with myDralelioController.
        ValsavioController(
            builder.userSession!!,
            builder.analytics!!,
            builder.router!!,
            builder.stringProvider!!,
            builder.errorMapper!!,
            TornezoRepositoryImpl(
                TornezoServiceImpl(
                    ElravexAPI.valsavioServiceAPI,
                    ElravexAPI.valsavioClosedServiceAPI,
                    ElravexAPI.authValsavioSaveServiceAPI,
                    ElravexAPI.authValsavioServiceAPI,
                    ElravexAPI.authValsavioClosedServiceAPI,
                    builder.auth!!
                )
            ),
            builder.championshipSource!!,
            AdvertisementRepository.AdvertisementRepositoryProvider().apply {
                context = builder.context!!
                auth = builder.auth!!
            }.createRepository(),
            builder.view!!,
            TornezoUserService.TornezoUserServiceFactory().apply {
                auth = builder.auth!!
            }.create(),
            TornezoScoreServiceImpl(ElravexAPI.tornezoScore, builder.auth!!)
        ).apply {
            // The tab state holder is new at this point, so selectedTab.value may still be null
            // and null is passed as the selected id.
            loadValsavio(this@TornezoCenterActivity.valsavioTabsStateHolder.selectedTab.value?.id)
        }
    }

    /**
     * The same instance is the controller's assembler and the fragment's myTaldaviaStateHolder.
     */
    private val myTaldaviaStateHolder: MyTaldaviaStateHolder by lazy { MyTaldaviaStateHolder() }

    /**
     * This presenter is passed to the controller as progressIndicator and to
     * TaldaviaComposeFragment as loadingPresenter.
     */
    private val myDralelioLoadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    /**
     * Only TaldaviaComposeFragment receives this presenter. The controller's view is the
     * activity-level errorPresenter, so anything the controller posts to its view reaches the gate
     * that replaces the whole screen when its value is non-null.
     */
    private val myDralelioErrorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().build()
    }

    private val advertisementTaldaviaStateHolder: DralelioAdvertisementController by lazy {
        DralelioAdvertisementController()
    }

    /**
     * Four objects below are built from the same Auth held in builder.session: the taldavia
     * repository, a user service, an advertisement repository and a team repository.
     */
    private val myDralelioController: TaldaviaController by lazy {
        val builder = TaldaviaController.Dependencies().apply {
            session = this@TornezoCenterActivity.auth
            view = this@TornezoCenterActivity.errorPresenter
            progressIndicator = myDralelioLoadingPresenter
            assembler = this@TornezoCenterActivity.myTaldaviaStateHolder
            context = this@TornezoCenterActivity
            advertisementPresenter = this@TornezoCenterActivity.advertisementTaldaviaStateHolder
        }
        TaldaviaController(
            TaldaviaRepository.TaldaviaRepositoryFactory().apply {
                auth = builder.session!!
            }.create(),
            builder.assembler!!,
            builder.view!!,
            builder.progressIndicator!!,
            TornezoUserService.TornezoUserServiceFactory().apply {
                auth = builder.session!!
            }.create(),
            AdvertisementRepository.AdvertisementRepositoryProvider().apply {
                context = builder.context!!
                auth = builder.session!!
            }.createRepository(),
            builder.advertisementPresenter!!,
            TeamRepository.Builder().apply {
                auth = builder.session!!
            }.build()
        ).apply {
            // This fetch runs once, when the controller is first read. That is normally the first
            // composition of the taldavia tab. Later refreshes come from the create result.
            fetchItems()
        }
    }

    /**
     * Like loginLauncher, this launcher is registered at construction. The create-dralelio click
     * passes it to navigationPresenter.openComposeContext, so the result of that flow arrives in
     * this callback.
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
                    // Here this is the activity, because the result callback lambda has no
                    // receiver of its own.
                    navigationPresenter.openDralelioDetail(this, it)
                }
            }
        }

    /**
     * Both analytics controllers wrap a tracker from the same factory and a horizon session. Event
     * code reads .tracker and .horizon directly instead of going through the controller.
     */
    private val dralelioAnalyticsController: ValsavioAnalyticsController by lazy {
        ValsavioAnalyticsController(
            Tracker.Factory.getTracker(),
            SessionManager.SessionManagerBuilder().apply {
                context = this@TornezoCenterActivity.applicationContext
            }.build()
        )
    }

    /**
     * This controller is built the same way as dralelioAnalyticsController but is a separate
     * instance with its own SessionManager. It handles the valsavio content, its clicks and taps
     * on any tab not titled "Bolões". applicationContext is used so the session manager is not
     * given the activity as its context.
     */
    private val tornezoAnalyticsController: ValsavioAnalyticsController by lazy {
        ValsavioAnalyticsController(
            Tracker.Factory.getTracker(),
            SessionManager.SessionManagerBuilder().apply {
                context = this@TornezoCenterActivity.applicationContext
            }.build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content is set before the auth check starts, so the first frame reflects whatever
        // errorPresenter and loadingPresenter hold at that moment.
        setContent {
            ElravexTheme {
                TornezoCenterActivityLayout()
            }
        }
        // The check runs in lifecycleScope and does not block onCreate. If the activity is
        // destroyed first, the coroutine is cancelled along with the scope.
        fetchItems()
    }

    override fun onDestroy() {
        super.onDestroy()

        // After unregister, a launcher must not be launched again. Its callback is dropped from
        // the activity result registry.
        loginLauncher.unregister()
        dralelioResultLauncher.unregister()
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.TORNEZO_CENTER

    /**
     * Each call returns a new lambda. Running it repeats only the authentication check, not the
     * tab loads, because loadValsavio and fetchItems run once in their controllers' initializers.
     */
    override fun getRetryAction(): () -> Unit =
        {
            fetchItems()
        }

    /**
     * isAuthenticatedAsync returns a Deferred, and await suspends the coroutine rather than the
     * main thread. Only a false result opens the login screen; true leads to nothing further here.
     */
    private fun fetchItems() {
        lifecycleScope.launch {
            if (!tornezoCenterController.isAuthenticatedAsync().await()) {
                navigationPresenter.openComponentActivityForResult(this@TornezoCenterActivity, loginLauncher)
            }
        }
    }

    /**
     * The home button goes through the back dispatcher, so any enabled back callback runs before
     * the default back handling.
     */
    private fun onClickHome() {
        onBackPressedDispatcher.onBackPressed()
    }

    @Composable
    private fun TornezoCenterActivityPreview() {
        ElravexTheme {
            TornezoCenterActivityLayout()
        }
    }

    @Composable
    private fun TornezoCenterActivityLayout() {
        // observeAsState starts from the LiveData's current value, which is null if nothing has
        // been posted yet.
        val errorState =
            errorPresenter.errorObservable.observeAsState()

        val loadingState =
            loadingPresenter.observable.observeAsState()

        // Order matters: an error wins over loading. For example, a non-null error together with
        // loading true shows Error. An unposted loading value (null) counts as loading, so the
        // scaffold appears only after an explicit false.
        when {
            errorState.value != null -> {
                Error(errorState.value!!)
            }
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
                            ElravexOrangeToolbar(onClickHome = ::onClickHome, title = "Bolão do Elravex")
                            // The tab layout receives the MutableState itself rather than its
                            // value, which is how it can change currentTab and so switch the
                            // content below.
                            TornezoCenterTabsLayout(
                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                selectedTabIndexState = currentTab,
                                onClickTab = { tab ->
                                    // The taldavia tab is identified by its title
                                    if (tab.title == "Bolões") {
                                        // Every tracked interaction sends the same data twice,
                                        // once to the tracker and once to the horizon session. Any
                                        // change must keep both calls in step. value.value must
                                        // parse as an Int, or toInt throws NumberFormatException.
                                        val tracker = dralelioAnalyticsController.tracker
                                        val horizon = dralelioAnalyticsController.horizon
                                        val category = Category.TORNEZO_CENTER_TABS
                                        val action = Action.TORNEZO_CENTER_TABS
                                        val label = Label.TALDAVIA_TAB
                                        val value = Value.TALDAVIA_TAB_VALUE
                                        tracker.track(
                                            TrackerEvent(
                                                category = category.value,
                                                action = action.value,
                                                label = label.value,
                                                value = value.value.toInt()
                                            )
                                        )
                                        horizon.trackEvent(
                                            category.value,
                                            action.value,
                                            value.value.toInt(),
                                            label.value
                                        )
                                    } else {
                                        // Any tab whose title is not "Bolões" is tracked as the
                                        // tornezo tab, through tornezoAnalyticsController.
                                        val tracker = tornezoAnalyticsController.tracker
                                        val horizon = tornezoAnalyticsController.horizon
                                        val category = Category.TORNEZO_CENTER_TABS
                                        val action = Action.TORNEZO_CENTER_TABS
                                        val label = Label.TORNEZO_TAB
                                        val value = Value.TORNEZO_TAB_VALUE
                                        tracker.track(
                                            TrackerEvent(
                                                category = category.value,
                                                action = action.value,
                                                label = label.value,
                                                value = value.value.toInt()
                                            )
                                        )
                                        // horizon.trackEvent takes the value before the label, the
                                        // reverse of the order in TrackerEvent's arguments. Copies
                                        // of this pair must keep that order.
                                        horizon.trackEvent(
                                            category.value,
                                            action.value,
                                            value.value.toInt(),
                                            label.value
                                        )
                                    }
                                }
                            )
                        }
                    },
                    content = { padding ->
                        if (currentTab.value == 1) {
                            // This call runs during composition, so it fires again each time this
                            // branch recomposes, not only when the tab changes.
                            dralelioAnalyticsController.tracker.setCurrentScreen(UAirshipScreen.TALDAVIA.screenName)
                            ElravexFCTheme {
                                // Reading myDralelioController here is what first builds it.
                                // onClickCreateDralelio logs a single Event2 through trackAction
                                // with value 0 and no horizon call, then starts the create flow
                                // with dralelioResultLauncher. onClickMyDralelio formats item.id
                                // into the label and position into the value, so the formatted
                                // value has to parse as an Int; for example, if value.value were
                                // "%d", position 3 would be sent as 3.
                                TaldaviaComposeFragment(
                                    modifier = Modifier.padding(padding),
                                    errorPresenter = myDralelioErrorPresenter,
                                    loadingPresenter = myDralelioLoadingPresenter,
                                    myTaldaviaStateHolder = myTaldaviaStateHolder,
                                    controller = myDralelioController,
                                    advertisementTaldaviaStateHolder = advertisementTaldaviaStateHolder,
                                    onClickCreateDralelio = {
                                        dralelioAnalyticsController.tracker.trackAction(
                                            Event2(Category.TALDAVIA.value, Action.CREATE.value, 0, Label.TALDAVIA_CLICK_CREATE.value)
                                        )
                                        navigationPresenter.openComposeContext(this, dralelioResultLauncher)
                                    },
                                    onClickMyDralelio = { item, position ->
                                        val tracker = dralelioAnalyticsController.tracker
                                        val horizon = dralelioAnalyticsController.horizon
                                        val category = Category.TALDAVIA_DETAILS
                                        val action = Action.ACCESS
                                        val label = Label.TALDAVIA_DETAILS
                                        val value = Value.TALDAVIA_DETAILS_VALUE
                                        tracker.track(
                                            TrackerEvent(
                                                category = category.value,
                                                action = action.value,
                                                label = label.value.format(item.id.toString()),
                                                value = value.value.format(position).toInt()
                                            )
                                        )
                                        horizon.trackEvent(
                                            category.value,
                                            action.value,
                                            value.value.format(position).toInt(),
                                            label.value.format(item.id.toString())
                                        )
                                        navigationPresenter.openDralelioDetail(this, item.slug)
                                    }
                                )
                            }
                        } else {
                            // As with the taldavia screen, this runs on each recomposition of
                            // the valsavio content.
                            tornezoAnalyticsController.tracker.setCurrentScreen(UAirshipScreen.VALSAVIO.screenName)
                            // currentTab starts at 0, so this branch is what usually composes
                            // first. Valsavio therefore loads as soon as the scaffold appears,
                            // while taldavia loads only once tab 1 is chosen.
                            ElravexFCTheme {
                                // Reading valsavioController here builds it on first composition
                                // and runs loadValsavio. In onClickTornezoIndicator, the label is
                                // filled with "$home-$away" (home 12 and away 7 give "12-7"), and
                                // the id is formatted into the value. onClickKnowMore only opens
                                // the compose error screen.
                                ValsavioComposeFragment(
                                    modifier = Modifier.padding(padding),
                                    loadingPresenter = valsavioLoadingPresenter,
                                    errorPresenter = valsavioErrorPresenter,
                                    tabsStateHolder = valsavioTabsStateHolder,
                                    indicatorStateHolder = valsavioIndicatorStateHolder,
                                    pagerStateHolder = valsavioPagerStateHolder,
                                    tornezoResultsStateHolder = valsavioResultsStateHolder,
                                    valsavioController = valsavioController,
                                    advertisementStateHolder = advertisementStateHolder,
                                    onClickChampionshipTab = { tab, position ->
                                        val tracker = tornezoAnalyticsController.tracker
                                        val horizon = tornezoAnalyticsController.horizon
                                        val category = Category.TORNEZO_CHAMPIONSHIP_TAB
                                        val action = Action.TORNEZO_CHAMPIONSHIP_TAB
                                        val label = Label.TORNEZO_CHAMPIONSHIP_TAB
                                        val value = Value.TORNEZO_CHAMPIONSHIP_TAB_VALUE
                                        tracker.track(
                                            TrackerEvent(
                                                category = category.value,
                                                action = action.value,
                                                label = label.value.format(tab.id.toString()),
                                                value = value.value.format(position).toInt()
                                            )
                                        )
                                        horizon.trackEvent(
                                            category.value,
                                            action.value,
                                            value.value.format(position).toInt(),
                                            label.value.format(tab.id.toString())
                                        )
                                    },
                                    onClickTornezoIndicator = { id, home, away ->
                                        val tracker = tornezoAnalyticsController.tracker
                                        val horizon = tornezoAnalyticsController.horizon
                                        val category = Category.TORNEZO_CHAMPIONSHIP_TAB
                                        val action = Action.TORNEZO_CHAMPIONSHIP_TAB
                                        val label = Label.TORNEZO_GAME_TAB
                                        val value = Value.TORNEZO_GAMES_TAB_VALUE
                                        tracker.track(
                                            TrackerEvent(
                                                category = category.value,
                                                action = action.value,
                                                label = label.value.format("$home-$away"),
                                                value = value.value.format(id).toInt()
                                            )
                                        )
                                        horizon.trackEvent(
                                            category.value,
                                            action.value,
                                            value.value.format(id).toInt(),
                                            label.value.format("$home-$away")
                                        )
                                    },
                                    onClickTornezoOptionButton = { option, round, indexes ->
                                        indexes?.let {
                                            // scores is overwritten only when indexes is non-null.
                                            // A null indexes leaves the previous scores in place
                                            // and still sends the tracking events below.
                                            valsavioPagerStateHolder.scores.value = it
                                        }
                                        val tracker = tornezoAnalyticsController.tracker
                                        val horizon = tornezoAnalyticsController.horizon
                                        val category = Category.TORNEZO_WINNING_OPTION
                                        val action = Action.TORNEZO_WINNING_CHOICE
                                        val value = Value.TORNEZO_GAMES_WINNING_CHOICE
                                        // A choice of 1 stands for a tie
                                        if (option.optionId == 1) {
                                            // The tie label is sent as it is, without formatting.
                                            // Both branches format round into the value.
                                            val label = Label.TORNEZO_GAME_TIE
                                            tracker.track(
                                                TrackerEvent(
                                                    category = category.value,
                                                    action = action.value,
                                                    label = label.value,
                                                    value = value.value.format(round).toInt()
                                                )
                                            )
                                            // The value goes before the label here, matching the
                                            // other horizon calls.
                                            horizon.trackEvent(
                                                category.value,
                                                action.value,
                                                value.value.format(round).toInt(),
                                                label.value
                                            )
                                        } else {
                                            // Every optionId other than 1 ends up here. For
                                            // example, optionId 2 fills the label's placeholder
                                            // with "2".
                                            val label = Label.TORNEZO_GAME_WINNING
                                            val choice = option.optionId
                                            tracker.track(
                                                TrackerEvent(
                                                    category = category.value,
                                                    action = action.value,
                                                    label = label.value.format(choice.toString()),
                                                    value = value.value.format(round).toInt()
                                                )
                                            )
                                            // The formatted label must be the same string as in
                                            // the TrackerEvent above, so both destinations record
                                            // the same choice.
                                            horizon.trackEvent(
                                                category.value,
                                                action.value,
                                                value.value.format(round).toInt(),
                                                label.value.format(choice.toString())
                                            )
                                        }
                                    },
                                    onClickKnowMore = {
                                        navigationPresenter.openComposeError(this)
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
