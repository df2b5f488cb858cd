/*
 * Shows the detail screen of one dralelio. It wires a DralelioController to auth-backed
 * repositories and services, and to state holders whose LiveData the Compose layout observes.
 * onCreate sets the content first and then checks the user on an IO coroutine. A logged-in user
 * leads straight to loadDralelio; otherwise the login screen opens, and its result callback
 * triggers the load. The controller writes header, classification, loading and error values into
 * the shared holders, and the layout recomposes from them. Invite and participate clicks each send
 * two analytics calls before navigating or calling the controller.
 */
package com.selvoro.cartolafc.tornezo.dralelio.dralelio

import analytics.DralelioAnalytics
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import authentication.AuthenticatedServiceBuilderHolder
import br.com.ralratro.cartolafc.R
import classificationholder.ClassificationStateHolder
import classificationmodel.ClassificationHeaderState
import classificationmodel.ClassificationItem
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.valsavio.ValsavioServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayoutComposable
import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository.ChampionshipRepositoryImpl
import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository.service.ChampionshipServiceImpl
import com.selvoro.cartolafc.tornezo.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.tornezo.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.cartolafc.tornezo.dralelio.dralelio.classification.ClassificationItemLayout
import com.selvoro.cartolafc.tornezo.dralelio.dralelio.controller.DralelioController
import com.selvoro.cartolafc.tornezo.dralelio.dralelio.header.view.ClassificationState
import com.selvoro.cartolafc.tornezo.dralelio.dralelio.header.view.PillLayout
import com.selvoro.cartolafc.tornezo.dralelio.dralelio.header.view.DralelioHeaderLayout
import com.selvoro.cartolafc.tornezo.dralelio.dralelio.header.view.DralelioHeaderState
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.tracker.entity.event.Value
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ContentThemeComposable
import com.selvoro.cartolafc.ui.theme.ThemeComposable
import com.selvoro.cartolafc.ui.theme.ToolbarLayout
import errormodel.ErrorState
import app.error2.ErrorPresenter
import errorstate.ErrorStateHolder
import errorstate.ErrorStateHolderImpl
import event.AnalyticsEvent
import headerholder.HeaderStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import navigation.LeagueNavigator
import org.koin.android.ext.android.inject
import screen.Screen
import state.observeAsComposeState
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

/**
 * Dralelio screen
 * */
class DralelioActivity : ComponentActivity() {
    /**
     * Injected through Koin and used to open the login and invite-friends screens.
     */
    private val navigator: LeagueNavigator by inject()
    /**
     * The presenters and holders are lazy singletons per activity, so the controller, which writes
     * to them, and setContent, which observes them, share one instance whichever touches it first.
     * SYNCHRONIZED matters because they are reached from both the main thread and IO coroutines.
     */
    private val errorPresenter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ErrorPresenter.Builder().build() }
    private val loadingPresenter: VisibilityController by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { VisibilityControllerImpl() }
    /**
     * Source of the DralelioHeaderState shown at the top of the list and read again for screen
     * tracking.
     */
    private val headerStateHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HeaderStateHolder() }
    /**
     * Exposes two LiveData streams: the position/participants header and the list of
     * classification rows.
     */
    private val classificationStateHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ClassificationStateHolder()
    }
    /**
     * Carries one-shot snackbar messages. This differs from errorPresenter, whose ErrorState
     * replaces the whole content.
     */
    private val errorStateHolder: ErrorStateHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ErrorStateHolderImpl() }
    /**
     * Its tracker is used for the delayed screen view and for the invite and participate click
     * events.
     */
    private val dralelioAnalyticsController by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        DralelioAnalytics(Tracker.Factory.create())
    }
    /**
     * Built on first access, which happens inside fetchUser on an IO coroutine, so this wiring
     * runs off the main thread. The Auth.gidc activity reference is also set only at that moment.
     */
    private val controller by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        val auth = Auth.instance
        // The identity provider keeps a weak reference to the activity it works with
        Auth.gidc.activityReference = WeakReference(this)

        // Each builder gets the shared Auth instance before build, so the repository and the
        // authenticated service use the same session.
        val taldaviaRepository: TaldaviaRepositoryImpl =
            TaldaviaRepository.Builder().also { it.auth = auth }.build()
        val authenticatedService = AuthenticatedServiceBuilderHolder.Builder().also { it.auth = auth }.build()
        val valsavioService: ValsavioServiceAPI = ElravexAPI.valsavioServiceAPI
        // The championship repository reaches the valsavio API only through this service wrapper.
        val service = ChampionshipServiceImpl(valsavioService)
        val championshipRepository = ChampionshipRepositoryImpl(service)

        // The holders and presenters passed here are the same lazy instances that onCreate
        // observes. This sharing is the only path by which controller results reach the UI.
        DralelioController(
            dralelioRepository = taldaviaRepository,
            authenticatedService = authenticatedService,
            championshipRepository = championshipRepository,
            headerStateHolder = headerStateHolder,
            classificationStateHolder = classificationStateHolder,
            errorPresenter = errorPresenter,
            loadingPresenter = loadingPresenter,
            errorStateHolder = errorStateHolder
        )
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * activity reaches STARTED. The callback ignores the result code, so returning from login by
     * any path retries loadDralelio.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { loadDralelio() }

    private companion object {
        /**
         * Delay before the screen view is tracked, giving the header time to load. If headerState
         * is still null after 600 ms, no screen view is sent.
         */
        private const val SCREEN_VIEW_TRACKING_DELAY_MS = 600L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set before fetchUser starts, so every observer is attached before the
        // controller can publish values. Each observed State holds null until its LiveData emits.
        setContent {
            ThemeComposable {
                DralelioActivityLayout(
                    headerState = headerStateHolder.header.observeAsState(),
                    classificationHeaderState = classificationStateHolder.classificationHeader.observeAsState(),
                    classificationItemsState = classificationStateHolder.classificationItems.observeAsState(),
                    loadingState = loadingPresenter.observable.observeAsState(),
                    errorState = errorPresenter.errorObservable.observeAsState(),
                    errorMessageState = errorStateHolder.errorObservable.observeAsComposeState()
                )
            }
        }

        // Runs on every onCreate, including recreation, so the user check and the load repeat
        // after a configuration change.
        fetchUser()
    }

    private fun fetchUser() {
        // Without this background dispatcher, await would block the main thread while the user
        // check runs.
        lifecycleScope.launch(Dispatchers.IO) {
            // await suspends this IO coroutine until the user check ends. On false the login
            // screen opens through resultLauncher, whose callback loads the dralelio afterwards.
            if (controller.fetchUser().await()) {
                // Called on the IO thread here. The controller's fetchDralelio therefore starts
                // off the main thread on this path.
                loadDralelio()
            } else {
                // Navigation moves back to the main thread because it starts an activity through
                // the launcher.
                withContext(Dispatchers.Main) {
                    navigator.navigateToLogin(this@DralelioActivity, resultLauncher)
                }
            }
        }
    }

    private fun loadDralelio() {
        // The slug comes only from the launching intent. When the extra is missing, nothing is
        // fetched and the screen keeps whatever the holders already contain.
        val dralelioSlug = intent.getStringExtra("DRALELIO_SLUG_EXTRA_KEY")
        dralelioSlug?.let { controller.fetchDralelio(dralelioSlug) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered at construction, so no login result is delivered after
        // destruction.
        resultLauncher.unregister()
    }

    private fun onClickHome() {
        // The toolbar's back arrow behaves exactly like system back, including any callbacks
        // registered on the dispatcher.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun showSnackbar(scaffoldState: ScaffoldState, message: String) {
        // showSnackbar is a suspend call, so it needs a coroutine. It suspends until the snackbar
        // is dismissed or replaced.
        CoroutineScope(Dispatchers.Main).launch {
            scaffoldState.snackbarHostState.showSnackbar(message)
        }
    }

    /**
     * The default arguments are sample data used only by the preview. onCreate passes the observed
     * states for every parameter.
     */
    @Composable
    fun DralelioActivityLayout(
        headerState: State<DralelioHeaderState?> = mutableStateOf(
            DralelioHeaderState(
                0,
                "BOLAO TIME ELRAVEX OFICIAL #1 BOLAO TIME ELRAVEX OFICIAL #1",
                "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque penatibus et magnis dis parturient montes, nascetur ridiculus mus. Donec quam felis, ultricies nec, pellentesque eu, pretium quis, sem. Nulla consequat mas",
                "Campeonato Brasileiro - S\u00e9rie A",
                5,
                "Fulano",
                ClassificationState.Classified(12, true)
            )
        ),
        classificationHeaderState: State<ClassificationHeaderState?> = mutableStateOf(
            ClassificationHeaderState(12, 999)
        ),
        classificationItemsState: State<List<ClassificationItem>?> = mutableStateOf(
            listOf(
                ClassificationItem("1\u00ba", "Lorem ipsum dolor sit amet, consectetuer", "24", false),
                ClassificationItem(
                    "2\u00ba",
                    "Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo",
                    "23",
                    true
                ),
                ClassificationItem("3\u00ba", "Terceiro", "22", false)
            )
        ),
        loadingState: State<Boolean?> = mutableStateOf(null),
        errorState: State<ErrorState?> = mutableStateOf(null),
        errorMessageState: MutableState<String?> = mutableStateOf(null)
    ) {
        // Remembered so the snackbar host state survives recompositions triggered by the observed
        // states.
        val scaffoldState = rememberScaffoldState()
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                ThemeComposable {
                    ToolbarLayout(
                        onBackClickListener = ::onClickHome,
                        toolbarTitle = "Bol\u00e3o"
                    )
                }
            },
            snackbarHost = { SnackbarHost(it) },
            content = { paddingValues ->
                errorMessageState.value?.let { message ->
                    showSnackbar(scaffoldState, message)
                    // Writing null back consumes the message, so later recompositions do not show
                    // the same snackbar again. It works because observeAsComposeState returns a
                    // MutableState.
                    errorMessageState.value = null
                }
                ContentThemeComposable {
                    // An error replaces the whole content. Retry only calls loadDralelio and
                    // does not re-check the user.
                    errorState.value?.let { error ->
                        ErrorLayoutComposable(
                            errorState = error,
                            trackerScreenLabel = ErrorScreenLabel.DRALELIO,
                            onErrorBtnClickListener = { loadDralelio() }
                        )
                    } ?: run {
                        // Drawn only while errorState is null. The loading layout below is added
                        // only in this branch, so an error also hides the spinner.
                        DralelioContent(
                            modifier = Modifier
                                .padding(paddingValues)
                                .then(Modifier.fillMaxSize())
                                .background(MaterialTheme.colors.k()),
                            headerState = headerState,
                            classificationHeaderState = classificationHeaderState,
                            classificationItemsState = classificationItemsState
                        )
                        // Only an exact true shows loading. Null, before any emission, and false
                        // both leave it hidden.
                        if (loadingState.value == true) {
                            LoadingLayout()
                        }
                    }
                }
            }
        )
        // Keyed on Unit, so it runs once per time this composable enters composition and does not
        // restart when the header changes later.
        LaunchedEffect(Unit) {
            delay(SCREEN_VIEW_TRACKING_DELAY_MS)
            headerState.value?.let {
                dralelioAnalyticsController.tracker.trackScreen(Screen.DralelioDetails(it.id))
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun DralelioContent(
        modifier: Modifier,
        headerState: State<DralelioHeaderState?>,
        classificationHeaderState: State<ClassificationHeaderState?>,
        classificationItemsState: State<List<ClassificationItem>?>
    ) {
        // Every section below is emitted as lazy items, so only visible rows are composed.
        LazyColumn(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The header item is left out entirely until the header state is non-null.
            headerState.value?.let { header ->
                item {
                    DralelioHeaderLayout(
                        modifier = Modifier.fillMaxWidth(),
                        header = header,
                        onClickInviteFriends = ::onClickInviteFriends,
                        onClickParticipate = ::onClickParticipate
                    )
                }
            }
            // The whole classification section is skipped when the list is null or empty. In that
            // case the spacer and pill are missing too, even if classificationHeaderState has a
            // value.
            classificationItemsState.value?.takeUnless { it.isEmpty() }?.run {
                item {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    )
                }
                // run makes userPosition and amountOfParticipants directly readable. With the
                // preview's ClassificationHeaderState(12, 999), the pill reads "12 de 999
                // participantes".
                classificationHeaderState.value?.run {
                    item {
                        PillLayout(
                            modifier = Modifier,
                            icon = R.drawable.ic_person_outline,
                            label = "$userPosition de $amountOfParticipants participantes"
                        )
                        // SpaceBetween pushes the two column titles to opposite edges, matching
                        // the position and score columns of the rows below.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 16.dp)
                                .padding(top = 20.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = "Posi\u00e7\u00e3o",
                                color = MaterialTheme.colors.f(),
                                fontSize = 14.sp,
                                style = ElravexTypography.labelStyle
                            )
                            Text(
                                text = "Pontua\u00e7\u00e3o",
                                color = MaterialTheme.colors.f(),
                                fontSize = 14.sp,
                                style = ElravexTypography.labelStyle
                            )
                        }
                        // Ends the same item as the pill and titles, so the whole block scrolls
                        // away together.
                        Divider(modifier = Modifier.padding(top = 5.dp))
                    }
                }
                // Rows keep the list order. A row with stickItem set becomes a sticky header and
                // stays pinned at the top while the rows after it scroll. In the preview data, the
                // second row behaves this way.
                forEach { classificationItem ->
                    if (classificationItem.stickItem) {
                        stickyHeader {
                            ClassificationItemLayout(item = classificationItem)
                            Divider()
                        }
                    } else {
                        item {
                            ClassificationItemLayout(item = classificationItem)
                            Divider()
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives slug and dralelioId from DralelioHeaderLayout's invite button.
     */
    private fun onClickInviteFriends(slug: String, dralelioId: Int) {
        val tracker: Tracker = dralelioAnalyticsController.tracker
        val category = Category.TALDAVIA_DETAILS
        val action = Action.DRALELIO_SHARE
        val label = Label.TALDAVIA_SHARE
        val value = Value.TALDAVIA_SHARE_VALUE
        // Both tracking calls get the same number, made by formatting dralelioId into the value
        // template and parsing the result with toInt. The formatted text must therefore be a plain
        // integer.
        tracker.trackEvent(
            AnalyticsEvent(
                category.value,
                action.value,
                String.format(value.value, dralelioId).toInt(),
                label.value
            )
        )
        tracker.trackEventValue(
            String.format(value.value, dralelioId).toInt(),
            category.value,
            action.value,
            label.value
        )
        // Navigation happens after both events are sent, and it passes the slug rather than the
        // id.
        navigator.navigateToInviteFriends(this, slug)
    }

    /**
     * Same two-call tracking as invite, but under the TALDAVIA category with the participate
     * action, label and value.
     */
    private fun onClickParticipate(dralelioId: Int) {
        val tracker: Tracker = dralelioAnalyticsController.tracker
        val category = Category.TALDAVIA
        val action = Action.DRALELIO_PARTICIPATE
        val label = Label.TALDAVIA_PARTICIPATE
        val value = Value.TALDAVIA_PARTICIPATE_VALUE
        tracker.trackEvent(
            AnalyticsEvent(
                category.value,
                action.value,
                String.format(value.value, dralelioId).toInt(),
                label.value
            )
        )
        tracker.trackEventValue(
            String.format(value.value, dralelioId).toInt(),
            category.value,
            action.value,
            label.value
        )
        // The participation request runs in a new IO scope. await suspends until the controller's
        // deferred result arrives.
        CoroutineScope(Dispatchers.IO).launch {
            // A successful participation reloads the dralelio so the header and classification
            // reflect it. On false nothing changes.
            if (controller.participate(dralelioId).await()) {
                // This reload calls the controller's fetchDralelio with the same slug extra, from
                // the IO thread.
                loadDralelio()
            }
        }
    }

    @Preview
    @Composable
    private fun DralelioActivityPreview() {
        // The preview relies entirely on DralelioActivityLayout's default sample states, so no
        // controller or holder is created.
        ContentThemeComposable {
            DralelioActivityLayout()
        }
    }
}
