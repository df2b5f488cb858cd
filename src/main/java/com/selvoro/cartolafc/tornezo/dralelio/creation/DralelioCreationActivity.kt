/*
 * Shows a form where the user enters a dralelio name and description and picks one championship,
 * then asks the controller to create it and returns the new slug to the caller as this activity's
 * result. Each collaborator is built lazily, and the controller is wired to the same presenter,
 * loading controller and state holders that the screen uses. onCreate records a screen view, binds
 * the Compose layout to the LiveData in the championship and error holders, and then calls
 * fetchItems. Championship items and the current selection flow from ChampionshipStateHolder into
 * the list. Each message in ErrorStateHolder is shown once as a snackbar, and the error screen's
 * retry button calls fetchItems again.
 */
package com.selvoro.cartolafc.tornezo.dralelio.creation

import analytics.DralelioAnalyticsFlow
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import championship.ChampionshipStateHolder
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.valsavio.ValsavioServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.auth.provider.ObdeRixConnect
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository.ChampionshipRepositoryImpl
import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository.service.ChampionshipServiceImpl
import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.view.ChampionshipItem
import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.view.DralelioChampionshipItemLayout
import com.selvoro.cartolafc.tornezo.dralelio.creation.controller.DralelioCreationController
import com.selvoro.cartolafc.tornezo.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.tornezo.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexPreviewTheme
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTopAppBar
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.TextField
import app.error2.ErrorPresenter
import errorstate.ErrorStateHolder
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import state.observeAsComposeState
import sweepstakeanalytics.DralelioAnalytics
import kotlin.Lazy

/**
 * Being a ComposeErrorActivity means this class must supply an error screen label and a retry
 * action. Those two overrides are at the bottom of the class.
 */
class DralelioCreationActivity : ComposeErrorActivity() {

    /**
     * The activity is passed as both the activity and the error view, so errors the presenter
     * reports are drawn by this screen.
     */
    private val errorPresenter: Lazy<ErrorPresenter> = lazy {
        ErrorPresenter.Builder().apply {
            activity = this@DralelioCreationActivity
            errorView = this@DralelioCreationActivity
        }.build()
    }

    private val loadingPresenter: Lazy<VisibilityController> = lazy {
        VisibilityControllerImpl()
    }

    private val errorStateHolder: Lazy<ErrorStateHolder> = lazy {
        ErrorStateHolder()
    }

    private val championshipStateHolder: Lazy<ChampionshipStateHolder> = lazy {
        ChampionshipStateHolder()
    }

    /**
     * Reading controller.value resolves the presenter, loading and holder lazies first. Each lazy
     * gives back one instance, so the holders handed to the controller are the very objects
     * onCreate observes, and they are what links the controller to the UI. The championship
     * repository calls the Valsavio service API, and the Taldavia repository gets the shared
     * AuthImpl instance.
     */
    private val controller: Lazy<DralelioCreationController> = lazy {
        val presenter = errorPresenter.value
        val loading = loadingPresenter.value
        val championshipHolder = championshipStateHolder.value
        val authImpl: AuthImpl = Auth.Provider.instance
        val obdeRixConnect: ObdeRixConnect = Auth.Provider.gidc
        // The sign-in provider keeps only a weak reference to the current screen
        obdeRixConnect.activityReference = WeakReference(this)
        val errorHolder = errorStateHolder.value
        val valsavioServiceAPI: ValsavioServiceAPI = ElravexAPI.valsavioServiceAPI
        val championshipRepository = ChampionshipRepositoryImpl(ChampionshipServiceImpl(valsavioServiceAPI))
        val taldaviaRepository: TaldaviaRepositoryImpl = TaldaviaRepository.Builder().apply {
            auth = authImpl
        }.build()
        DralelioCreationController(
            championshipRepository,
            championshipHolder,
            loading,
            presenter,
            taldaviaRepository,
            errorHolder
        )
    }

    /**
     * One analytics object serves both the screen-view event in onCreate and the creation-start
     * event in onClickCreate.
     */
    private val dralelioAnalyticsController: Lazy<DralelioAnalytics> = lazy {
        DralelioAnalytics(Tracker.Factory.create())
    }

    /**
     * The default arguments are used only by the preview: four sample championships, no selection
     * and no error. onCreate passes states backed by the holders instead.
     */
    @Composable
    private fun DralelioCreationActivityLayout(
        championshipState: State<List<ChampionshipItem>?> =
            remember {
                mutableStateOf(
                    listOf(
                        ChampionshipItem("Campeonato Brasileiro Com nome grande pra caramba", 1),
                        ChampionshipItem("Campeonato Brasileiro Com nome grande pra caramba", 2),
                        ChampionshipItem("Campeonato Brasileiro Com nome grande pra caramba", 3),
                        ChampionshipItem("Campeonato Brasileiro Com nome grande pra caramba", 4)
                    )
                )
            },
        selectedChampionshipState: MutableState<ChampionshipItem?> = mutableStateOf(null),
        errorState: MutableState<String?> = mutableStateOf(null)
    ) {
        // The scaffold state is remembered so the snackbar host, and any snackbar it is showing,
        // survives recomposition.
        val scaffoldState = rememberScaffoldState()
        Scaffold(
            content = { padding: PaddingValues ->
                errorState.value?.let { message ->
                    showSnackBar(scaffoldState, message)
                    // The error state is cleared right after the snackbar is launched. Without
                    // this, the next recomposition would launch another snackbar for the same
                    // message.
                    errorState.value = null
                }
                DralelioCreationContentLayout(
                    modifier = Modifier.padding(padding),
                    championshipState = championshipState,
                    selectedChampionshipState = selectedChampionshipState
                )
            },
            scaffoldState = scaffoldState,
            topBar = {
                ElravexTopAppBar(
                    title = "Criar Bolão",
                    onMenuIconClick = this::onClickHome
                )
            },
            snackbarHost = { hostState -> SnackbarHost(hostState) }
        )
    }

    /**
     * The menu icon goes through the back-press dispatcher, so it acts the same as the system back
     * action.
     */
    private fun onClickHome() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed, so it runs in a new coroutine on the
     * main dispatcher. With the Indefinite duration, each message stays on screen until the user
     * or a newer snackbar dismisses it.
     */
    private fun showSnackBar(scaffoldState: ScaffoldState, message: String) {
        CoroutineScope(Dispatchers.Main).launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Indefinite
            )
        }
    }

    /**
     * The name and description text live only in this composable's remembered state, not in any
     * holder. The min and max limits default to the companion constants, and both the hint
     * captions and the checks read the same parameters.
     */
    @Composable
    private fun DralelioCreationContentLayout(
        modifier: Modifier,
        championshipState: State<List<ChampionshipItem>?>,
        selectedChampionshipState: MutableState<ChampionshipItem?>,
        minName: Int = MIN_NAME,
        minDescription: Int = MIN_DESCRIPTION,
        maxName: Int = MAX_NAME,
        maxDescription: Int = MAX_DESCRIPTION
    ) {
        // Null means nothing has been typed yet. The fields show it as an empty string, and the
        // button counts it as length zero.
        val nameState: MutableState<String?> = remember { mutableStateOf(null) }
        val descriptionState: MutableState<String?> = remember { mutableStateOf(null) }

        val focusRequesterName = FocusRequester()
        val focusRequesterDescription = FocusRequester()

        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colors.k())
        ) {

            Text(
                text = "Informações do Bolão",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = HORIZONTAL_PADDING.dp,
                        top = HORIZONTAL_PADDING.dp,
                        end = HORIZONTAL_PADDING.dp
                    ),
                color = MaterialTheme.colors.c(),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                style = ElravexTypography.title
            )
            Text(
                text = "Preencha o nome e uma descrição para o seu Bolão!",
                modifier = Modifier
                    .padding(start = HORIZONTAL_PADDING.dp, top = 8.dp, end = HORIZONTAL_PADDING.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.c(),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = ElravexTypography.body
            )
            Text(
                text = "Nome do Bolão",
                modifier = Modifier
                    .padding(
                        start = HORIZONTAL_PADDING.dp,
                        top = 36.dp,
                        end = HORIZONTAL_PADDING.dp
                    ),
                color = MaterialTheme.colors.c(),
                fontSize = 16.sp,
                style = ElravexTypography.title
            )
            // Any edit that would go past maxName is rejected as a whole, not cut short. With
            // maxName 40, pasting text that would give 41 characters leaves the field's earlier
            // text unchanged. The IME action is Next, so the keyboard offers to move on to the
            // next field.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HORIZONTAL_PADDING.dp,
                        top = 4.dp,
                        end = HORIZONTAL_PADDING.dp
                    )
                    .focusRequester(focusRequesterName),
                value = nameState.value ?: "",
                label = "Insira um nome",
                onValueChange = {
                    if (it.length <= maxName) nameState.value = it
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )
            // The caption text is built from the same minName and maxName values the field and
            // button use, so it matches the rules they apply.
            Text(
                text = "Deve conter entre $minName e $maxName caracteres.",
                modifier = Modifier
                    .padding(start = HORIZONTAL_PADDING.dp, top = 4.dp, end = HORIZONTAL_PADDING.dp),
                color = MaterialTheme.colors.e(),
                fontSize = 12.sp,
                style = ElravexTypography.caption
            )
            Text(
                text = "Descrição",
                modifier = Modifier
                    .padding(start = HORIZONTAL_PADDING.dp, top = 24.dp, end = HORIZONTAL_PADDING.dp),
                color = MaterialTheme.colors.c(),
                fontSize = 16.sp,
                style = ElravexTypography.title
            )
            // The description field can hold several lines, and its height is kept between 80 and
            // 160 dp. Its maximum length is enforced the same way as the name's, by dropping any
            // edit that goes over maxDescription.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp, max = 160.dp)
                    .padding(
                        start = HORIZONTAL_PADDING.dp,
                        top = 4.dp,
                        end = HORIZONTAL_PADDING.dp
                    )
                    .focusRequester(focusRequesterDescription),
                value = descriptionState.value ?: "",
                label = "Insira uma descrição",
                onValueChange = {
                    if (it.length <= maxDescription) descriptionState.value = it
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )
            Text(
                text = "Deve conter entre $minDescription e $maxDescription caracteres.",
                modifier = Modifier
                    .padding(start = HORIZONTAL_PADDING.dp, top = 4.dp, end = HORIZONTAL_PADDING.dp),
                color = MaterialTheme.colors.e(),
                fontSize = 12.sp,
                style = ElravexTypography.caption
            )
            Text(
                text = "Selecionar campeonato",
                modifier = Modifier
                    .padding(start = HORIZONTAL_PADDING.dp, top = 24.dp, end = HORIZONTAL_PADDING.dp),
                color = MaterialTheme.colors.c(),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                style = ElravexTypography.title
            )
            Text(
                text = "Selecione qual campeonato será considerado para o bolão. Você pode selecionar apenas um.",
                modifier = Modifier
                    .padding(HORIZONTAL_PADDING.dp, 4.dp, HORIZONTAL_PADDING.dp, 16.dp),
                color = MaterialTheme.colors.e(),
                fontSize = 12.sp,
                style = ElravexTypography.caption
            )
            // While the list is null, no championships are drawn. A divider goes before every item
            // except the first. An item appears selected when it is equal to the value in
            // selectedChampionshipState, and clicking it writes the item into that state.
            championshipState.value?.forEachIndexed { index, championship: ChampionshipItem ->
                if (index != 0) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalColors.current.a()
                    )
                }
                DralelioChampionshipItemLayout(
                    text = championship.name,
                    isOptionSelected = selectedChampionshipState.value == championship,
                    onOptionSelectedClick = {
                        selectedChampionshipState.value = championship
                    }
                )
            }
            // The button is enabled only when the name has at least minName characters and a
            // championship is selected. For example, with minName 3, "ab" keeps it disabled and
            // "abc" enables it. The description plays no part in this check.
            ElravexButton(
                text = "CRIAR BOLÃO",
                onClick = {
                    onClickCreate(nameState, descriptionState, selectedChampionshipState)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        HORIZONTAL_PADDING.dp,
                        24.dp,
                        HORIZONTAL_PADDING.dp,
                        16.dp
                    ),
                enabled = (nameState.value ?: "").length >= minName &&
                        selectedChampionshipState.value != null
            )
        }
    }

    /**
     * Creation needs both a name and a selected championship. If either is null, nothing is
     * launched. The description can be null and is passed on as it is.
     */
    private fun onClickCreate(
        nameState: MutableState<String?>,
        descriptionState: MutableState<String?>,
        selectedChampionshipState: MutableState<ChampionshipItem?>
    ) {
        // This event is recorded on every click, before the null checks run.
        dralelioAnalyticsController.value.didStartDralelioCreation(1)
        nameState.value?.let { name ->
            selectedChampionshipState.value?.let { championship ->
                CoroutineScope(Dispatchers.IO).launch {
                    // The call to create is awaited on the IO dispatcher. Only a non-null slug
                    // sets RESULT_OK and closes the screen. A null slug leaves the activity open
                    // with no result set.
                    controller.value.create(
                        championship.id,
                        name,
                        descriptionState.value
                    ).await()?.let { slug ->
                        val intent = Intent().apply { putExtra("SLUG_EXTRA", slug) }
                        // The caller reads the new dralelio's slug from the "SLUG_EXTRA" extra
                        // of this result.
                        setResult(Activity.RESULT_OK, intent)
                        // finish hands the result intent, with the slug in "SLUG_EXTRA", back to
                        // the activity that started this one.
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The preview draws the layout with its sample default arguments inside the preview theme.
     */
    @Preview
    @Composable
    private fun DralelioCreationActivityPreview() {
        ElravexPreviewTheme {
            DralelioCreationActivityLayout()
        }
    }

    /**
     * The screen-view event is tracked first, then the content is bound to the holders. fetchItems
     * runs after setContent, so the list starts out empty and fills in when the championship
     * holder's items change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CreateDralelio is tracked directly on the analytics object's tracker, separately from
        // the creation-start event sent on the button click.
        dralelioAnalyticsController.value.tracker.track(DralelioAnalyticsFlow.CreateDralelio())
        setContent {
            ElravexTheme {
                DralelioCreationActivityLayout(
                    championshipStateHolder.value.items.observeAsState(),
                    championshipStateHolder.value.selectedChampionship.observeAsComposeState(),
                    errorStateHolder.value.errorMessage.observeAsComposeState()
                )
            }
        }
        // This is the first read of controller.value, so the controller and its repositories are
        // built at this point.
        controller.value.fetchItems()
    }

    /**
     * This label tells the error screen that the error came from dralelio creation.
     */
    override fun screenLabel(): ErrorScreenLabel {
        return ErrorScreenLabel.DRALELIO_CREATION
    }

    /**
     * Retry makes the same fetchItems call that onCreate makes, so a failed championship load can
     * be tried again from the error screen.
     */
    override fun getRetryClickListener(): (() -> Unit) {
        return {
            controller.value.fetchItems()
        }
    }

    /**
     * HORIZONTAL_PADDING is the side padding in dp used by every element of the form. MIN_NAME and
     * MAX_NAME set the allowed name length. MAX_DESCRIPTION caps the description length, and
     * MIN_DESCRIPTION appears in the caption text.
     */
    companion object {
        private const val HORIZONTAL_PADDING = 16
        private const val MIN_NAME = 3
        private const val MAX_NAME = 40
        private const val MIN_DESCRIPTION = 3
        private const val MAX_DESCRIPTION = 280
    }
}
