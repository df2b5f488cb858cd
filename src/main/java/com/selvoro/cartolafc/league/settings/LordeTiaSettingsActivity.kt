/*
 * Shows a league settings screen in Compose: five cards open other league screens for the slug
 * passed in the intent, and a red button deletes the league after a confirmation dialog. Card
 * clicks go through the injected navigator, each with its own result launcher. Deletion runs
 * excludeLeagueSuspend on an IO coroutine, using a lazily built controller that shares the loading
 * and error presenters with this activity. The loading presenter's observable drives the loading
 * dialog, and the error screen's retry hook runs the same deletion again. Without the "SLUG_EXTRA"
 * string, navigation and deletion do nothing.
 */
package com.selvoro.cartolafc.league.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.league.settings.controller.LordeTiaExcludeController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ThemeButton
import com.selvoro.cartolafc.ui.theme.Toolbar
import com.selvoro.cartolafc.ui.theme.dialog.ExcludeLordeTiaDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.LoadingDialogLayout
import com.selvoro.cartolafc.league.settings.view.ItemSettingsCardLayout
import analytics.AnalyticsController
import event.Event
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import navigation.LeagueNavigator
import presenter.ErrorPresenter
import screen.Screen
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference

class LordeTiaSettingsActivity : ComposeErrorActivity() {

    private val navigator: LeagueNavigator by inject()

    /**
     * Shared by the exclude controller and the screen: the controller is handed this instance, and
     * onCreate observes its observable to show or hide the loading dialog.
     */
    private val loadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    /**
     * Passed to the exclude controller. It is built lazily, so it exists only once the controller
     * is first needed.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            context = this@LordeTiaSettingsActivity
            activity = this@LordeTiaSettingsActivity
        }.build()
    }

    /**
     * Built on first access, which normally happens inside excludeLeagueSuspend on an IO thread.
     * The activity reference for the login provider is therefore set only when a deletion is first
     * attempted. The repository gets the same auth instance that was placed on the builder.
     */
    private val excludeController: LordeTiaExcludeController by lazy {
        val builder = LordeTiaExcludeController.Builder()
        val auth = Auth.AuthHolder.instance
        // The login provider needs the activity that is currently in front
        Auth.AuthHolder.gidc.activityReference = WeakReference(this)
        builder.auth = auth
        builder.errorPresenter = errorPresenter
        builder.loadingPresenter = loadingPresenter
        val repositoryBuilder = MyLeaguesRepository.Builder()
        repositoryBuilder.auth = builder.auth
        LordeTiaExcludeController(
            repositoryBuilder.build(),
            builder.errorPresenter,
            builder.loadingPresenter
        )
    }

    /**
     * Used for both the screen view in onCreate and the confirm or cancel events from the delete
     * dialog.
     */
    private val analyticsController: AnalyticsController by lazy {
        AnalyticsController(Tracker.Factory.getInstance())
    }

    /**
     * Launchers are registered as property initializers, so they exist before the activity starts,
     * as registerForActivityResult requires. Each launcher carries its own listener, so each child
     * screen's result goes to the matching handler.
     */
    private val editLeagueLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EditLeagueResultListener(this)
    )

    private val editZaldavanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EditZaldavanResultListener(this)
    )

    private val inviteTeamsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        InviteTeamsResultListener(this)
    )

    private val managePendingInvitesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ManagePendingInvitesResultListener(this)
    )

    private val manageParticipantsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ManageParticipantsResultListener(this)
    )

    /**
     * Fixed label identifying this screen to the error handling in the parent activity.
     */
    override val errorScreenLabel: ErrorScreenLabel?
        get() = ErrorScreenLabel.SETTINGS_CLASSIC_LEAGUE

    /**
     * Retrying from the error screen repeats the deletion with the same slug. With no slug in the
     * intent, the returned lambda does nothing.
     */
    override fun getRetryClickListener(): () -> Unit = {
        getSlug()?.let { safeSlug ->
            lifecycleScope.launch(Dispatchers.IO) {
                excludeLeagueSuspend(safeSlug)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observable starts with no value (null) until the presenter emits. SettingsLayout
        // treats anything other than true as not loading.
        setContent {
            ElravexTheme {
                SettingsLayout(loadingState = loadingPresenter.getObservable().observeAsState())
            }
        }

        // Tracked once per onCreate, so it is tracked again after recreation, such as a rotation.
        analyticsController.tracker.trackScreen(Screen.LordeTiaSettings())
    }

    /**
     * The defaults only serve the preview: loading starts as true there, so the preview shows the
     * loading dialog. excludeDranoRaState controls whether the delete confirmation dialog is
     * shown, and it survives recomposition through remember.
     */
    @Composable
    private fun SettingsLayout(
        loadingState: State<Boolean?> = remember { mutableStateOf(true) },
        excludeDranoRaState: MutableState<Boolean> = remember { mutableStateOf(false) }
    ) {
        Scaffold(
            topBar = {
                Toolbar(
                    onBackClick = { finish() },
                    title = "Configurações da liga"
                )
            },
            content = @Composable { paddingValues: PaddingValues ->

                SettingsContentLayout(
                    modifier = Modifier.padding(paddingValues),
                    onClickEditLeague = { onClickEditLeague() },
                    onClickEditZaldavan = { onClickEditZaldavan() },
                    onClickInviteTeams = { onClickInviteTeams() },
                    onClickManagePendingInvites = { onClickManagePendingInvites() },
                    onClickManageParticipants = { onClickManageParticipants() },
                    onClickExclude = { excludeDranoRaState.value = true }
                )

                // The red button only opens this dialog. The deletion itself waits for the confirm
                // click.
                if (excludeDranoRaState.value) {
                    // Go back closes the dialog without tracking anything. Confirm and cancel both
                    // close it and track an EXCLUDE_CLASSIC_LEAGUE event that differs only in its
                    // label. Confirm closes the dialog and records the event even when no slug
                    // exists and nothing is launched.
                    ExcludeLordeTiaDialogLayout(
                        onGoBackClick = { excludeDranoRaState.value = false },
                        onExcludeClick = {
                            getSlug()?.let { safeSlug ->
                                lifecycleScope.launch(Dispatchers.IO) {
                                    excludeLeagueSuspend(safeSlug)
                                }
                            }

                            excludeDranoRaState.value = false
                            val event = Event.Builder().apply {
                                category(Category.LEAGUE)
                                action(Action.EXCLUDE_CLASSIC_LEAGUE)
                                label(Label.EXCLUDE)
                            }.build()
                            analyticsController.tracker.trackEvent(event)
                        },
                        onCancelClick = {
                            excludeDranoRaState.value = false

                            val event = Event.Builder().apply {
                                category(Category.LEAGUE)
                                action(Action.EXCLUDE_CLASSIC_LEAGUE)
                                label(Label.CANCEL)
                            }.build()
                            analyticsController.tracker.trackEvent(event)
                        }
                    )
                }

                // Compared with true because the observed value may be null before the first
                // emission.
                if (loadingState.value == true) {
                    LoadingDialogLayout(text = "Excluindo liga...")
                }
            }
        )
    }

    /**
     * Lays out the cards and button in a column that scrolls vertically when the screen is shorter
     * than the content, with 16dp between items. All behaviour comes from the callbacks passed in.
     */
    @Composable
    private fun SettingsContentLayout(
        modifier: Modifier,
        onClickEditLeague: () -> Unit,
        onClickEditZaldavan: () -> Unit,
        onClickInviteTeams: () -> Unit,
        onClickManagePendingInvites: () -> Unit,
        onClickManageParticipants: () -> Unit,
        onClickExclude: () -> Unit
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp)
        ) {
            // Each card forwards its click to the matching callback, which opens one league screen
            // through the navigator.
            ItemSettingsCardLayout(
                title = "Editar detalhes",
                icon = R.drawable.ic_smartphone_on_hand,
                contentDescription = "Ilustração de uma mão segurando um telefone",
                onClickCard = onClickEditLeague
            )
            ItemSettingsCardLayout(
                title = "Personalizar flâmula",
                icon = R.drawable.vector_streamer,
                contentDescription = "Ilustração de uma flâmula em branco",
                onClickCard = onClickEditZaldavan
            )
            ItemSettingsCardLayout(
                title = "Convidar a galera",
                icon = R.drawable.ic_duo_celebrating,
                contentDescription = "Ilustração de duas pessoas comemorando",
                onClickCard = onClickInviteTeams
            )
            ItemSettingsCardLayout(
                title = "Gerenciar pedidos",
                icon = R.drawable.ic_clipboard_checklisted,
                contentDescription = "Ilustração de uma prancheta",
                onClickCard = onClickManagePendingInvites
            )
            ItemSettingsCardLayout(
                title = "Gerenciar participantes",
                icon = R.drawable.ic_athlete_group_small,
                contentDescription = "Ilustração de um trio com os braços cruzados",
                onClickCard = onClickManageParticipants
            )
            // This button only raises the confirmation flag in SettingsLayout. It does not delete
            // anything itself.
            ThemeButton(
                text = "EXCLUIR LIGA",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                onClick = onClickExclude,
                buttonColorEnum = ButtonColorEnum.RED
            )
        }
    }

    /**
     * Calls SettingsLayout with its defaults, so the preview never touches the presenters or the
     * intent.
     */
    @Preview
    @Composable
    private fun DefaultPreview() {
        ElravexTheme {
            SettingsLayout()
        }
    }

    /**
     * Each onClick method below follows the same pattern: read the slug, and if present pass it to
     * the navigator with its own launcher. A missing slug makes the click a no-op.
     */
    private fun onClickEditLeague() {
        getSlug()?.let { safeSlug ->
            navigator.editLeague(
                context = this,
                slug = safeSlug,
                launcher = editLeagueLauncher
            )
        }
    }

    private fun onClickEditZaldavan() {
        getSlug()?.let { safeSlug ->
            navigator.editZaldavan(
                context = this,
                slug = safeSlug,
                launcher = editZaldavanLauncher
            )
        }
    }

    private fun onClickInviteTeams() {
        getSlug()?.let { safeSlug ->
            navigator.inviteTeams(
                context = this,
                slug = safeSlug,
                launcher = inviteTeamsLauncher
            )
        }
    }

    private fun onClickManagePendingInvites() {
        getSlug()?.let { safeSlug ->
            navigator.managePendingInvites(
                context = this,
                slug = safeSlug,
                launcher = managePendingInvitesLauncher
            )
        }
    }

    private fun onClickManageParticipants() {
        getSlug()?.let { safeSlug ->
            navigator.manageParticipants(
                context = this,
                slug = safeSlug,
                launcher = manageParticipantsLauncher
            )
        }
    }

    /**
     * Suspends until the controller's deferred result completes. Only a true result leads to a
     * result code and closing the screen. On false the activity stays open, and failure handling
     * is left to the controller's presenters.
     */
    private suspend fun excludeLeagueSuspend(slug: String) {
        val result = excludeController.excludeLeagueAsync(slug).await()

        if (result) {
            // The caller may ask for a specific result code once the league is gone
            val resultCode = intent.getIntExtra(
                "RESULT_CODE_EXCLUDE_LEAGUE_EXTRA",
                0
            )

            if (resultCode != 0) {
                setResult(resultCode)
            }

            finish()
        }
    }

    /**
     * Returns null when the intent has no "SLUG_EXTRA" string. Every caller checks for this and
     * skips its action in that case.
     */
    private fun getSlug(): String? {
        return intent.getStringExtra("SLUG_EXTRA")
    }
}
