/*
 * Shows one dralelio's header, the user's own placing and the ranking list, with exit and settings
 * buttons in the top bar. onCreate sets a Compose layout that observes LiveData from the header,
 * ranking and chat state holders, then asks the controller to fetch the dralelio named by the
 * intent's slug. The controller is built lazily from those same holders plus repositories over one
 * Auth instance, and the layout redraws from whatever their LiveData emit. Confirming the exit
 * dialog asks the controller to leave and, on success, goes home and closes the screen. The
 * settings button opens another screen whose result returns through a launcher registered during
 * construction.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.championship.source.ChampionshipRepositoryAdapter
import app.horizon.SessionManager
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.R
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service.ChampionshipServiceImpl
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.controller.DralelioController
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderViewModel
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.ButtonType
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.dialog.ExitDralelioConfirmationDialogLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.analytics.Event2
import app.valsavio.repository.TornezoUserService
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import home.viewmodel.AppNavigator
import app.dralelio.ranking.DralelioRankingPresenter
import app.dralelio.DralelioHeaderPresenter
import app.invite.tracking.InviteTracker
import chatstate.ChatStateHolder
import toolbar.ToolbarActionItem
import app.error2.ErrorPresenter
import app.error3.ErrorReporter
import app.error3.ErrorReporterImpl
import classification.ClassificationItemViewModel
import classification.MyClassificationViewModel

/**
 * Screen for one dralelio, opened with its slug in the intent under DRALELIO_SLUG_EXTRA_KEY.
 * Each presenter and state holder below is created once per activity and handed to the controller,
 * so the controller and the UI share the same instances.
 */
class DralelioActivity : ComponentActivity() {

    /**
     * Like the other holders below, this is created on first access. The controller's lazy block
     * reads all six holders, so building the controller creates them too.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().build()
    }

    private val loadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    private val headerStateHolder: DralelioHeaderPresenter by lazy {
        DralelioHeaderPresenter()
    }

    private val classificationStateHolder: DralelioRankingPresenter by lazy {
        DralelioRankingPresenter()
    }

    private val toolbarStateHolder: ChatStateHolder by lazy {
        ChatStateHolder()
    }

    private val errorStateHolder: ErrorReporter by lazy {
        ErrorReporterImpl()
    }

    /**
     * In this class it is built on the first tap of either toolbar icon. The ContextHolder only
     * carries the application context over to the SessionManager builder. The resulting session
     * and a new Tracker go into InviteTracker, whose tracker both icons use to send their events.
     */
    internal val dralelioAnalyticsController: InviteTracker by lazy {
        val builder = InviteTracker.ContextHolder()
        builder.context = applicationContext
        val tracker = Tracker.Factory.create()
        val contextBuilder = SessionManager.SessionManagerBuilder()
        contextBuilder.context = builder.context
        val analyticsContext = contextBuilder.build()
        InviteTracker(tracker, analyticsContext)
    }

    /**
     * Koin injection, resolved on first access. It opens the settings screen and the home screen.
     */
    internal val settingsPresenter: AppNavigator by inject()

    /**
     * Runs once, on first access: the first loadDralelioFromIntent call or the leave confirmation.
     * The builder's fields only carry values, and the controller receives them by position. For
     * example, the header holder goes in fourth and the chat state holder goes in last. The
     * championship repository wraps a service made from two ElravexAPI endpoints.
     */
    internal val controller: DralelioController by lazy {
        val builder = DralelioController.KoinHolder()
        val activity = this
        val authInstance = Auth.AuthHolder.instance
        val gidc = Auth.AuthHolder.gidc
        // The sign-in provider keeps a weak reference to the screen it works for
        gidc.activity = WeakReference(activity)
        builder.auth = authInstance
        builder.userStore = errorPresenter
        builder.preferences = loadingPresenter
        builder.dataCallback = headerStateHolder
        builder.resultCallback = classificationStateHolder
        builder.analytics = errorStateHolder
        builder.navigator = toolbarStateHolder
        val repositoryBuilder = TaldaviaRepository.TaldaviaRepositoryFactory()
        // The taldavia and user repositories are built from the same Auth instance.
        repositoryBuilder.auth = builder.auth
        val taldaviaRepository = repositoryBuilder.create()
        val userRepositoryBuilder = TornezoUserService.TornezoUserServiceFactory()
        userRepositoryBuilder.auth = builder.auth
        val userRepository = userRepositoryBuilder.create()
        val api = ElravexAPI
        val championshipService = ChampionshipServiceImpl(
            api.valsavioServiceAPI,
            api.valsavioChampionshipByIdServiceAPI
        )
        val championshipRepository = ChampionshipRepositoryAdapter(championshipService)
        DralelioController(
            taldaviaRepository,
            userRepository,
            championshipRepository,
            builder.dataCallback,
            builder.resultCallback,
            builder.userStore,
            builder.preferences,
            builder.analytics,
            builder.navigator
        )
    }

    /**
     * registerForActivityResult must run before the activity is started, so both launchers are
     * registered as field initializers during construction. Results from this one go to
     * DralelioResultListener, which is given this activity.
     */
    private val exitResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DralelioResultListener(this)
        )

    /**
     * Passed to the navigator when settings opens, so the settings screen's result comes back to
     * ReloadOnResultListener.
     */
    private val settingsResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ReloadOnResultListener(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate passes only the five observed states. Every other parameter of
        // DralelioActivityLayout keeps its default value.
        setContent {

            ElravexTheme {
                // The screen shows what the controller's presenters hold (onCreateContent)
                DralelioActivityLayout(
                    headerState = headerStateHolder.headerState.observeAsState(),
                    myClassificationState = classificationStateHolder.highlightLiveData.observeAsState(),
                    classificationsState = classificationStateHolder.rankingItemsLiveData.observeAsState(),
                    exitButtonState = toolbarStateHolder.primaryEvent.observeAsState(),
                    toolbarState = toolbarStateHolder.secondaryEvent.observeAsState()
                )
            }
        }
        // Dispatchers.Main posts the coroutine instead of running it inline, so the fetch starts
        // on the main thread after onCreate returns. The first controller access inside it builds
        // the controller.
        CoroutineScope(Dispatchers.Main).launch {
            loadDralelioFromIntent()
        }
    }

    /**
     * Does nothing when the intent has no slug extra, which leaves the header state empty.
     * Otherwise the controller fetches the dralelio for that slug.
     */
    fun loadDralelioFromIntent() {
        val slug = intent.getStringExtra(DRALELIO_SLUG_EXTRA_KEY) ?: return
        controller.fetchItems(slug)
    }

    @Composable
    private fun ExitIcon(
        exitButtonState: State<ToolbarActionItem?>,
        exitButtonDialogState: MutableState<ToolbarActionItem?>
    ) {
        // The button is shown only while the exit state holds an item. On tap, the item is stored
        // for the exit dialog first, then the access event is sent with the dralelio id as its
        // value.
        exitButtonState.value?.let { item ->
            IconButton(onClick = {
                exitButtonDialogState.value = item
                val analyticsController = dralelioAnalyticsController
                val dralelioId = item.dralelioId
                val eventBuilder = Event2.Builder()
                eventBuilder.category = Category.DRALELIO_EXIT_DIALOG.value
                eventBuilder.action = Action.DRALELIO_EXIT_DIALOG_ACCESS.value
                eventBuilder.label = Label.DRALELIO_EXIT_DIALOG.value
                eventBuilder.value = dralelioId
                val event = eventBuilder.build()
                analyticsController.tracker.trackAction(event)
            }) {
                // Drawn as the content of the exit IconButton, so tapping the arrow runs the click
                // handler above.
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = stringResource(R.string.exit_content_description)
                )
            }
        }
    }

    @Composable
    private fun SettingsIcon(
        settingsState: State<ToolbarActionItem?>
    ) {
        // Shown only while settingsState holds an item. A tap first sends the settings access
        // event, then opens settings for that item. With ToolbarActionItem(12, "Nome"), the event
        // value and the opened dralelio id are both 12, and the name passed is "Nome".
        settingsState.value?.let { item ->
            IconButton(onClick = {
                val analyticsController = dralelioAnalyticsController
                val dralelioId = item.dralelioId
                val eventBuilder = Event2.Builder()
                eventBuilder.category = Category.DRALELIO_SETTINGS.value
                eventBuilder.action = Action.DRALELIO_SETTINGS_ACCESS.value
                eventBuilder.label = Label.TALDAVIA_SETTINGS_ICON.value
                eventBuilder.value = dralelioId
                val event = eventBuilder.build()
                analyticsController.tracker.trackAction(event)
                settingsPresenter
                    .openDralelioForResult(
                        item.dralelioId,
                        this,
                        settingsResultLauncher,
                        item.name
                    )
            }) {
                // Drawn as the content of the settings IconButton, so tapping the gear runs the
                // tracking and navigation above.
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_gear_24),
                    contentDescription = stringResource(R.string.settings_content_description)
                )
            }
        }
    }

    /**
     * Lays out the top bar icons, the scrolling content and the exit confirmation dialog inside a
     * Scaffold. The header, classification, exit-button and toolbar states come from the caller.
     * Which item the dialog is about is kept inside this function.
     */
    @Composable
    private fun DralelioActivityLayout(
        headerState: State<DralelioHeaderViewModel?> = mutableStateOf(
            DralelioHeaderViewModel(
                id = 0,
                name = "BOLAO TIME ELRAVEX OFICIAL #1 BOLAO TIME ELRAVEX OFICIAL #1",
                description = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque penatibus et magnis dis parturient montes, nascetur ridiculus mus. Donec quam felis, ultricies nec, pellentesque eu, pretium quis, sem. Nulla consequat mas",
                championshipName = "Campeonato Brasileiro - Série A",
                ownerName = "Fulano",
                buttonType = ButtonType.Participate(
                    dralelioId = 12,
                    enabled = true
                ),
                creationDate = "28/02/2024",
                showFinishedFlag = true,
                participantsDescription = "100 cartoleiros(as)"
            )
        ),
        myClassificationState: State<MyClassificationViewModel?> = mutableStateOf(
            MyClassificationViewModel(
                name = "Nome do cartoleiro",
                positionDescription = "3º lugar",
                winnerIconResId = R.drawable.ic_flamengo_escudo,
                scoreDescription = "999 pts"
            )
        ),
        classificationsState: State<List<ClassificationItemViewModel>?> = mutableStateOf(
            listOf(
                ClassificationItemViewModel(
                    classification = "1º",
                    name = "Lorem ipsum dolor sit amet, consectetuer",
                    score = "24",
                    isMe = false,
                    finishedIconResourceId = R.drawable.ic_atletico_mg_escudo
                ),
                ClassificationItemViewModel(
                    classification = "2º",
                    name = "Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo Segundo",
                    score = "23",
                    isMe = true,
                    finishedIconResourceId = R.drawable.ic_cruzeiro_escudo
                ),
                ClassificationItemViewModel(
                    classification = "3º",
                    name = "Terceiro",
                    score = "22",
                    isMe = false,
                    finishedIconResourceId = R.drawable.ic_flamengo_escudo
                ),
            )
        ),
        footerState: State<Any?> = mutableStateOf(null),
        extraState: State<Any?> = mutableStateOf(null),
        dialogState: MutableState<Any?> = mutableStateOf(null),
        exitButtonState: State<ToolbarActionItem?> = mutableStateOf(null),
        toolbarState: State<ToolbarActionItem?> = mutableStateOf(
            ToolbarActionItem(12, "Nome")
        ),
        exitDialogState: State<String?> = mutableStateOf("A partir de xx/xx/xxxx, somente os palpites feitos após a data de criação do bolão serão contabilizados. Regra válida apenas para novos bolões!")
    ) {
        // Holds the snackbar host state that the Scaffold hands to SnackbarHost.
        val scaffoldState = rememberScaffoldState()
        // Tied to this composition, so a leave request still running is cancelled if the layout
        // leaves composition.
        val leaveScope = rememberCoroutineScope()
        // remember keeps the pending item across recompositions but not across activity
        // recreation, so a configuration change closes an open dialog.
        val exitButtonDialogState: MutableState<ToolbarActionItem?> = remember {
            mutableStateOf(null)
        }
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                ExitIcon(exitButtonState, exitButtonDialogState)
                SettingsIcon(toolbarState)
            },
            snackbarHost = { SnackbarHost(it) },
            content = { scaffoldPadding ->

                Box(modifier = Modifier.fillMaxSize()) {

                    // scaffoldPadding keeps the content clear of the top bar.
                    DralelioContent(
                        modifier = Modifier.padding(scaffoldPadding),
                        headerState = headerState,
                        myClassificationState = myClassificationState,
                        classificationsState = classificationsState,
                        footerState = footerState
                    )
                    // The exit icon's item asks whether to leave the pool; leaving takes the user home.
                    exitButtonDialogState.value?.let { item ->
                        ExitDralelioConfirmationDialogLayout(item.name, { exitButtonDialogState.value = null }, {
                            // Of the dialog's three callbacks, the first and last only clear the
                            // state. This one also clears it before the leave request starts, so
                            // the dialog does not stay up while waiting.
                            exitButtonDialogState.value = null
                            leaveScope.launch {
                                // Only a true result opens the home screen and finishes this
                                // activity. On false, the screen stays with the dialog already
                                // closed.
                                if (controller.leave(item.dralelioId).await()) {
                                    settingsPresenter.openHomeScreen(this@DralelioActivity)
                                    finish()
                                }
                            }
                        }, { exitButtonDialogState.value = null })
                    }
                }
            }
        )
        // Keyed on Unit, so it runs once when the layout first enters composition. It loads only
        // if the header still has no value at that point.
        LaunchedEffect(Unit) {
            if (headerState.value == null) {
                loadDralelioFromIntent()
            }
        }
    }

    @Composable
    private fun DralelioContent(
        modifier: Modifier,
        headerState: State<DralelioHeaderViewModel?>,
        myClassificationState: State<MyClassificationViewModel?>,
        classificationsState: State<List<ClassificationItemViewModel>?>,
        footerState: State<Any?>,
    ) {
        // The list items come from dralelioContentLazyList, which is given the three states and
        // this activity. The header, own placement and ranking rows redraw as those states change.
        LazyColumn(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = dralelioContentLazyList(headerState, myClassificationState, classificationsState, this)
        )
    }

    /**
     * Callers must put the slug under this key, since loadDralelioFromIntent reads it from the
     * intent.
     */
    companion object {
        const val DRALELIO_SLUG_EXTRA_KEY = "DRALELIO_SLUG_EXTRA_KEY"
    }
}
