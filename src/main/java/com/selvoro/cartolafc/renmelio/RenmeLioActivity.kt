/*
 * Builds a Compose screen whose data comes from a RenmeLioController that the activity wires by
 * hand from repositories, services, two cache flows and a set of state holders. The holders and
 * the controller sit in Lazy fields, so the first read of controller.value also creates each
 * holder it needs, and the activity and the controller then share those instances. onCreate sets
 * the content and then asks the controller to fetch items, and the error retry hook repeats that
 * fetch. The open methods each log one analytics event to two sinks and then hand navigation to an
 * AppNavigator. The compare screen is opened through a launcher registered at construction, so its
 * result returns to RenmeLioResultCallback.
 */
package com.selvoro.cartolafc.renmelio

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tracking.TrackerConfig
import renmelio.FirstProSubscriptionNotifier
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteServiceImpl
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.renmelio.controller.RenmeLioController
import com.selvoro.cartolafc.renmelio.controller.StatusNotifier
import com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository.MasterCatValvoBexRepositoryImpl
import com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository.MinimumValueRepository
import com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository.service.MasterCatValvoBexServiceImpl
import com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository.service.MinimumValueService
import com.selvoro.cartolafc.renmelio.mastercatminimumvalue.view.LanroTroSelectionViewModel
import com.selvoro.cartolafc.renmelio.selvovel.repository.service.SelvoVelService
import com.selvoro.cartolafc.renmelio.selvovel.repository.service.SelvoVelServiceImpl
import com.selvoro.cartolafc.renmelio.selvovel.view.AthleteTipViewModel
import com.selvoro.cartolafc.renmelio.selvovel.view.SelvoVelViewModel
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.valuation.repository.ValuationRepository
import ixvidex.AthleteComparisonViewModel
import app.error2.ErrorPresenter
import app.analytics.Event2
import app.horizon.SessionManager
import java.lang.ref.WeakReference
import ui.progress.VisibilityController
import renmelio.minimumvalue.MasterCatMinimumValueMapper
import home.viewmodel.AppNavigator
import openmarketcompare.CompareAthletesOpenViewModel
import org.koin.android.ext.android.inject
import app.pro.service.ProStatusFetcher
import app.route.Route
import app.cache.json10.ScoredAthleteJsonConverter
import selectioncache.TypeTokens
import app.selvovel.athletes.AthleteTipsMapper
import app.ralsaro.SelvoVelSource
import app.ralsaro.SelvoVelSourceImpl

/**
 * The two overrides below supply the ComposeErrorActivity hooks: no error screen label, and a
 * retry that reruns the controller's fetch.
 */
class RenmeLioActivity : ComposeErrorActivity() {

    @JvmField val loadingPresenter: Lazy<VisibilityController> = lazy(RenmeLioActivityLoadingPresenterLambda)
    /**
     * Uses LazyThreadSafetyMode.NONE, so the navigator is built on first use without the locking
     * that the default lazy mode applies to the other fields.
     */
    private val navigator: AppNavigator by lazy(LazyThreadSafetyMode.NONE, RenmeLioActivitySpecialInjectLambda(this, null, null))
    @JvmField val centralBenefitsStateHolder: Lazy<FirstProSubscriptionNotifier> = lazy {
        FirstProSubscriptionNotifier()
    }
    @JvmField val selvoVelStateHolder: Lazy<AthleteTipsMapper> = lazy(RenmeLioActivitySelvoVelStateHolderLambda)
    @JvmField val masterCatMinimumValueStateHolder: Lazy<MasterCatMinimumValueMapper> =
        lazy(RenmeLioActivityMasterCatMinimumValueStateHolderLambda)
    @JvmField val marketStatusStateHolder: Lazy<StatusNotifier> = lazy(RenmeLioActivityMarketStatusStateHolderLambda)
    @JvmField val selectedAthletesCompareStateHolder: Lazy<AthleteComparisonViewModel> =
        lazy(RenmeLioActivitySelectedAthletesCompareStateHolderLambda)
    @JvmField val selectedAthletesOpenMarketCompareStateHolder: Lazy<CompareAthletesOpenViewModel> =
        lazy(RenmeLioActivitySelectedAthletesOpenMarketCompareStateHolderLambda)

    /**
     * Built on first use, which happens while the controller is built. It passes this activity as
     * the navigation view, so the presenter works against this screen.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        val builder = ErrorPresenter.Builder()
        builder.navigationView = this
        builder.build()
    }

    /**
     * The launcher is registered while the activity is being constructed because AndroidX rejects
     * registerForActivityResult once the activity has reached STARTED. Results from the screen
     * opened in openCompare are delivered to RenmeLioResultCallback.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RenmeLioResultCallback(this))

    /**
     * Reading each holder's .value here forces its creation, so the controller receives the very
     * instances the activity's own fields return. Building the controller also has side effects:
     * it sets the Auth holder's activity reference, and it throws if AppDatabase has no instance.
     */
    @JvmField val controller: Lazy<RenmeLioController> = lazy {
        val builder = RenmeLioController.Builder()
        builder.centralBenefitsStateHolder = centralBenefitsStateHolder.value

        val auth = Auth.AuthHolder.instance
        val obdeRixConnect = Auth.AuthHolder.gidc
        // A WeakReference lets the auth holder point back at this activity without keeping it from
        // being collected after it is destroyed. This is set only when the controller is first
        // built.
        obdeRixConnect.activityReference = WeakReference(this@RenmeLioActivity)
        builder.auth = auth

        builder.loadingPresenter = loadingPresenter.value
        builder.selvoVelStateHolder = selvoVelStateHolder.value
        builder.masterCatMinimumValueStateHolder = masterCatMinimumValueStateHolder.value
        builder.errorPresenter = errorPresenter
        builder.marketStatusStateHolder = marketStatusStateHolder.value
        builder.selectedAthletesCompareStateHolder = selectedAthletesCompareStateHolder.value
        builder.selectedAthletesOpenMarketCompareStateHolder = selectedAthletesOpenMarketCompareStateHolder.value

        // Every repository and service below gets the same Auth.AuthHolder.instance, passed along through the
        // builders' auth fields.
        val proStatusBuilder = ProStatusFetcher.ProStatusFetcherFactory()
        proStatusBuilder.provider = builder.auth
        val proStatusRepository = proStatusBuilder.createFetcher()
        val benefitsHolder = builder.centralBenefitsStateHolder
        val loadingHolder = builder.loadingPresenter

        val tipsSourceBuilder = SelvoVelSource.AuthHolder()
        tipsSourceBuilder.authService = builder.auth
        val tipsServiceBuilder = SelvoVelService.Dependencies()
        tipsServiceBuilder.auth = tipsSourceBuilder.authService
        // The single ElravexAPI object supplies the service APIs for tips, ValvoBex selection and
        // scored athletes. The tips and ValvoBex services also get the shared auth, while
        // AthleteServiceImpl is built from the API alone.
        val api = ElravexAPI
        val tipsService = SelvoVelServiceImpl(api.authSelvoVelServiceAPI, tipsServiceBuilder.auth)
        val tipsSource = SelvoVelSourceImpl(tipsService)
        val tipsHolder = builder.selvoVelStateHolder

        // The market athletes, market status and match repositories come from factories that take
        // no auth here, unlike the builders around them.
        val marketAthletesRepository = MarketAthletesRepository.MarketAthletesRepositoryFactory.create()
        val lanroTroBuilder = MasterCatLanroTroRepository.Builder()
        lanroTroBuilder.auth = builder.auth
        val lanroTroRepository = lanroTroBuilder.build()
        val minimumValueHolder = builder.masterCatMinimumValueStateHolder

        val minimumValueRepositoryBuilder = MinimumValueRepository.Dependencies()
        minimumValueRepositoryBuilder.auth = builder.auth
        val minimumValueServiceBuilder = MinimumValueService.Dependencies()
        minimumValueServiceBuilder.auth = minimumValueRepositoryBuilder.auth
        val selectionService = MasterCatValvoBexServiceImpl(
            api.authValvoBexServiceAPI,
            minimumValueServiceBuilder.auth
        )
        // The selection repository pairs its service with a cache flow backed by the app database.
        // Its element type is inferred from what MasterCatValvoBexRepositoryImpl expects, and
        // TypeTokens acts as the serializer.
        val selectionRepository = MasterCatValvoBexRepositoryImpl(
            selectionService,
            buildCacheFlow {
                // If the Application has not set AppDatabase.instance, building the cache flow
                // throws IllegalStateException, which aborts the whole controller initializer. The
                // next read of controller.value would then try again.
                val database = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                repository = CacheStorageAdapter(database.cacheDao())
                serializer = TypeTokens
                datePicker = CacheClock
            }
        )

        val marketStatusRepository = MarketStatusRepository.Factory.getInstance()
        val errorHolder = builder.errorPresenter
        val marketStatusHolder = builder.marketStatusStateHolder

        val athleteService = AthleteServiceImpl(
            api.scoredAthleteServiceAPI,
            api.scoredAthleteByRoundServiceAPI
        )
        // Built the same way as the selection repository: a new CacheStorageAdapter over the same
        // database's cacheDao and the same CacheClock. Only the serializer differs, and the
        // property assignment order inside the block does not matter before build.
        val scoredAthleteRepository = ScoredAthleteRepositoryImpl(
            athleteService,
            buildCacheFlow {
                datePicker = CacheClock
                val database = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                repository = CacheStorageAdapter(database.cacheDao())
                // The cast is unchecked because of type erasure, so a converter of the wrong type
                // would not fail here but only later, when cached values are read as
                // ScoredAthletes.
                @Suppress("UNCHECKED_CAST")
                serializer = ScoredAthleteJsonConverter.instance as JsonCache<ScoredAthletes>
            }
        )

        val valuationBuilder = ValuationRepository.Factory()
        valuationBuilder.auth = builder.auth
        val valuationRepository = valuationBuilder.create()
        val compareHolder = builder.selectedAthletesCompareStateHolder
        val matchRepository = MatchRepository.Factory.create()
        val openMarketCompareHolder = builder.selectedAthletesOpenMarketCompareStateHolder

        // The arguments are positional, so their order must follow the RenmeLioController
        // constructor's parameter list exactly.
        RenmeLioController(
            proStatusRepository,
            benefitsHolder,
            loadingHolder,
            tipsSource,
            tipsHolder,
            marketAthletesRepository,
            lanroTroRepository,
            minimumValueHolder,
            selectionRepository,
            marketStatusRepository,
            errorHolder,
            marketStatusHolder,
            scoredAthleteRepository,
            valuationRepository,
            compareHolder,
            matchRepository,
            openMarketCompareHolder,
        )
    }

    /**
     * Built on first use from the application context, so the session manager does not hold onto
     * the activity. Its tracker receives page views in onResume, and both its tracker and settings
     * receive the click events.
     */
    internal val renmelioAnalyticsController: TrackerConfig by lazy {
        val tracker = Tracker.Factory.create()
        val sessionBuilder = SessionManager.SessionManagerBuilder()
        sessionBuilder.context = applicationContext
        TrackerConfig(tracker, sessionBuilder.build())
    }

    /**
     * Returning null gives the error base class no screen label for this screen.
     */
    override fun getErrorScreenLabel(): ErrorScreenLabel? =
        null

    /**
     * Each call returns a fresh lambda that goes through controller.value, so a retry reaches the
     * same lazily built controller that onCreate used.
     */
    override fun getRetryAction(): () -> Unit = {
        controller.value.fetchItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content is only declared here and composes later, while fetchItems below runs right
        // away in onCreate. Results therefore reach the UI through the state holders instead of
        // through this call.
        setContent {
            ElravexTheme {
                RenmeLioActivityOnCreateLambda(this).invoke()
            }
        }

        // This is the first fetch. After a failure, the retry action from getRetryAction calls the
        // same method again.
        controller.value.fetchItems()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from any screen opened below records the page
        // view again.
        renmelioAnalyticsController.tracker.trackEvent(Route.Page("#!/central-pro"))
    }

    /**
     * Shows the compare section header with a spinner in a padded card, standing in for the
     * comparison content while it loads.
     */
    @Composable
    fun SelectedAthletesLoading() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = MaterialTheme.colors.background,
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = "COMPARAR ATLETAS",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .background(
                        color = MaterialTheme.colors.background,
                        shape = RectangleShape
                    ),
                color = MaterialTheme.colors.onBackground,
                fontSize = 14.sp,
                style = TextStyles.sectionTitle
            )
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    /**
     * onCreate hands this the state holders' LiveData as State, each null until its first value;
     * the defaults are preview data. Default values are evaluated again on each call, so these
     * State objects are rebuilt on every recomposition and are not kept.
     */
    @Composable
    fun RenmeLioLayout(
        title: State<String?> = mutableStateOf("La la la brizola"),
        selvoVel: State<SelvoVelViewModel?> = mutableStateOf(
            SelvoVelViewModel(
                listOf(AthleteTipViewModel("nome", "dica", "nome do clube", "POS", "", "", ""))
            )
        ),
        minimumValueAthletes: State<List<LanroTroSelectionViewModel>?> = mutableStateOf(
            listOf(LanroTroSelectionViewModel("Adriano Doidao", 1524, "Fluminense", "ATA", "", 0.0))
        ),
        marketStatus: State<StatusEnum?> = mutableStateOf(StatusEnum.OPEN),
    ) {
        // rememberScaffoldState keeps the scaffold state across recompositions of this layout.
        val scaffoldState = rememberScaffoldState()
        // Wrapped in remember, so the flag survives recomposition. It starts false, which keeps
        // the loading section hidden until something sets it.
        val isComparing: MutableState<Boolean> = remember { mutableStateOf(false) }

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    // Before the holder emits its first value, the title is null, and orEmpty
                    // shows an empty text instead.
                    Text(text = title.value.orEmpty())
                    if (isComparing.value) {
                        SelectedAthletesLoading()
                    }
                }
            }
        )
    }

    fun openAthleteMarket() {
        val analytics = renmelioAnalyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_SEE
        val label = Label.CENTRAL_PRO_ATHLETE_MARKET
        // The same category, action and label go to two sinks, first the tracker as an Event2 with
        // a null third field and then settings with the same arguments. Both are logged before
        // navigation starts.
        analytics.tracker.trackAction(Event2(category.value, action.value, null, label.value))
        analytics.settings.trackEvent(category.value, action.value, null, label.value)
        // Navigation is delegated to AppNavigator, with this activity passed as the starting
        // context.
        navigator.openStarterMarketScreen(this)
    }

    fun openCompare() {
        val analytics = renmelioAnalyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_COMPARE
        val label = Label.CENTRAL_PRO_CLICK_COMPARE
        analytics.tracker.trackAction(Event2(category.value, action.value, null, label.value))
        analytics.settings.trackEvent(category.value, action.value, null, label.value)
        // Opened through the launcher rather than directly, so the result comes back to
        // RenmeLioResultCallback.
        navigator.openActivityWithLauncher(this, resultLauncher)
    }

    fun openMastercatMisaRio() {
        val analytics = renmelioAnalyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_SEE
        val label = Label.CENTRAL_PRO_MASTERCAT_MOST_PICKED
        analytics.tracker.trackAction(Event2(category.value, action.value, null, label.value))
        analytics.settings.trackEvent(category.value, action.value, null, label.value)
        navigator.openMisaRio(this)
    }

    fun openAthleteDetails(athleteId: Int) {
        val analytics = renmelioAnalyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_COMPARE
        val label = Label.CENTRAL_PRO_CLICK_DETAILS_ATHLETE
        analytics.tracker.trackAction(Event2(category.value, action.value, null, label.value))
        analytics.settings.trackEvent(category.value, action.value, null, label.value)
        // The athlete id is passed through to the navigator unchanged, together with this
        // activity.
        navigator.openContextWithCode(athleteId, this)
    }
}

// Creates a cache builder, lets the caller configure it and builds the cache flow
private fun <T> buildCacheFlow(configure: CacheFlow.Builder<T>.() -> Unit) =
    CacheFlow.Builder<T>().apply(configure).build()
