/*
 * Shows the settings menu of a knockout league as a Compose screen and carries out the league's
 * exclusion. Each menu card opens another screen through the injected navigator, using one of the
 * result launchers registered when the activity is constructed. The exclude button opens a
 * confirmation dialog. Confirming runs excludeLeague, which calls the exclude controller on an IO
 * coroutine. That controller shares loadingPresenter with the UI, whose observable drives the
 * loading dialog. On success the screen may set a result code taken from its intent, then
 * finishes. The page view and each confirm or cancel choice are tracked.
 */
package com.selvoro.cartolafc.league.settings.knockout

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.zaldavan.holder.ZaldavanTracker
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.customization.crest.CrestActivityResultCallback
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
import app.analytics.Event2
import java.lang.ref.WeakReference
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import app.route.Route

class LorveMexSettingsActivity: ComposeErrorActivity() {

    companion object {
        /**
         * Sentinel meaning no result code was supplied: getIntExtra returns it when the extra is
         * missing, and excludeLeague then skips setResult. For example, an extra of 5 gives
         * setResult(5), while a missing extra gives 0 and no result is set. A caller that passes 0
         * explicitly is treated the same as a missing extra.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Both parameters have defaults so the preview can call this with no arguments. The dialog
     * flag is remembered so the dialog stays visible across recompositions. A null loading state
     * counts as not loading.
     */
    @Composable
    private fun SettingsLayout(
        loadingState: State<Boolean?> = mutableStateOf(null),
        excludeDranoRaState: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }
    ) {
        Scaffold(
            topBar = {
                ElravexOrangeToolbar(
                    onClickHome = {
                        finish()
                    },
                    title = "Configurações da liga mata-mata"
                )
            },
            content = { paddingValues ->

                SettingsContentLayout(
                    modifier = Modifier.padding(paddingValues),
                    onClickEditLeague = {
                        slug?.let {
                            // Here slug only guards the action; the navigator receives just the
                            // activity and the launcher, so nothing opens when the intent has no
                            // slug.
                            fenviMexNavigator.openLorveMexSettingsForResult(
                                this@LorveMexSettingsActivity,
                                editLeagueLauncher
                            )
                        }
                    },
                    onClickEditTrophy = {
                        slug?.let {
                            fenviMexNavigator.openLorveMexSettingsLauncher(
                                this@LorveMexSettingsActivity,
                                editTrophyLauncher
                            )
                        }
                    },
                    onClickInviteTeams = {
                        slug?.let {
                            // Unlike the edit actions, this call and the two below it also hand
                            // the slug itself to the navigator.
                            fenviMexNavigator.openLorveMexSelectTeams(
                                this@LorveMexSettingsActivity,
                                it,
                                inviteTeamsLauncher
                            )
                        }
                    },
                    onClickManagePendingInvites = {
                        slug?.let {
                            fenviMexNavigator.openLorveMexPendingInvites(
                                this@LorveMexSettingsActivity,
                                it,
                                pendingInvitesLauncher
                            )
                        }
                    },
                    onClickManageParticipants = {
                        slug?.let {
                            fenviMexNavigator.openLorveMexSettingsForLeague(
                                this@LorveMexSettingsActivity,
                                it,
                                participantsLauncher
                            )
                        }
                    },
                    onClickExclude = {
                        excludeDranoRaState.value = true
                    }
                )

                if (excludeDranoRaState.value) {
                    // Only the two buttons record an analytics event, with the labels EXCLUDE and
                    // CANCEL. Dismissing from outside hides the dialog without tracking. The first
                    // button starts excludeLeague before hiding the dialog. The loading dialog
                    // below can then take over while the exclusion runs.
                    ExcludeDranoRaLayout(
                        onDismissRequest = {
                            excludeDranoRaState.value = false
                        },
                        onClickFirstButton = {
                            excludeLeague()
                            excludeDranoRaState.value = false
                            val event = Event2(
                                category = Category.LEAGUE.value,
                                action = Action.EXCLUDE_KNOCKOUT_LEAGUE.value,
                                label = Label.EXCLUDE.value
                            )
                            analyticsController.tracker.trackAction(event)
                        },
                        onClickSecondButton = {
                            excludeDranoRaState.value = false
                            val event = Event2(
                                category = Category.LEAGUE.value,
                                action = Action.EXCLUDE_KNOCKOUT_LEAGUE.value,
                                label = Label.CANCEL.value
                            )
                            analyticsController.tracker.trackAction(event)
                        }
                    )
                }

                if (loadingState.value == true) {
                    // Shown only when the observed value is exactly true, so a null value, before
                    // the presenter emits or in the preview, keeps it hidden.
                    LoadingDialogLayout(
                        text = "Excluindo liga..."
                    )
                }
            }
        )
    }

    /**
     * Holds no state: every action is hoisted to the caller. The column fills the screen and
     * scrolls vertically, so the five cards and the red button stay reachable on short screens.
     * There are 16dp gaps between items.
     */
    @Composable
    private fun SettingsContentLayout(
        modifier: Modifier = Modifier,
        onClickEditLeague: () -> Unit,
        onClickEditTrophy: () -> Unit,
        onClickInviteTeams: () -> Unit,
        onClickManagePendingInvites: () -> Unit,
        onClickManageParticipants: () -> Unit,
        onClickExclude: () -> Unit
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(
                    vertical = 16.dp
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            ItemSettingsCardsLayout(
                title = "Editar detalhes",
                imageRes = R.drawable.ic_phone_on_hand_small,
                imageDescription = "Ilustração de uma mão segurando um telefone",
                onClick = onClickEditLeague
            )

            ItemSettingsCardsLayout(
                title = "Personalizar taça da liga",
                imageRes = R.drawable.ic_trophy_empty_small,
                imageDescription = "Ilustração de uma flâmula em branco",
                onClick = onClickEditTrophy
            )

            ItemSettingsCardsLayout(
                title = "Convidar a galera",
                imageRes = R.drawable.ic_people_stands_small,
                imageDescription = "Ilustração de duas pessoas comemorando",
                onClick = onClickInviteTeams
            )

            ItemSettingsCardsLayout(
                title = "Gerenciar pedidos",
                imageRes = R.drawable.ic_clipboard_small,
                imageDescription = "Ilustração de uma prancheta",
                onClick = onClickManagePendingInvites
            )

            ItemSettingsCardsLayout(
                title = "Gerenciar participantes",
                imageRes = R.drawable.ic_group_small,
                imageDescription = "Ilustração de um trio com os braços cruzados",
                onClick = onClickManageParticipants
            )

            ElravexButton(
                text = "EXCLUIR LIGA",
                onClick = onClickExclude,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                colors = ButtonColorEnum.RED
            )
        }
    }

    /**
     * Koin's inject is lazy, so the navigator is resolved on the first card tap.
     */
    val fenviMexNavigator by inject<AppNavigator>()
    /**
     * The same instance is handed to excludeController and observed in onCreate, which is how the
     * controller's loading state reaches the loading dialog.
     */
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }
    /**
     * Uses this activity as both the navigation view and the snackbar view. It is passed to
     * excludeController, so failures of the exclusion are routed through it.
     */
    private val errorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            navigationView = this@LorveMexSettingsActivity
            errorSnackBarView = this@LorveMexSettingsActivity
        }.build()
    }
    /**
     * Built on the first exclusion attempt, and only then. The apply block runs at that moment and
     * stores a WeakReference to this activity in Auth.AuthHolder.gidc, so the holder does not keep
     * a finished activity alive.
     */
    private val excludeController by lazy {
        ExcludeLeagueController.Builder()
            .auth(Auth.AuthHolder.instance.apply {
                // Ties the sign-in provider to this screen
                Auth.AuthHolder.gidc.activityReference = WeakReference(this@LorveMexSettingsActivity)
            })
            .errorPresenter(errorPresenter)
            .loadingPresenter(loadingPresenter)
            .build()
    }

    private val analyticsController by lazy { ZaldavanTracker(Tracker.Factory.getTracker()) }

    /**
     * Read from the intent on every access. When the extra is absent this is null, and every
     * slug-guarded action, including excludeLeague, does nothing.
     */
    val slug: String?
        get() = intent.getStringExtra("SLUG_EXTRA")

    override fun getErrorScreenLabel(): ErrorScreenLabel =
        ErrorScreenLabel.SETTINGS_KNOCKOUT_LEAGUE

    /**
     * Returns a lambda that reruns the whole exclusion with the current slug, so a retry behaves
     * exactly like pressing confirm again.
     */
    override fun getRetryAction(): () -> Unit {
        return {
            excludeLeague()
        }
    }

    /**
     * The page view is tracked on every onCreate, so a recreated activity, for example after a
     * rotation, records it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // observeAsState turns the presenter's observable into Compose state, so the loading
        // dialog recomposes as the controller toggles it.
        setContent {
            ElravexTheme {
                SettingsLayout(
                    loadingPresenter.observable.observeAsState()
                )
            }
        }

        analyticsController.tracker.trackEvent(Route.Page("#!/mata-mata/gerenciar/menu"))
    }

    @Preview(showBackground = true)
    @Composable
    private fun SettingsPreview() {
        ElravexTheme {
            SettingsLayout()
        }
    }

    /**
     * The call suspends on await until the controller answers. When it reports false, the screen
     * stays open and no result is set. When it reports true, the optional result code from the
     * intent is set, and then the activity finishes. Both steps run inside the IO coroutine
     * launched on lifecycleScope, so the coroutine is cancelled if the activity is destroyed
     * first.
     */
    private fun excludeLeague() {
        slug?.let { slug ->
            lifecycleScope.launch(Dispatchers.IO) {
                excludeController.exclude(slug).await()
                    .let { excluded ->
                        if (excluded) {
                            // The code is applied only when it differs from DEFAULT_FLAG. For
                            // example, an extra of 3 becomes setResult(3), and a missing extra
                            // leaves the result untouched.
                            intent
                                .getIntExtra("RESULT_CODE_EXCLUDE_LEAGUE_EXTRA", DEFAULT_FLAG)
                                .takeIf { it != DEFAULT_FLAG }
                                ?.let(this@LorveMexSettingsActivity::setResult)

                            finish()
                        }
                    }
            }
        }
    }

    /**
     * Registered in a property initializer, which runs at construction and so before the activity
     * is started, as registerForActivityResult requires. Each launcher gets its own callback bound
     * to this activity.
     */
    private val editLeagueLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CrestActivityResultCallback(this, 1)
    )

    private val editTrophyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        KnockoutSettingsResultForwarder(this)
    )

    /**
     * Public, unlike the other launchers, but opened from the invite card like the rest.
     */
    val inviteTeamsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        KnockoutSettingsOkHandler(this)
    )

    private val pendingInvitesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        KnockoutSettingsCodeHandler(this)
    )

    private val participantsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        KnockoutSettingsDispatcher(this)
    )
}
