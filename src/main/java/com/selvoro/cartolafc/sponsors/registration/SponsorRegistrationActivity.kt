package com.selvoro.cartolafc.sponsors.registration

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.error2.ErrorPresenter
import app.json.types.ListJsonAdapter as SponsorsListJsonAdapter
import app.sponsors.SponsorsRegistrationStore
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserCheckerImpl
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import app.error.ErrorViewModel
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorRegistrationController
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorsRegistrationSubmitter
import com.selvoro.cartolafc.sponsors.registration.view.SponsorRegistrationLayout
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.service.SponsorsServiceImpl
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.dialog.AgeOfMajorityDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.BrasaVikParticipateDialogLayout
import com.selvoro.core.AppInfoProvider
import editorial.Editorial
import home.viewmodel.AppNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ui.progress.VisibilityControllerImpl
import java.lang.ref.WeakReference

/**
 * Sponsor registration: the user picks a chest and an arm sponsor for the team's shirt. Errors
 * shown by ComposeErrorActivity retry through getRetryAction, which repeats the initial load.
 */
class SponsorRegistrationActivity : ComposeErrorActivity() {

    override fun getErrorScreenLabel(): ErrorScreenLabel =
        ErrorScreenLabel.SPONSOR_REGISTRATION

    /**
     * Uses the same EDITION fallback as onCreate, so a retry reloads with the action type the
     * screen was opened with.
     */
    override fun getRetryAction(): () -> Unit = { controller.fetchItems(actionType ?: ActionType.EDITION) }

    /**
     * Built on first access, from fetchItems in onCreate or a later click. The controller shares
     * the activity's own lazily created presenters, and every repository takes the same auth
     * instance.
     */
    internal val controller by lazy {
        val authInstance = Auth.AuthHolder.instance
        // This is reassigned whenever the controller is first built, so the most recently created
        // instance of this screen is the one the login flow holds, weakly.
        Auth.AuthHolder.gidc.activity = WeakReference(this@SponsorRegistrationActivity)

        val sponsorsRepository = SponsorsRepositoryImpl(
            SponsorsServiceImpl(ElravexAPI.sponsorsServiceAPI),
            CacheFlow.Builder<List<Editorial>>().apply {
                datePicker = CacheClock
                // checkNotNull throws IllegalStateException with this message when
                // AppDatabase.instance is null, so the screen cannot open before the Application
                // has set up the database.
                repository = CacheStorageAdapter(
                    checkNotNull(AppDatabase.instance) {
                        "Must initialize AppDatabase on Application"
                    }.teamDao(),
                )
                @Suppress("UNCHECKED_CAST")
                serializer = SponsorsListJsonAdapter.instance as JsonCache<List<Editorial>>
            }.build(),
        )

        val teamRepository = TeamRepository.Builder().apply {
            auth = authInstance
        }.build()

        val lineUpRepository = LineUpRepository.Factory().apply {
            provider = authInstance
        }.create()

        val regulationRepository = RegulationRepository.RegulationRepositoryFactory().apply {
            auth = authInstance
        }.create()

        // Arguments are positional, so their order must match the controller's constructor.
        SponsorRegistrationController(
            loadingPresenter,
            sponsorsRepository,
            sponsorRegistrationPresenter,
            errorPresenter,
            teamRepository,
            lineUpRepository,
            registrationService,
            UnderAgedUserCheckerImpl(authInstance),
            authInstance,
            regulationRepository,
        )
    }

    private val registrationService: SponsorsRegistrationSubmitter by inject()

    internal val loadingPresenter by lazy {
        VisibilityControllerImpl()
    }

    internal val errorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            navigationView = this@SponsorRegistrationActivity
            errorSnackBarView = this@SponsorRegistrationActivity
        }.build()
    }

    internal val sponsorRegistrationPresenter by lazy {
        SponsorsRegistrationStore()
    }

    /**
     * Resolved from Koin on first use.
     */
    internal val navigator: AppNavigator by inject()

    internal val appInfoProvider: AppInfoProvider by inject()

    /**
     * Read from the intent on every access. The value is null when the extra is absent or not an
     * ActionType; callers fall back to EDITION.
     */
    internal val actionType: ActionType?
        get() {
            val intent = intent
            val extraActionType: ActionType?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializableExtra overload exists only from API 33. Older levels
                // use the deprecated untyped call, where as? turns a mismatched value into null
                // instead of throwing.
                extraActionType = intent.getSerializableExtra("ACTION_TYPE_KEY", ActionType::class.java)
            } else {
                @Suppress("DEPRECATION")
                extraActionType = intent.getSerializableExtra("ACTION_TYPE_KEY") as? ActionType
            }
            return extraActionType
        }

    /**
     * With Main.immediate, a launch from the main thread starts at once, so saving begins before
     * the click handler returns.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main.immediate)
    }

    /**
     * An error replaces everything else. Otherwise it emits, in order, the chest, arm and
     * prized-league dialogs, then the sponsor list, then the loading indicator.
     */
    @Composable
    internal fun SponsorRegistrationActivityLayout(
        errorState: State<ErrorViewModel?>,
        loadingState: State<Boolean?>,
        sponsorsState: State<List<SponsorViewModel>?>,
        selectedChestSponsorIdState: MutableState<Int?>,
        selectedArmSponsorIdState: MutableState<Int?>,
        scaffoldState: ScaffoldState,
        onClickRegulation: (String) -> Unit,
        onClickHome: () -> Unit,
        ageOfMajorityChestState: MutableState<SponsorViewModel?>,
        ageOfMajorityArmState: MutableState<SponsorViewModel?>,
        showStepAnimation: Boolean,
        prizedSponsorLeagueParticipationDialogState: MutableState<SponsorViewModel?>,
    ) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { ElravexOrangeToolbar(onClickHome = onClickHome, title = "Patrocinadores") },
            snackbarHost = snackbarHost,
        ) { paddingValues ->
            val errorViewModel = errorState.value
            if (errorViewModel != null) {
                Error(errorViewModel)
            } else {
                // The chest and arm dialogs are independent, so if both states are set, both dialogs
                // are emitted. Only confirm selects the sponsor; dismiss and cancel just close.
                ageOfMajorityChestState.value?.let { sponsor ->
                    AgeOfMajorityDialogLayout(
                        sponsor.imageURL,
                        sponsor.imageContentDescription,
                        { ageOfMajorityChestState.value = null },
                        {
                            selectedChestSponsorIdState.value = sponsor.sponsorId
                            ageOfMajorityChestState.value = null
                        },
                        { ageOfMajorityChestState.value = null },
                    )
                }
                ageOfMajorityArmState.value?.let { sponsor ->
                    AgeOfMajorityDialogLayout(
                        sponsor.imageURL,
                        sponsor.imageContentDescription,
                        { ageOfMajorityArmState.value = null },
                        {
                            selectedArmSponsorIdState.value = sponsor.sponsorId
                            ageOfMajorityArmState.value = null
                        },
                        { ageOfMajorityArmState.value = null },
                    )
                }
                prizedSponsorLeagueParticipationDialogState.value?.let { sponsor ->
                    sponsor.prizedSponsorParticipation?.let { participation ->
                        BrasaVikParticipateDialogLayout(
                            participation,
                            { prizedSponsorLeagueParticipationDialogState.value = null },
                            // The regulation link is the one of the sponsor held by the dialog.
                            { onClickRegulation(sponsor.regulationURL.orEmpty()) },
                            {
                                // Sponsors are looked up at click time; an id not in the list gives null.
                                val sponsors = sponsorsState.value.orEmpty()
                                onClickSaveSponsorsButton(
                                    sponsors.firstOrNull { it.sponsorId == selectedChestSponsorIdState.value },
                                    sponsors.firstOrNull { it.sponsorId == selectedArmSponsorIdState.value },
                                    prizedSponsorLeagueParticipationDialogState,
                                )
                            },
                            { prizedSponsorLeagueParticipationDialogState.value = null },
                        )
                    }
                }
                sponsorsState.value?.let { list ->
                    // The save button is enabled only when both a chest and an arm sponsor are chosen.
                    SponsorRegistrationLayout(
                        modifier = Modifier.padding(paddingValues),
                        sponsors = list,
                        selectedChestSponsorId = selectedChestSponsorIdState.value,
                        selectedArmSponsorId = selectedArmSponsorIdState.value,
                        onClickRegulation = onClickRegulation,
                        onClickChestSponsor = { sponsor ->
                            selectSponsor(sponsor, selectedChestSponsorIdState, ageOfMajorityChestState)
                        },
                        onClickArmSponsor = { sponsor ->
                            selectSponsor(sponsor, selectedArmSponsorIdState, ageOfMajorityArmState)
                        },
                        onClickButton = {
                            onClickSaveSponsorsButton(
                                list.firstOrNull { it.sponsorId == selectedChestSponsorIdState.value },
                                list.firstOrNull { it.sponsorId == selectedArmSponsorIdState.value },
                                prizedSponsorLeagueParticipationDialogState,
                            )
                        },
                        enabled = selectedChestSponsorIdState.value != null && selectedArmSponsorIdState.value != null,
                        showStepAnimation = showStepAnimation,
                    )
                }
                // A null loading value counts as not loading. The indicator is emitted last.
                if (loadingState.value == true) {
                    Loading()
                }
            }
        }
    }

    /**
     * A tap on the selected sponsor clears the slot. Another sponsor is selected at once, unless it
     * asks for the age confirmation first.
     */
    private fun selectSponsor(
        sponsor: SponsorViewModel,
        selectedIdState: MutableState<Int?>,
        ageOfMajorityState: MutableState<SponsorViewModel?>,
    ) {
        val currentId = selectedIdState.value
        if (currentId == null || sponsor.sponsorId != currentId) {
            if (sponsor.showMajorityDialog) {
                ageOfMajorityState.value = sponsor
            } else {
                selectedIdState.value = sponsor.sponsorId
            }
        } else {
            selectedIdState.value = null
        }
    }

    /**
     * Does nothing unless both sponsor slots are filled. A sponsor of a prized league first opens
     * the participation dialog; its confirmation comes back here with the dialog still open, and
     * the regulation is accepted before saving. The team comes from the intent; if it is absent or
     * of another type it is null and only the sponsor ids are saved.
     */
    internal fun onClickSaveSponsorsButton(
        chestSponsor: SponsorViewModel?,
        armSponsor: SponsorViewModel?,
        prizedSponsorLeagueParticipationDialogState: MutableState<SponsorViewModel?>,
    ) {
        val chest = chestSponsor ?: return
        val arm = armSponsor ?: return
        val prizedSponsor = listOf(chest, arm).firstOrNull { it.prizedSponsorParticipation != null }
        val dialogSponsor = prizedSponsorLeagueParticipationDialogState.value
        if (prizedSponsor != null && dialogSponsor == null) {
            prizedSponsorLeagueParticipationDialogState.value = prizedSponsor
            return
        }
        prizedSponsorLeagueParticipationDialogState.value = null
        val team: Team? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("TEAM_KEY", Team::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("TEAM_KEY") as? Team
        }
        // Only the shirt's two sponsor ids change; every other team and shirt field is copied.
        val updatedTeam = team?.copy(
            shirt = team.shirt.copy(sponsorIdChest = chest.sponsorId, sponsorIdArm = arm.sponsorId),
        )
        scope.launch {
            val serviceId = dialogSponsor?.prizedSponsorParticipation?.serviceId
            if (dialogSponsor != null && !controller.completeRegistrationAndAcceptRegulation(serviceId).await()) {
                return@launch
            }
            saveSponsors(updatedTeam, chest, arm)
        }
    }

    /**
     * Creation and reactivation save the whole team and then open the home screen; edition sends
     * only the two sponsor ids. On a false result the screen stays open.
     */
    private suspend fun saveSponsors(team: Team?, chestSponsor: SponsorViewModel, armSponsor: SponsorViewModel) {
        val saved = when (actionType ?: ActionType.EDITION) {
            ActionType.CREATION -> controller.create(team).await()
            ActionType.REACTIVATION -> controller.reactivate(team).await()
            ActionType.EDITION -> controller.edit(chestSponsor.sponsorId, armSponsor.sponsorId).await()
        }
        if (!saved) return
        if (actionType != ActionType.EDITION && actionType != null) {
            if (appInfoProvider.isBeta()) navigator.openActivitySecondary(this) else navigator.openActivityPrimary(this)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Composable
    internal fun Loading() {
        // Fills the whole content area so the spinner sits centered where the list would be.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ElravexTheme {
                val scaffoldState = rememberScaffoldState()
                val failure = sponsorRegistrationPresenter.messageLive.observeAsState()
                // Each new failure message is shown once, as a long snackbar.
                LaunchedEffect(failure.value) {
                    failure.value?.let {
                        scaffoldState.snackbarHostState.showSnackbar(it, duration = SnackbarDuration.Long)
                    }
                }
                // updateRange stores the team's current chest and arm sponsor ids.
                val chestId = sponsorRegistrationPresenter.progressLive.observeAsState()
                val armId = sponsorRegistrationPresenter.countLive.observeAsState()
                SponsorRegistrationActivityLayout(
                    errorState = errorPresenter.errorObservable.observeAsState(),
                    loadingState = loadingPresenter.observable.observeAsState(),
                    sponsorsState = sponsorRegistrationPresenter.itemsLive.observeAsState(),
                    selectedChestSponsorIdState = remember(chestId.value) { mutableStateOf(chestId.value) },
                    selectedArmSponsorIdState = remember(armId.value) { mutableStateOf(armId.value) },
                    scaffoldState = scaffoldState,
                    onClickRegulation = { url -> navigator.openContextWithUrl(this, url) },
                    onClickHome = { onBackPressed() },
                    ageOfMajorityChestState = remember { mutableStateOf(null) },
                    ageOfMajorityArmState = remember { mutableStateOf(null) },
                    // The step animation belongs to the creation flow.
                    showStepAnimation = actionType == ActionType.CREATION,
                    prizedSponsorLeagueParticipationDialogState = remember { mutableStateOf(null) },
                )
            }
        }
        // Runs after setContent, so the layout is in place before the controller starts reporting
        // loading, results or errors.
        controller.fetchItems(actionType ?: ActionType.EDITION)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
