/*
 * Hosts the settings screen of a round-robin league, identified by the id and slug read from the
 * launching intent. The activity builds the controllers and presenters, registers one result
 * launcher per sub-screen and loads the settings items on creation. SettingsLayout turns the
 * error, loading and participants LiveData into Compose state and draws the error view, the
 * setting cards and the exclusion dialog from them. Card clicks open other screens through
 * leaguePresenter. Confirming the dialog runs excludeLeague. Each click sends a tracking event
 * through trackManageEvent.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import app.horizon.SessionManager
import app.analytics.Event2
import app.fenvimex.LeagueOpenStatusViewModel
import app.route.Route
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.roundrobinleague.league.settings.controller.RoundRobinFenviMexController
import com.selvoro.cartolafc.roundrobinleague.league.settings.controller.exclude.RoundRobinLeagueExcludeController
import com.selvoro.cartolafc.roundrobinleague.league.settings.view.RoundRobinLeagueItemSettingsCardsLayout
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.dialog.ExcludeDranoRaLayout
import com.selvoro.cartolafc.ui.theme.dialog.LoadingDialogLayout
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import app.invite.tracking.InviteTracker

/**
 * Intent extra keys; an absent id is read as -1, and an absent or zero result code means no result
 * is set on exclusion.
 */
private const val ID_EXTRA = "ID_EXTRA"
private const val SLUG_EXTRA = "SLUG_EXTRA"
private const val RESULT_CODE_EXCLUDE_LEAGUE_EXTRA = "RESULT_CODE_EXCLUDE_LEAGUE_EXTRA"

/**
 * Error display and retry come from ComposeErrorActivity, configured by the two overrides at the
 * end of the class.
 */
class RoundRobinFenviMexActivity : ComposeErrorActivity() {

    val leaguePresenter: AppNavigator by inject()
    /**
     * One instance is shared by both controllers, so loading from either request drives the same
     * loading dialogs.
     */
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }
    /**
     * This activity serves as both navigation view and snackbar view. A non-null errorObservable
     * value replaces the settings content in SettingsLayout.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            navigationView = this@RoundRobinFenviMexActivity
            errorSnackBarView = this@RoundRobinFenviMexActivity
        }.build()
    }
    /**
     * Its openState decides whether the participants management card is shown.
     */
    private val participantsManagementStateHolder: LeagueOpenStatusViewModel by lazy {
        LeagueOpenStatusViewModel()
    }
    /**
     * Created on first use, in onCreate when a slug is present. It shares the state holder and
     * both presenters with the UI.
     */
    private val settingsController: RoundRobinFenviMexController by lazy {
        RoundRobinFenviMexController(
            MarketStatusRepository.getInstance(),
            MyRoundRobinLeaguesRepository.Factory().apply {
                // Binds the Globo ID connection to this activity before the repository is built
                provider = Auth.AuthHolder.instance.also { Auth.AuthHolder.gidc.activity = WeakReference(this@RoundRobinFenviMexActivity) }
            }.create(),
            participantsManagementStateHolder,
            loadingPresenter,
            errorPresenter
        )
    }
    /**
     * Builds its own repository, separate from settingsController's. It is first touched when
     * exclusion is confirmed.
     */
    val excludeController: RoundRobinLeagueExcludeController by lazy {
        RoundRobinLeagueExcludeController(
            MyRoundRobinLeaguesRepository.Factory().apply {
                provider = Auth.AuthHolder.instance.also { Auth.AuthHolder.gidc.activity = WeakReference(this@RoundRobinFenviMexActivity) }
            }.create(),
            errorPresenter,
            loadingPresenter
        )
    }

    /**
     * Supplies the tracker and repository that trackManageEvent reports to. Its session manager is
     * built on the application context.
     */
    val analyticsController: InviteTracker by lazy {
        val builder = SessionManager.SessionManagerBuilder().apply { context = applicationContext }
        InviteTracker(Tracker.Factory.getTracker(), builder.build())
    }

    /**
     * Launchers are created as field initializers because registerForActivityResult must run
     * before the activity reaches STARTED. Each callback receives this activity.
     */
    val editLeagueLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ForwardResultCallback(this))

    val editTrophyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), CloseOnOkCallback(this))

    val inviteTeamsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ExitOnOkCallback(this))

    val manageParticipantsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), DismissOnOkCallback(this))

    /**
     * -1 marks a missing id, so a real id of -1 also yields null. For example, no ID_EXTRA gives
     * -1 and then null, while 42 gives 42.
     */
    fun getLeagueId(): Int? {
        val leagueId = intent.getIntExtra(ID_EXTRA, -1)
        return if (leagueId == -1) null else leagueId
    }

    /**
     * Null when the extra is absent; every navigation and request below is skipped in that case.
     */
    fun getSlug(): String? = intent.getStringExtra(SLUG_EXTRA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three LiveData sources are collected as Compose state, so the layout recomposes on
        // each emission.
        setContent {
            ElravexTheme {
                SettingsLayout(
                    this,
                    errorState = errorPresenter.errorObservable.observeAsState(),
                    loadingState = loadingPresenter.observable.observeAsState(),
                    participantsManagementState = participantsManagementStateHolder.openState.observeAsState()
                )
            }
        }
        // Without a slug nothing is fetched, and the screen keeps its initial state.
        getSlug()?.let {
            settingsController.fetchItems(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from any launched sub-screen, so the route can
        // be sent many times per visit.
        analyticsController.tracker.trackEvent(Route.FirstRoute("#!/pontos-corridos/gerenciar/menu"))
    }

    /**
     * Identifies this screen to the inherited error handling.
     */
    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.SETTINGS_ROUND_ROBIN_LEAGUE

    /**
     * Retry reloads the settings items, whichever request produced the shown error.
     */
    override fun getRetryAction(): () -> Unit = {
        getSlug()?.let {
            // The error view covers the settings until it is cleared.
            errorPresenter.hideError()
            settingsController.fetchItems(it)
        }
    }
}

/**
 * Reports one management action twice. It goes once to the tracker as an Event2 and once to the
 * repository with the same category, action, id and label. The repository takes the id before the
 * label.
 */
private fun trackManageEvent(
    activity: RoundRobinFenviMexActivity,
    id: Int,
    action: Action,
    label: Label
) {
    val analytics = activity.analyticsController
    analytics.tracker.trackAction(
        Event2.Builder().apply {
            category = Category.ROUND_ROBIN_LEAGUE.value
            this.action = action.value
            this.label = label.value
            value = id
        }.build()
    )
    analytics.repository.trackEvent(
        Category.ROUND_ROBIN_LEAGUE.value,
        action.value,
        id,
        label.value
    )
}

/**
 * Exclusion runs on an IO coroutine in the activity's lifecycleScope, so it is cancelled when the
 * activity is destroyed. The tracking call below runs at once, before the request completes and
 * whether or not it succeeds.
 */
private fun excludeLeague(activity: RoundRobinFenviMexActivity) {
    // The request needs a slug. The tracking below needs only the id, so each can run without the
    // other.
    activity.getSlug()?.let {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // await suspends this IO coroutine until the exclude request answers with a boolean.
            val result = activity.excludeController.exclude(it).await()
            if (result) {
                // When the request succeeds, the activity finishes, passing on the caller's result
                // code only if it is non-zero. For example, 0 sets no result and 5 calls
                // setResult(5). When it returns false, the screen stays open.
                activity.intent.getIntExtra(RESULT_CODE_EXCLUDE_LEAGUE_EXTRA, 0)
                    .takeIf { resultCode -> resultCode != 0 }
                    ?.let { code -> activity.setResult(code) }
                activity.finish()
            }
        }
    }
    activity.getLeagueId()?.let {
        trackManageEvent(activity, it, Action.MANAGE, Label.EXCLUDE_LEAGUE)
    }
}

/**
 * Every state parameter has a default, so the preview can call it with only the activity. The
 * dialog visibility state is owned here through remember.
 */
@Composable
internal fun SettingsLayout(
    activity: RoundRobinFenviMexActivity,
    errorState: State<ErrorViewModel?> = mutableStateOf(null),
    loadingState: State<Boolean?> = remember { mutableStateOf(true) },
    participantsManagementState: State<Boolean?> = remember { mutableStateOf(true) },
    excludeDranoRaState: MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    Scaffold(
        topBar = {
            ElravexOrangeToolbar(
                title = "Configurações da liga de pontos corridos",
                onClickHome = { activity.finish() }
            )
        },
    ) { padding ->
        errorState.value?.let {
            activity.Error(it)
        } ?: run {
            SettingsContentLayout(
                modifier = Modifier.padding(padding),
                participantsManagementState = participantsManagementState,
                onClickEditLeague = {
                    activity.getLeagueId()?.let {
                        activity.getSlug()?.let { slug ->
                            activity.leaguePresenter.openRoundRobinLeagueEdition(
                                it,
                                activity,
                                activity.editLeagueLauncher,
                                slug
                            )
                        }
                        trackManageEvent(activity, it, Action.MANAGE, Label.LEAGUE_DETAILS)
                    }
                },
                onClickEditTrophy = {
                    activity.getLeagueId()?.let {
                        activity.getSlug()?.let { slug ->
                            activity.leaguePresenter.openComposeErrorForResult(
                                it,
                                activity,
                                activity.editTrophyLauncher,
                                slug
                            )
                        }
                        trackManageEvent(activity, it, Action.MANAGE, Label.TROPHY_EDITION)
                    }
                },
                onClickInviteTeams = {
                    activity.getSlug()?.let { slug ->
                        activity.leaguePresenter.openActivityWithIntentLauncher(
                            activity,
                            slug,
                            activity.inviteTeamsLauncher
                        )
                    }
                    activity.getLeagueId()?.let {
                        trackManageEvent(activity, it, Action.MANAGE, Label.INVITE_PEOPLE)
                    }
                },
                onClickManageParticipants = {
                    activity.getSlug()?.let { slug ->
                        activity.leaguePresenter.openRoundRobinFenviMexForResult(
                            activity,
                            slug,
                            activity.manageParticipantsLauncher
                        )
                    }
                    activity.getLeagueId()?.let {
                        trackManageEvent(
                            activity,
                            it,
                            Action.MANAGE,
                            Label.MANAGE_PARTICIPANTS
                        )
                    }
                },
                onClickExclude = {
                    excludeDranoRaState.value = true
                }
            )
            // != false also covers null, the value observeAsState holds before the presenter first
            // emits. The dialog therefore shows from launch until false arrives.
            if (loadingState.value != false) {
                LoadingDialogLayout(text = "Carregando...")
            }
        }

        // The dialog closes on every button and on dismiss. The confirm button starts the
        // exclusion before hiding the dialog and tracking.
        if (excludeDranoRaState.value) {
            ExcludeDranoRaLayout(
                onDismissRequest = {
                    excludeDranoRaState.value = false
                },
                onClickFirstButton = {
                    excludeLeague(activity)
                    excludeDranoRaState.value = false
                    activity.getLeagueId()?.let {
                        trackManageEvent(activity, it, Action.EXCLUDE, Label.EXCLUSION_MODAL)
                    }
                },
                onClickSecondButton = {
                    excludeDranoRaState.value = false
                    activity.getLeagueId()?.let {
                        trackManageEvent(activity, it, Action.KEEP, Label.EXCLUSION_MODAL)
                    }
                }
            )
        }

        // Only an explicit true shows this dialog. A true value satisfies the check above as well.
        if (loadingState.value == true) {
            LoadingDialogLayout(text = "Excluindo liga...")
        }
    }
}

@Composable
private fun SettingsContentLayout(
    modifier: Modifier,
    participantsManagementState: State<Boolean?>,
    onClickEditLeague: () -> Unit,
    onClickEditTrophy: () -> Unit,
    onClickInviteTeams: () -> Unit,
    onClickManageParticipants: () -> Unit,
    onClickExclude: () -> Unit,
) {
    // The scrolling column lets the cards and the button fit on small screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        RoundRobinLeagueItemSettingsCardsLayout(
            title = "Editar detalhes",
            imageRes = R.drawable.ic_item_settings_edit_league,
            imageDescription = "Ilustração de uma mão segurando um telefone",
            onClick = onClickEditLeague
        )
        RoundRobinLeagueItemSettingsCardsLayout(
            title = "Personalizar troféu",
            imageRes = R.drawable.ic_item_settings_edit_trophy,
            imageDescription = "Ilustração de um troféu em branco",
            onClick = onClickEditTrophy
        )
        RoundRobinLeagueItemSettingsCardsLayout(
            title = "Convidar a galera",
            imageRes = R.drawable.ic_item_settings_invite_teams,
            imageDescription = "Ilustração de duas pessoas comemorando",
            onClick = onClickInviteTeams
        )
        // The card is hidden only for null. false is non-null, so it still shows the card.
        participantsManagementState.value?.let {
            RoundRobinLeagueItemSettingsCardsLayout(
            title = "Gerenciar participantes",
            imageRes = R.drawable.ic_item_settings_manage_participants,
            imageDescription = "Ilustração de um trio com os braços cruzados",
            onClick = onClickManageParticipants
        )
        }

        // The button only opens the confirmation dialog. The exclusion itself starts from that
        // dialog.
        ElravexButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = onClickExclude,
            text = "EXCLUIR LIGA",
            colors = ButtonColorEnum.RED
        )
    }
}
