/*
 * Hosts the screen where a round-robin league's trophy is chosen, either as the last step of
 * creating the league or to edit an existing league's trophy, with the mode read from the
 * launching intent. On start, an initial state controller picked by mode fills the color and
 * pattern stores, the loading flag and the sticky ad, and those observables drive a Compose layout
 * made of a pattern pager filtered by the chosen color and a row of color circles. Confirming
 * passes the color id and a one-based pattern number to the create or edit controller. The state
 * holders of those controllers are observed to show toasts and, on success, to return RESULT_OK
 * and finish. The presenters and stores are shared lazy fields, so the controllers and the UI read
 * and write the same instances.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.create.controller.TrophyCreateController
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.edit.controller.TrophyEditController
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller.TrophyCreationInitialStateController
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller.TrophyEditionInitialStateController
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller.TrophyInitialStateController
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import advertisement.StickyAdPresenterImpl
import analytics.AnalyticsController
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import app.horizon.SessionManager
import feedback.FeedbackViewModel
import league3.LeagueCreationViewModel
import ui.progress.VisibilityControllerImpl
import events.TrackingEvent
import trophy.items.TrophyColorItem
import trophy.items.TrophyPatternItem
import trophy.state.TrophyColorStore
import trophy.state.TrophyPatternStore

/**
 * Every dependency is a lazy field, so nothing is built before it is first needed, and the
 * controller for the mode not in use is never built, which keeps its !! on the other mode's extra
 * from running.
 */
class TrophyCustomizationActivity : ComposeErrorActivity() {

    /**
     * One loading presenter is shared by the initial state, edit and create controllers; its
     * observable, read with false as the start value, shows or hides the centered spinner.
     */
    private val loadingPresenter by lazy { VisibilityControllerImpl() }

    /**
     * The activity is both the snackbar view and the navigation host; the error itself is shown
     * from the presenter's observable. Only the edition controller receives this presenter.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        val builder = ErrorPresenter.Builder()
        builder.errorSnackBarView = this
        builder.navigationView = this
        builder.build()
    }

    /**
     * Handed only to the initial state controller; its advertisementState fills the bottom bar,
     * which stays empty while the value is null.
     */
    private val stickyAdPresenter by lazy { StickyAdPresenterImpl() }

    /**
     * Pattern store given to the initial state controller; the layout reads its patterns list, and
     * in edition its count is used as the selected pattern.
     */
    private val patternsInitialStateStateHolder by lazy { TrophyPatternStore() }

    /**
     * Color store given to the initial state controller; the layout reads its colors list, and in
     * edition its count is used as the selected color id.
     */
    private val colorsInitialStateStateHolder by lazy { TrophyColorStore() }

    /**
     * Receives the edit controller's results; onCreate observes its save success and edit error
     * messages.
     */
    private val editStateHolder by lazy { FeedbackViewModel() }

    /**
     * Receives the create controller's results: the success, error and info messages and the
     * created league's slug, each observed in onCreate.
     */
    private val createStateHolder by lazy { LeagueCreationViewModel() }

    /**
     * Built once, on first access from setInitialState at the end of onCreate or from the retry
     * action; the mode is read from the intent again at that point.
     */
    private val initialStateController: TrophyInitialStateController by lazy {
        when (getCustomizationType()) {
            TrophyCustomizationType.CREATION -> {
                TrophyCreationInitialStateController(
                    TeamRepository.Builder().run {
                        // Each repository makes its own attachActivity call with this activity
                        // instead of sharing one result.
                        auth = Auth.AuthHolder.attachActivity(this@TrophyCustomizationActivity)
                        build()
                    },
                    AdvertisementRepository.AdvertisementRepositoryProvider().run {
                        context = this@TrophyCustomizationActivity
                        auth = Auth.AuthHolder.attachActivity(this@TrophyCustomizationActivity)
                        createRepository()
                    },
                    loadingPresenter,
                    stickyAdPresenter,
                    patternsInitialStateStateHolder,
                    colorsInitialStateStateHolder
                )
            }

            TrophyCustomizationType.EDITION -> {
                // getStringExtra returns null when the slug extra is absent; the controller takes a
                // slug, so a missing one throws here.
                val leagueSlug = intent.getStringExtra("LEAGUE_SLUG_EXTRA_KEY")
                // Unlike creation, edition also gets the round-robin league repository and the
                // error presenter, in addition to the same team and ad repositories.
                TrophyEditionInitialStateController(
                    leagueSlug!!,
                    MyRoundRobinLeaguesRepository.Factory().run {
                        provider = Auth.AuthHolder.attachActivity(this@TrophyCustomizationActivity)
                        create()
                    },
                    TeamRepository.Builder().run {
                        auth = Auth.AuthHolder.attachActivity(this@TrophyCustomizationActivity)
                        build()
                    },
                    AdvertisementRepository.AdvertisementRepositoryProvider().run {
                        context = this@TrophyCustomizationActivity
                        auth = Auth.AuthHolder.attachActivity(this@TrophyCustomizationActivity)
                        createRepository()
                    },
                    loadingPresenter,
                    errorPresenter,
                    stickyAdPresenter,
                    patternsInitialStateStateHolder,
                    colorsInitialStateStateHolder
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Built on the first SALVAR tap only; it reads the same slug extra as the edition initial
     * state, so a missing slug throws through !!, and it hands its results to editStateHolder.
     */
    private val editController by lazy {
        val leagueSlug = intent.getStringExtra("LEAGUE_SLUG_EXTRA_KEY")
        TrophyEditController(
            leagueSlug!!,
            MyRoundRobinLeaguesRepository.Factory().run {
                provider = Auth.AuthHolder.attachActivity(this@TrophyCustomizationActivity)
                create()
            },
            loadingPresenter,
            editStateHolder
        )
    }

    /**
     * Built on the first CRIAR LIGA tap only; the league to create comes as a Parcelable extra
     * through the deprecated getParcelableExtra, which the suppression covers, and !! throws if it
     * is absent.
     */
    private val createController by lazy {
        @Suppress("DEPRECATION")
        val roundRobinLeague =
            intent.getParcelableExtra<RoundRobinLeague>("LEAGUE_TO_BE_CREATED_EXTRA_KEY")
        TrophyCreateController(
            roundRobinLeague!!,
            MyRoundRobinLeaguesRepository.Factory().run {
                provider = Auth.AuthHolder.attachActivity(this@TrophyCustomizationActivity)
                create()
            },
            loadingPresenter,
            createStateHolder
        )
    }

    /**
     * The session manager's event tracker goes with a fresh Tracker into the controller.
     */
    private val analyticsController by lazy {
        // The session manager is built on the application context, not on the activity.
        val builder = SessionManager.SessionManagerBuilder()
        builder.context = this@TrophyCustomizationActivity.applicationContext
        AnalyticsController(Tracker.Factory.create(), builder.build())
    }

    /**
     * Sets the content, registers observers on both state holders with this activity as lifecycle
     * owner, then starts loading; LiveData observers bound this way receive values only while the
     * activity is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ElravexTheme {
                // A null type falls back to CREATION for the layout.
                val type = getCustomizationType() ?: TrophyCustomizationType.CREATION
                // Creation starts on the first color and pattern; edition selects the league's
                // own, which the initial state controller writes as the stores' counts.
                val selectedColor =
                    if (type == TrophyCustomizationType.CREATION) remember { mutableStateOf<Int?>(1) }
                    else colorsInitialStateStateHolder.count.observeAsComposeState()
                val selectedPattern =
                    if (type == TrophyCustomizationType.CREATION) remember { mutableStateOf<Int?>(1) }
                    else patternsInitialStateStateHolder.count.observeAsComposeState()
                // Each observable is turned into Compose state here, so a new value from a store
                // or presenter recomposes the layout.
                TrophyActivityLayout(
                    type = type,
                    errorState = errorPresenter.errorObservable.observeAsState(),
                    isLoading = loadingPresenter.observable.observeAsState(false),
                    stickyAd = stickyAdPresenter.advertisementState.observeAsState(),
                    colors = colorsInitialStateStateHolder.colors.observeAsComposeState(),
                    selectedColor = selectedColor,
                    patterns = patternsInitialStateStateHolder.patterns.observeAsComposeState(),
                    selectedPattern = selectedPattern,
                    onClickConfirm = {
                        // The pager writes its zero-based page back; the trophy's pattern id is
                        // one-based.
                        val colorId = selectedColor.value ?: 1
                        val patternId = selectedPattern.value?.inc() ?: 1
                        if (type == TrophyCustomizationType.CREATION) {
                            // Example: color 2 chosen and the pager on its first page, stored as
                            // 0, gives create(2, 1); with nothing selected both ids fall back to
                            // 1. This first call is what builds createController.
                            createController.create(colorId, patternId)
                        } else {
                            // Edition sends the same pair, for the league named by the slug extra,
                            // and this first call builds editController.
                            editController.edit(colorId, patternId)
                        }
                    }
                )
            }
        }

        // Toasts the create success message only; finishing is left to the createdLeagueName
        // observer.
        createStateHolder.successMessage.observe(this) { message ->
            Toast.makeText(this@TrophyCustomizationActivity, message, Toast.LENGTH_SHORT).show()
        }

        // The created league's slug is added to the launching intent, which goes back as the
        // RESULT_OK data before finish, so the caller reads it under
        // CREATED_LEAGUE_SLUG_EXTRA_KEY.
        createStateHolder.createdLeagueName.observe(this) { slug ->
            intent.putExtra("CREATED_LEAGUE_SLUG_EXTRA_KEY", slug)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Create errors only toast and leave the screen open, so the user can confirm again.
        createStateHolder.errorMessage.observe(this) { message ->
            Toast.makeText(this@TrophyCustomizationActivity, message, Toast.LENGTH_SHORT).show()
        }

        // The server's refusal of a text (offensive name or description) comes as info.
        createStateHolder.infoMessage.observe(this) { message ->
            Toast.makeText(this@TrophyCustomizationActivity, message, Toast.LENGTH_SHORT).show()
        }

        // A successful save ends the screen with RESULT_OK and the launching intent as its data.
        editStateHolder.saveSuccessMessage.observe(this) { message ->
            Toast.makeText(this@TrophyCustomizationActivity, message, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Edit errors only toast and leave the screen open.
        editStateHolder.editErrorMessage.observe(this) { message ->
            Toast.makeText(this@TrophyCustomizationActivity, message, Toast.LENGTH_SHORT).show()
        }

        // Builds the initial state controller for the mode on first access, with its repositories,
        // and starts loading into the stores it was given; for a null type the when's else branch
        // throws here.
        initialStateController.setInitialState()
    }

    /**
     * Sends a page view on every resume, so coming back from another screen counts again; any type
     * other than CREATION, null included, is tracked as the management page.
     */
    override fun onResume() {
        super.onResume()
        if (getCustomizationType() == TrophyCustomizationType.CREATION) {
            analyticsController.tracker.track(
                TrackingEvent.TrophyCreationPageView("#!/pontos-corridos/criar/taca")
            )
        } else {
            analyticsController.tracker.track(
                TrackingEvent.TrophyManagementPageView("#!/pontos-corridos/gerenciar/taca")
            )
        }
    }

    /**
     * The same label serves both creation and edition.
     */
    override fun getErrorScreenLabel(): ErrorScreenLabel {
        return ErrorScreenLabel.EDIT_TROPHY
    }

    /**
     * Retry reruns setInitialState on the same controller instance, since the lazy field is
     * already built by then.
     */
    override fun getRetryAction(): () -> Unit {
        return {
            initialStateController.setInitialState()
        }
    }

    /**
     * Returns null when the extra is absent or is not a TrophyCustomizationType, because both
     * paths cast with as?. From API 33 the read goes through TrophyCustomizationExtras; below it
     * the deprecated getSerializableExtra is used under TYPE_EXTRA_KEY, which the suppression
     * covers.
     */
    @Suppress("DEPRECATION")
    fun getCustomizationType(): TrophyCustomizationType? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TrophyCustomizationExtras.getCustomizationType(intent) as? TrophyCustomizationType
        } else {
            intent.getSerializableExtra("TYPE_EXTRA_KEY") as? TrophyCustomizationType
        }
    }

    /**
     * The defaults give three colors and three patterns with the first of each selected, so the
     * layout can be composed without the stores; scaffoldState defaults to one remembered in this
     * composition.
     */
    @Composable
    fun TrophyActivityLayout(
        type: TrophyCustomizationType = TrophyCustomizationType.CREATION,
        errorState: State<ErrorViewModel?> = mutableStateOf(null),
        isLoading: State<Boolean> = mutableStateOf(false),
        stickyAd: State<AdvertisementViewModel?> = mutableStateOf(null),
        colors: MutableState<List<TrophyColorItem>?> = mutableStateOf(
            listOf(
                TrophyColorItem.GoldTrophyColor(),
                TrophyColorItem.SilverTrophyColor(),
                TrophyColorItem.BronzeTrophyColor()
            )
        ),
        selectedColor: MutableState<Int?> = mutableStateOf(1),
        patterns: MutableState<List<TrophyPatternItem>?> = mutableStateOf(
            listOf(
                TrophyPatternItem.GoldenTrophyPattern(),
                TrophyPatternItem.SilverChalicePattern(),
                TrophyPatternItem.BronzePlayerPattern()
            )
        ),
        selectedPattern: MutableState<Int?> = mutableStateOf(1),
        onClickConfirm: (() -> Unit)? = null,
        scaffoldState: ScaffoldState = rememberScaffoldState()
    ) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = {
                        Text(if (type == TrophyCustomizationType.CREATION) "Criar liga" else "Editar taça")
                    },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            // The back arrow has no content description and finishes without
                            // calling setResult, so the caller gets RESULT_CANCELED unless a
                            // result was set before.
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            bottomBar = {
                stickyAd.value?.let { adViewModel ->
                    AdvertisementLayout(adViewModel = adViewModel)
                }
            },
            snackbarHost = { SnackbarHost(it) }
        ) { paddingValues ->
            // An error from the initial state replaces the content with the error screen, whose
            // retry runs getRetryAction.
            val error = errorState.value
            if (error != null) {
                this@TrophyCustomizationActivity.Error(error)
                // Returning here skips both the content and the spinner for as long as an error is
                // present.
                return@Scaffold
            }
            // The scaffold padding keeps the content clear of the top bar and the ad bar; the
            // spinner is drawn after the content, so it sits on top of it, centered.
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                TrophyActivityContent(
                    type = type,
                    colors = colors,
                    selectedColor = selectedColor,
                    patterns = patterns,
                    selectedPattern = selectedPattern,
                    onClickConfirm = onClickConfirm
                )
                if (isLoading.value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }

    /**
     * The pattern pager shows only when the patterns, the selected color and the selected pattern
     * are all non-null, and the color row only when the colors and the selected color are; the
     * titles and the button always show.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun TrophyActivityContent(
        modifier: Modifier = Modifier,
        type: TrophyCustomizationType = TrophyCustomizationType.CREATION,
        colors: MutableState<List<TrophyColorItem>?> = mutableStateOf(null),
        selectedColor: MutableState<Int?> = mutableStateOf(null),
        patterns: MutableState<List<TrophyPatternItem>?> = mutableStateOf(null),
        selectedPattern: MutableState<Int?> = mutableStateOf(null),
        onClickConfirm: (() -> Unit)? = null
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The step image appears only in creation, where this screen is the second of two
            // steps.
            if (type == TrophyCustomizationType.CREATION) {
                ElravexImage(
                    R.drawable.il_round_robin_creation_step_two,
                    "Imagem indicando passo 2 de 2 etapas para a criação da liga",
                    Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }

            Title("Como será a taça da Liga?", Modifier.padding(16.dp))

            val patternList = patterns.value
            if (patternList != null) {
                val selectedColorId = selectedColor.value
                if (selectedColorId != null) {
                    val selectedPatternPosition = selectedPattern.value
                    if (selectedPatternPosition != null) {
                        // The pager starts one page before the stored one-based pattern, so 1
                        // gives page 0 and 3 gives page 2; the pager state is remembered, so later
                        // changes to selectedPattern do not move it.
                        val pagerState = rememberPagerState(initialPage = selectedPatternPosition - 1)
                        // Only patterns whose colorId matches the selected color become pages, so
                        // switching color swaps the page list under the same pager state.
                        val patternsOfColor = patternList.filter { it.colorId == selectedColorId }
                        // Each composition writes the zero-based current page back into
                        // selectedPattern, and the confirm handler increments that value. Example:
                        // a stored 3 opens page 2, selectedPattern becomes 2, and confirming sends
                        // 3.
                        selectedPattern.value = pagerState.currentPage
                        // One page per pattern of the selected color, each an image over the
                        // stretched pager background and aligned to its bottom edge.
                        HorizontalPager(
                            count = patternsOfColor.size,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp)
                                .paint(
                                    painterResource(R.drawable.bg_trophy_customization_pager),
                                    contentScale = ContentScale.FillBounds
                                ),
                            state = pagerState,
                            contentPadding = PaddingValues(horizontal = 94.dp),
                            verticalAlignment = Alignment.Bottom
                        ) { page ->
                            Image(
                                painter = painterResource(patternsOfColor[page].image),
                                contentDescription = null
                            )
                        }
                        // The modulo keeps the marked dot within the dot count even if the current
                        // page is past it, as page 3 with three patterns would mark dot 0.
                        DotsIndicator(
                            totalDots = patternsOfColor.size,
                            selectedIndex = pagerState.currentPage % patternsOfColor.size,
                            selectedColor = ElravexColors.selectedDot,
                            unSelectedColor = ElravexColors.unselectedDot,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 20.dp)
                        )
                    }
                }
            }

            Title("Escolha a cor", Modifier.padding(16.dp))

            val colorList = colors.value
            if (colorList != null) {
                val selectedColorId = selectedColor.value
                if (selectedColorId != null) {
                    // Tapping a circle stores that color's id in selectedColor, which recomposes
                    // both the row's check mark and the pattern filter above.
                    LazyRow(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Selection compares ids, so the check mark follows the color's id and not
                        // its position in the list.
                        items(colorList) { color ->
                            ColorItem(
                                color,
                                color.id == selectedColorId,
                                { selectedColor.value = it }
                            )
                        }
                    }
                }
            }

            // The label follows the mode, and the tap runs onClickConfirm if one was given; a null
            // handler leaves the button doing nothing.
            ElravexButton(
                if (type == TrophyCustomizationType.CREATION) "CRIAR LIGA" else "SALVAR",
                { onClickConfirm?.invoke() },
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                colors = ButtonColorEnum.GREEN
            )
        }
    }

    /**
     * Draws one 8dp circle per dot in a lazy row and gives the circle at selectedIndex the
     * selected color; an index outside 0 until totalDots marks none.
     */
    @Composable
    fun DotsIndicator(
        totalDots: Int,
        selectedIndex: Int,
        selectedColor: Color,
        unSelectedColor: Color,
        modifier: Modifier
    ) {
        LazyRow(
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(totalDots) { index ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(if (index == selectedIndex) selectedColor else unSelectedColor)
                )
            }
        }
    }

    /**
     * The explicit 14sp size and onBackground color take precedence over those of the sectionTitle
     * style.
     */
    @Composable
    fun Title(text: String, modifier: Modifier = Modifier) {
        Text(
            text = text,
            modifier = modifier,
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            style = TextStyles.sectionTitle
        )
    }

    @Composable
    fun ColorItem(
        color: TrophyColorItem = TrophyColorItem.SilverTrophyColor(),
        isSelected: Boolean = false,
        onClickColorItem: ((Int) -> Unit)? = null
    ) {
        // The circle takes the color's own value. Its description is spoken, and a
        // tap reports the color id, not its position.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(color.colorValue, CircleShape)
                .semantics(mergeDescendants = false) { contentDescription = color.description }
                .clickable { onClickColorItem?.invoke(color.id) }
        ) {
            // The white check mark sits in the bottom end corner and appears only on the selected
            // color, with its own spoken description.
            if (isSelected) {
                Icon(
                    painterResource(R.drawable.ic_trophy_color_selected),
                    "Selecionado",
                    Modifier.align(Alignment.BottomEnd),
                    Color.White
                )
            }
        }
    }
}
