/*
 * Shows a Compose form for creating a Dralelio pool and returns the new pool's slug to the caller.
 * onCreate sets up the UI, which observes the championship list, the selected championship and the
 * error message from the state holders, and then asks the controller to load the championships.
 * The user enters a name and an optional description, picks one championship and may make the pool
 * public. The create button calls onClickCreate, which tracks the tap and runs controller.create
 * on an IO coroutine. A non-null slug finishes the activity with RESULT_OK. Errors reach the
 * Scaffold's snackbar through errorStateHolder.
 */
package com.selvoro.cartolafc.dralelio.dralelio.creation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service.ChampionshipServiceImpl
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.view.DralelioChampionshipCreationViewModel
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.view.DralelioChampionshipItemLayout
import com.selvoro.cartolafc.dralelio.dralelio.creation.controller.DralelioCreationController
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexMenuToolbar
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.ElravexTextField
import app.championship.source.ChampionshipRepositoryAdapter
import championshipstate.ChampionshipStateHolder
import app.error2.ErrorPresenter
import app.error3.ErrorReporterImpl
import app.horizon.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import events.TrackingEvent
import sweepstakeanalytics.DralelioAnalyticsController
import java.lang.ref.WeakReference

class DralelioCreationActivity : ComposeErrorActivity() {

    /**
     * Built on first use. The activity itself serves as both the navigation view and the snackbar
     * view, so error handling from the controller is shown on this screen.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            navigationView = this@DralelioCreationActivity
            errorSnackBarView = this@DralelioCreationActivity
        }.build()
    }

    /**
     * Passed to the controller as its loading presenter; the activity does not read it directly.
     */
    private val loadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    /**
     * The controller reports errors here, and its errorLiveData feeds the snackbar in
     * DralelioCreationActivityLayout.
     */
    private val errorStateHolder: ErrorReporterImpl by lazy {
        ErrorReporterImpl()
    }

    /**
     * Holds the championship list and the current selection. The controller fills it and the
     * Compose layout observes it, so it is the only channel from loading to display.
     */
    private val championshipStateHolder: ChampionshipStateHolder by lazy {
        ChampionshipStateHolder()
    }

    /**
     * Assembling the controller has a side effect: it stores a WeakReference to this activity in
     * the shared Auth holder on first access, which happens in onCreate through fetchItems. The
     * weak reference lets the holder reach the activity without keeping it alive after it is
     * destroyed. The championship repository, the state holders, the presenters and a
     * TaldaviaRepository built with the current auth are all injected here.
     */
    private val controller: DralelioCreationController by lazy {
        val auth = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activityReference = WeakReference(this)
        val championshipService = ChampionshipServiceImpl(
            ElravexAPI.valsavioServiceAPI,
            ElravexAPI.valsavioChampionshipByIdServiceAPI
        )
        DralelioCreationController(
            ChampionshipRepositoryAdapter(championshipService),
            championshipStateHolder,
            loadingPresenter,
            errorPresenter,
            TaldaviaRepository.TaldaviaRepositoryFactory().apply { this.auth = auth }.create(),
            errorStateHolder
        )
    }

    /**
     * Uses the application context for the session manager, so the analytics controller holds no
     * reference to this activity.
     */
    private val dralelioAnalyticsController: DralelioAnalyticsController by lazy {
        val applicationContext = applicationContext

        DralelioAnalyticsController(
            Tracker.Factory.create(),
            SessionManager.SessionManagerBuilder().apply { context = applicationContext }.build()
        )
    }

    /**
     * Resolved through Koin; it is used only to open the help screen from the visibility section.
     */
    private val appNavigator: AppNavigator by inject()

    @Volatile
    private var isCreating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {
                DralelioCreationActivityLayout(
                    championshipStateHolder.items.observeAsState(),
                    championshipStateHolder.selectedChampionship.observeAsComposeState(),
                    errorStateHolder.errorLiveData.observeAsComposeState()
                )
            }
        }
        // Runs after setContent so the observers are already attached when the championship list
        // arrives in championshipStateHolder. getRetryAction repeats this same call after an
        // error.
        controller.fetchItems()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on creation, so coming back from the help screen logs
        // another screen view.
        dralelioAnalyticsController.tracker.track(TrackingEvent.ScreenView("#!/bolao/criar-bolao"))
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.DRALELIO_CREATION

    /**
     * The retry action handed to ComposeErrorActivity only reloads the championship list; it does
     * not repeat a failed creation.
     */
    override fun getRetryAction(): () -> Unit {
        return { controller.fetchItems() }
    }

    private fun onClickHome() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * showSnackbar is a suspend function, so it runs in a coroutine while this method returns at
     * once. The message stays up until the user dismisses it. The error state is cleared right
     * away rather than after dismissal, so the next recomposition does not queue the same message
     * again.
     */
    private fun showSnackBar(scaffoldState: ScaffoldState, message: String, errorState: MutableState<String?>) {
        CoroutineScope(Dispatchers.Main).launch {
            scaffoldState.snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Indefinite)
        }
        errorState.value = null
    }

    private fun onClickCreate(
        nameState: State<String?>,
        descriptionState: State<String?>,
        selectedChampionshipState: State<DralelioChampionshipCreationViewModel?>,
        publicChecked: Boolean,
    ) {
        // The tap is tracked twice, through tracker and through eventTracker, with the same
        // category, action, value 1 and label. Both happen before any check, so every tap is
        // counted even when nothing is created.
        val analytics = dralelioAnalyticsController
        val trackingEvent = TrackingEvent(
            category = Category.TALDAVIA.value,
            action = Action.DRALELIO_CREATE.value,
            value = 1,
            label = Label.TALDAVIA_CREATE.value
        )
        analytics.tracker.track(trackingEvent)
        analytics.eventTracker.trackEvent(
            Category.TALDAVIA.value,
            Action.DRALELIO_CREATE.value,
            1,
            Label.TALDAVIA_CREATE.value
        )
        // Creation needs a non-null name and a selected championship; if either is missing the tap
        // does nothing beyond analytics. The button's enabled flag already covers most of these
        // cases.
        nameState.value?.let { name ->
            selectedChampionshipState.value?.let { championship ->
                if (isCreating) return
                isCreating = true
                // The create call and its await run off the main thread. Privacy follows the
                // checkbox: unchecked, which is the default, sends PRIVATE.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                    val slug = controller.create(
                        name = name,
                        description = descriptionState.value,
                        championshipId = championship.id,
                        privacy = if (publicChecked) Privacy.PUBLIC else Privacy.PRIVATE
                    ).await()
                    // A null slug leaves the user on the form with the input intact, and the
                    // finally block then allows another attempt.
                    if (slug != null) {
                        setResult(RESULT_OK, Intent().apply { putExtra("SLUG_EXTRA", slug) })
                        finish()
                    }
                    } finally {
                        // After finish() isFinishing is true, so the flag stays set and any tap
                        // before the screen closes is ignored. On a null slug or an exception it
                        // is reset so the user can try again.
                        if (!isFinishing) isCreating = false
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun DralelioCreationContentLayout(
        modifier: Modifier,
        championshipState: State<List<DralelioChampionshipCreationViewModel>?>,
        selectedChampionshipState: MutableState<DralelioChampionshipCreationViewModel?>,
        minName: Int = 3,
        minDescription: Int = 3,
        maxName: Int = 40,
        maxDescription: Int = 280,
    ) {
        // Null means the field was never edited. It is shown as an empty string and counts as
        // length 0 in the validity check.
        val nameState = remember { mutableStateOf<String?>(null) }
        val descriptionState = remember { mutableStateOf<String?>(null) }
        val nameFocusRequester = FocusRequester()
        val descriptionFocusRequester = FocusRequester()
        val context = LocalContext.current

        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .background(color = MaterialTheme.colors.onBackground)
        ) {
            Text(
                "Informações do Bolão",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = MaterialTheme.colors.secondary,
                fontSize = 20.sp,
                textAlign = TextAlign.Left,
                style = TextStyles.HeadlineMedium
            )
            Text(
                "Preencha o nome e uma descrição para o seu Bolão!",
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.secondary,
                fontSize = 16.sp,
                textAlign = TextAlign.Left,
                style = TextStyles.LabelStyle
            )
            Text(
                "Nome do Bolão",
                modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
                color = MaterialTheme.colors.secondary,
                fontSize = 16.sp,
                style = TextStyles.HeadlineMedium
            )
            // Input longer than maxName is rejected as a whole, not trimmed. For example, pasting
            // 41 characters into an empty field keeps the field empty.
            ElravexTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .focusRequester(nameFocusRequester)
                    .semantics {
                        // The length rule is read out here, which is why the hint text below is
                        // hidden from accessibility services and not announced twice.
                        contentDescription =
                            "Nome do bolão (obrigatório). O nome deve conter no mínimo, 3 caracteres"
                    },
                value = nameState.value ?: "",
                placeholder = "Insira um nome",
                onValueChange = {
                    val isValid = it.length <= maxName
                    if (isValid) {
                        nameState.value = it
                    }
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )
            Text(
                "Deve conter entre $minName e $maxName caracteres.",
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .semantics { invisibleToUser() },
                color = MaterialTheme.colors.background,
                fontSize = 12.sp,
                style = TextStyles.BodyMedium
            )
            Text(
                "Descrição",
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                color = MaterialTheme.colors.secondary,
                fontSize = 16.sp,
                style = TextStyles.HeadlineMedium
            )
            // Height is held between 80 and 160 dp, so a long description scrolls inside the field
            // and does not stretch the form.
            ElravexTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp, max = 160.dp)
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .focusRequester(descriptionFocusRequester)
                    .semantics {
                        contentDescription =
                            "Descrição (opicional). A descrição deve conter entre $minDescription e $maxDescription caracteres."
                    },
                value = descriptionState.value ?: "",
                placeholder = "Insira uma descrição",
                onValueChange = {
                    val isValid = it.length <= maxDescription
                    if (isValid) {
                        descriptionState.value = it
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )
            Text(
                "Deve conter entre $minDescription e $maxDescription caracteres.",
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .semantics { invisibleToUser() },
                color = MaterialTheme.colors.background,
                fontSize = 12.sp,
                style = TextStyles.BodyMedium
            )
            Text(
                "Selecionar campeonato",
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                color = MaterialTheme.colors.secondary,
                fontSize = 20.sp,
                textAlign = TextAlign.Left,
                style = TextStyles.HeadlineMedium
            )
            Text(
                "Selecione qual campeonato será considerado para o bolão. " +
                    "Você pode selecionar apenas um.",
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
                color = MaterialTheme.colors.background,
                fontSize = 12.sp,
                style = TextStyles.BodyMedium
            )
            // A null list, for example before loading finishes, draws no items. Dividers go only
            // between items, so n championships get n - 1 dividers.
            championshipState.value?.forEachIndexed { index, championship ->
                if (index != 0) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = MaterialTheme.colors.primary
                    )
                }
                // Selection compares each item with the selected state by equality. A click
                // replaces the selection, so only one championship can be chosen at a time.
                DralelioChampionshipItemLayout(
                    label = championship.label,
                    isSelected = selectedChampionshipState.value == championship,
                    position = index,
                    size = championshipState.value?.size ?: 0,
                    onClick = { selectedChampionshipState.value = championship }
                )
            }
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Visibilidade do bolão (Opcional)",
                    color = MaterialTheme.colors.surface,
                    fontSize = 16.sp,
                    style = TextStyles.HeadlineMedium
                )
                // Opens the help screen with the composition's context.
                IconButton(onClick = { appNavigator.openDralelioHelp(context) }) {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null
                    )
                }
            }
            Text(
                text = buildAnnotatedString {
                    append("Ao selecionar a opção a seguir, todos os cartoleiros poderão encontrar e participar do seu bolão, pois ele poderá ser exibido na aba ")
                    withStyle(SpanStyle(fontWeight = TextStyles.HeadlineMedium.fontWeight)) {
                        append("Explorar!")
                    }
                    append("\nEssa opção não poderá ser alterada posteriormente!")
                },
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                color = MaterialTheme.colors.background,
                fontSize = 12.sp,
                lineHeight = 14.sp,
                style = TextStyles.LabelStyle
            )
            // Remembered state, so the choice survives recomposition. It is passed by value to
            // onClickCreate when the button is pressed.
            var publicChecked by remember { mutableStateOf(false) }
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = publicChecked, onCheckedChange = { publicChecked = it })
                Text(
                    text = "Tornar meu bolão visível para todos",
                    color = MaterialTheme.colors.surface,
                    fontSize = 16.sp,
                    style = TextStyles.SubtitleStyle
                )
            }
            // Only the name length and the championship selection decide whether the button is
            // enabled. For example, the name "Liga" (4 characters) with a selected championship
            // enables it even when the description is empty, while "ab" keeps it disabled.
            val isValid =
                nameState.value.orEmpty().length >= minName && selectedChampionshipState.value != null
            ElravexButton(
                text = "CRIAR BOLÃO",
                onClick = {
                    onClickCreate(nameState, descriptionState, selectedChampionshipState, publicChecked)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                enabled = isValid
            )
        }
    }

    /**
     * Scaffold wrapper shared by the activity and the preview. In onCreate the states come from
     * the state holders; without arguments the sample list and an empty selection are used.
     */
    @Composable
    fun DralelioCreationActivityLayout(
        // Sample championships shown when no state is given
        championshipState: State<List<DralelioChampionshipCreationViewModel>?> = remember {
            mutableStateOf(
                listOf(
                    DralelioChampionshipCreationViewModel("Campeonato Brasileiro Com nome grande pra caramba", 1),
                    DralelioChampionshipCreationViewModel("Campeonato Brasileiro Com nome grande pra caramba", 2),
                    DralelioChampionshipCreationViewModel("Campeonato Brasileiro Com nome grande pra caramba", 3),
                    DralelioChampionshipCreationViewModel("Campeonato Brasileiro Com nome grande pra caramba", 4)
                )
            )
        },
        selectedChampionshipState: MutableState<DralelioChampionshipCreationViewModel?> = mutableStateOf(null),
        errorState: MutableState<String?> = mutableStateOf(null),
    ) {
        // The ScaffoldState is remembered so the snackbar host keeps its queue across
        // recompositions.
        val scaffoldState = rememberScaffoldState()
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                ElravexMenuToolbar(::onClickHome, ElravexColors.ToolbarBackground, "Criar Bolão")
            },
            snackbarHost = { SnackbarHost(it) },
            content = {
                errorState.value?.let { message ->
                    showSnackBar(scaffoldState, message, errorState)
                }
                DralelioCreationContentLayout(
                    Modifier.padding(it),
                    championshipState,
                    selectedChampionshipState
                )
            }
        )
    }

    /**
     * Renders the layout with its default sample championships and no selection, inside the app
     * theme.
     */
    @Composable
    fun DralelioCreationActivityPreview() {
        ElravexTheme {
            DralelioCreationActivityLayout()
        }
    }
}
