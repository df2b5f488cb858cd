/*
 * An Android activity that shows a Compose menu of classic-league settings, keyed by the slug read
 * from its intent. Each settings card opens another screen through AppNavigator, using its own
 * result launcher. The red button opens a confirmation dialog, and confirming it launches
 * excludeLeague on an IO coroutine. The loading dialog follows loadingPresenter's observable, the
 * same presenter handed to excludeController. After a successful deletion the activity sets an
 * optional result code and finishes, and the error screen's retry action runs the same deletion
 * again.
 */
package com.selvoro.cartolafc.league.settings.classic

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.analytics.Event2
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.auth.Auth.AuthHolder
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.league.settings.controller.exclude.ExcludeLeagueController
import com.selvoro.cartolafc.league.settings.view.ItemSettingsCardsLayout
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
import androidx.activity.result.contract.ActivityResultContracts
import app.error2.ErrorPresenter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import app.route.Route
import app.tracking7.TrackerHolder
import java.lang.ref.WeakReference

/**
 * É a tela principal de opções de configurações de liga clássica, contendo a opção “excluir liga”.
 */
class LordeTiaSettingsActivity : ComposeErrorActivity() {

    /**
     * [AppNavigator] para o roteamento de telas.
     */
    val navigator: AppNavigator by inject()

    /**
     * [VisibilityController] para o loading.
     */
    private val loadingPresenter: VisibilityController by lazy {
        // Being lazy, this is one instance: the same object goes to excludeController and is
        // observed in onCreate, which ties the loading dialog to the deletion.
        VisibilityControllerImpl()
    }

    /**
     * [ErrorPresenter] para apresentação da mensagem de erro.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            // The activity fills both views of the presenter, so errors are routed back to this
            // screen.
            navigationView = this@LordeTiaSettingsActivity
            errorSnackBarView = this@LordeTiaSettingsActivity
        }.build()
    }

    /**
     * [ExcludeLeagueController] para exclusão da liga clássica.
     */
    private val excludeController: ExcludeLeagueController by lazy {
        // Because of the lazy delegate, this block first runs in excludeLeague, on the IO
        // coroutine, not at creation; the weak reference lets the activity be collected after it
        // finishes.
        val auth = AuthHolder.instance
        // Associa esta activity ao provedor de login.
        AuthHolder.gidc.activityReference = WeakReference(this)
        ExcludeLeagueController.Builder()
            .auth(auth)
            .errorPresenter(errorPresenter)
            .loadingPresenter(loadingPresenter)
            .build()
    }

    /**
     * [TrackerHolder] para o rastreamento de eventos e ações.
     */
    private val analyticsController: TrackerHolder by lazy {
        TrackerHolder(Tracker.Factory.getTracker())
    }

    /**
     * Read from the intent on every access; if the extra is absent this is null, and then every
     * navigation callback and the deletion do nothing.
     */
    val slug: String?
        get() = intent.getStringExtra("SLUG_EXTRA")

    /**
     * Registration happens in property initializers, during construction, which satisfies the rule
     * that launchers are registered before the activity is started; each launcher has its own
     * result callback built on this activity.
     */
    private val editLeagueLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClassicSettingsResultForwarder(this))
    private val editZaldavanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClassicSettingsOkHandler(this))
    val inviteTeamsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClassicSettingsOkHandler(this))
    private val pendingInvitesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClassicSettingsCodeHandler(this))
    private val participantsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClassicSettingsDispatcher(this))

    /**
     * The composables take the activity as a parameter instead of capturing it, so they reach its
     * launchers, navigator and coroutine scope through that argument.
     */
    companion object {
        /**
         * Valor padrão dos campos numéricos.
         */
        const val ZERO = 0

        // loadingState defaults to a state holding true, so a caller that omits it, such as
        // DefaultPreview, shows the loading dialog at once; onCreate passes the presenter's
        // observed LiveData instead.
        @Composable
        internal fun SettingsLayout(
            activity: LordeTiaSettingsActivity,
            loadingState: State<Boolean?> = remember {
                mutableStateOf(true)
            },
            excludeDranoRaState: MutableState<Boolean> = remember {
                mutableStateOf(false)
            },
        ) {
            Scaffold(
                topBar = {
                    ElravexOrangeToolbar(
                        onClickHome = { activity.finish() },
                        title = "Configurações da liga clássica",
                    )
                },
            ) {
                // Each card callback unwraps slug and passes it, together with the activity and
                // the matching launcher, to a different AppNavigator method.
                SettingsContentLayout(
                    modifier = Modifier.padding(it),
                    onClickEditLeague = {
                        activity.slug?.let {
                            activity.navigator.openLordeTiaSettingsForResult(
                                activity,
                                activity.editLeagueLauncher,
                                it,
                            )
                        }
                    },
                    onClickEditZaldavan = {
                        activity.slug?.let {
                            activity.navigator.openLordeTiaSettingsForLeague(
                                activity,
                                it,
                                activity.editZaldavanLauncher,
                            )
                        }
                    },
                    onClickInviteTeams = {
                        activity.slug?.let {
                            activity.navigator.openLordeTiaSettingsSelectTeams(
                                activity,
                                it,
                                activity.inviteTeamsLauncher,
                            )
                        }
                    },
                    onClickManagePendingInvites = {
                        activity.slug?.let {
                            activity.navigator.openLordeTiaSettingsLauncher(
                                activity,
                                it,
                                activity.pendingInvitesLauncher,
                            )
                        }
                    },
                    onClickManageParticipants = {
                        activity.slug?.let {
                            activity.navigator.openLordeTiaSettingsForName(
                                activity,
                                it,
                                activity.participantsLauncher,
                            )
                        }
                    },
                    onClickExclude = remember(excludeDranoRaState) {
                        { excludeDranoRaState.value = true }
                    },
                )
                // The dialog stays visible while this flag is true; keying the remembered lambdas
                // on the state object keeps them stable across recompositions.
                if (excludeDranoRaState.value) {
                    // Confirming starts the deletion in the background, closes the dialog right
                    // away and tracks an EXCLUDE action. Dismissing tracks CANCEL. The second
                    // button only clears the flag and tracks nothing.
                    ExcludeDranoRaLayout(
                        onClickSecondButton = remember(excludeDranoRaState) {
                            { excludeDranoRaState.value = false }
                        },
                        onClickFirstButton = {
                            activity.slug?.let { slug ->
                                activity.lifecycleScope
                                    .launch(Dispatchers.IO) { activity.excludeLeague(slug) }
                            }
                            excludeDranoRaState.value = false
                            activity.analyticsController.tracker.trackAction(
                                Event2(
                                    category = Category.LEAGUE.value,
                                    action = Action.EXCLUDE_CLASSIC_LEAGUE.value,
                                    label = Label.EXCLUDE.value,
                                ),
                            )
                        },
                        onDismissRequest = {
                            excludeDranoRaState.value = false
                            activity.analyticsController.tracker.trackAction(
                                Event2(
                                    category = Category.LEAGUE.value,
                                    action = Action.EXCLUDE_CLASSIC_LEAGUE.value,
                                    label = Label.CANCEL.value,
                                ),
                            )
                        },
                    )
                }
                // Compared with true because the observed state is null until the LiveData emits,
                // and null must leave the dialog hidden.
                if (loadingState.value == true) {
                    LoadingDialogLayout(
                        text = "Excluindo liga...",
                    )
                }
            }
        }

        @Composable
        internal fun SettingsContentLayout(
            modifier: Modifier,
            onClickEditLeague: () -> Unit,
            onClickEditZaldavan: () -> Unit,
            onClickInviteTeams: () -> Unit,
            onClickManagePendingInvites: () -> Unit,
            onClickManageParticipants: () -> Unit,
            onClickExclude: () -> Unit,
        ) {
            // A full-size column that scrolls vertically, with 16dp between cards and 16dp of
            // vertical padding, so the cards stay reachable on short screens.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                ItemSettingsCardsLayout(
                    title = "Editar detalhes",
                    imageRes = R.drawable.ic_editor_smartphone,
                    imageDescription = "Ilustração de uma mão segurando um telefone",
                    onClick = onClickEditLeague,
                )
                ItemSettingsCardsLayout(
                    title = "Personalizar flâmula",
                    imageRes = R.drawable.ic_elravex_white_flame,
                    imageDescription = "Ilustração de uma flâmula em branco",
                    onClick = onClickEditZaldavan,
                )
                ItemSettingsCardsLayout(
                    title = "Convidar a galera",
                    imageRes = R.drawable.ic_invite_friends,
                    imageDescription = "Ilustração de duas pessoas comemorando",
                    onClick = onClickInviteTeams,
                )
                ItemSettingsCardsLayout(
                    title = "Gerenciar pedidos",
                    imageRes = R.drawable.ic_card_checklist,
                    imageDescription = "Ilustração de uma prancheta",
                    onClick = onClickManagePendingInvites,
                )
                ItemSettingsCardsLayout(
                    title = "Gerenciar participantes",
                    imageRes = R.drawable.ic_away_from_home,
                    imageDescription = "Ilustração de um trio com os braços cruzados",
                    onClick = onClickManageParticipants,
                )
                // The delete button only raises the dialog flag through onClickExclude; nothing is
                // deleted until the dialog is confirmed.
                ElravexButton(
                    text = "EXCLUIR LIGA",
                    onClick = onClickExclude,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    colors = ButtonColorEnum.RED,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content observes the presenter's LiveData, so loading updates recompose the screen.
        setContent {
            ElravexTheme {
                SettingsLayout(
                    activity = this,
                    loadingState = loadingPresenter.observable.observeAsState(),
                )
            }
        }
        // The page view is tracked on every onCreate, including when the activity is recreated.
        analyticsController.tracker.trackEvent(Route.Page("#!/classica/gerenciar/menu"))
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel =
        ErrorScreenLabel.SETTINGS_CLASSIC_LEAGUE

    /**
     * Retry repeats the deletion with the current slug, on the same IO dispatcher as the dialog's
     * confirm button.
     */
    override fun getRetryAction(): () -> Unit =
        {
            slug?.let { slug ->
                lifecycleScope
                    .launch(Dispatchers.IO) { excludeLeague(slug) }
            }
        }

    /**
     * The result is taken by awaiting the controller's deferred value. On false the screen stays
     * open. On true, for example, an extra of 5 calls setResult(5), while a missing extra reads as
     * ZERO and skips setResult, and the activity then finishes.
     */
    private suspend fun excludeLeague(slug: String) {
        if (excludeController.exclude(slug).await()) {
            intent.getIntExtra("RESULT_CODE_EXCLUDE_LEAGUE_EXTRA", ZERO)
                .also { if (it != ZERO) setResult(it) }
            finish()
        }
    }

    /**
     * The preview passes this activity and relies on SettingsLayout's defaults, so it renders with
     * the loading dialog visible and the delete dialog closed.
     */
    @Preview
    @Composable
    private fun DefaultPreview() {
        ElravexTheme {
            SettingsLayout(
                activity = this,
            )
        }
    }
}
