/*
 * Shows a horizontally swipeable carousel of season cards and lets the user share or save the
 * centred card as an image. onCreate sets Compose content that observes three presenters' LiveData
 * (cards, loading, error) and then asks the controller to fetch items for the "season" and
 * "teamid" intent extras; the controller reports back through those same presenters. Card layout
 * writes the centred card's window bounds and the Compose host view into two fields, and the share
 * and download handlers read them. If either field is still null when a button is tapped, only the
 * analytics event is sent.
 */
package com.selvoro.cartolafc.zenvevex

import app.tracking.state.TrackerStore
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.extensions.ViewExtensions
import com.selvoro.cartolafc.zenvevex.controller.ZenveVexController
import com.selvoro.cartolafc.zenvevex.controller.ZenveVexItemListener
import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepository
import com.selvoro.cartolafc.zenvevex.view.BestCaptain
import com.selvoro.cartolafc.zenvevex.view.HighestScore
import com.selvoro.cartolafc.zenvevex.view.MisaRio
import com.selvoro.cartolafc.zenvevex.view.MostValued
import com.selvoro.cartolafc.zenvevex.view.MyHighlights2022CardLayout
import com.selvoro.cartolafc.zenvevex.view.MyParticipation2022CardLayout
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem
import com.selvoro.cartolafc.zenvevex.view.twentyThree.MyHighlights2023CardLayout
import com.selvoro.cartolafc.zenvevex.view.twentyThree.MyParticipation2023CardLayout
import com.selvoro.cartolafc.zenvevex.view.twentyThree.MyTopAthletes2023CardLayout
import com.selvoro.cartolafc.zenvevex.view.twentyTwo.MyTopAthletes2022CardLayout
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Lemon
import com.selvoro.cartolafc.ui.theme.Steel
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost
import com.selvoro.cartolafc.ui.theme.snackbar.shortDuration
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import app.error2.ErrorPresenter
import app.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import app.zenvevex.controller.ZenveVexPresenter
import app.route.Route
import com.selvoro.cartolafc.tracker.entity.event.Event
import kotlin.math.absoluteValue

/**
 * The base class supplies the error UI (Error) and retry plumbing; this activity provides the
 * screen label and the retry action through the two overrides below.
 */
class ZenveVexActivity : ComposeErrorActivity() {

    /**
     * The Builder only carries the three presenters into the constructor. Because each presenter
     * is a lazy property, the controller and the observers set up in onCreate get the same
     * instances, so anything the controller publishes reaches the UI states.
     */
    private val zenveVexController: ZenveVexController by lazy {
        val builder = ZenveVexController.Builder().apply {
            presenter = zenveVexPresenter
            errorPresenter = this@ZenveVexActivity.errorPresenter
            loadingPresenter = this@ZenveVexActivity.loadingPresenter
        }
        ZenveVexController(
            ZenveVexRepository.Factory.create(),
            builder.presenter,
            builder.loadingPresenter,
            builder.errorPresenter
        )
    }
    /**
     * Wraps the shared tracker. It is used both for screen routes in onResume and for the view,
     * share and download events sent from the carousel.
     */
    private val analyticsController: TrackerStore by lazy {
        TrackerStore(Tracker.Factory.getTracker())
    }

    /**
     * Its observable is the source of the card list rendered by the carousel.
     */
    private val zenveVexPresenter: ZenveVexItemListener by lazy { ZenveVexPresenter() }
    /**
     * Its observable drives the loading spinner; the controller toggles it around fetches.
     */
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }

    /**
     * The activity itself is passed as both the snackbar view and the navigation view, so error
     * messages and error navigation are handled by this screen.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            errorSnackBarView = this@ZenveVexActivity
            navigationView = this@ZenveVexActivity
        }.build()
    }

    /**
     * Injected through Koin; it is used only to open the system share flow for a saved image path.
     */
    private val shareController: AppNavigator by inject()

    // Bounds of the card currently shown, used to capture it as an image
    private var cardBounds: Rect? = null
    /**
     * The Compose host view is stored on every composition of the carousel. The share and download
     * handlers capture their bitmap from this view.
     */
    private var hostView: View? = null

    @Suppress("FunctionNaming") // Composables starts with Uppercase
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun CardsCarousel(
        modifier: Modifier = Modifier,
        cards: List<SuperCardItem>
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // Large virtual page count so the carousel can be swiped in both directions
            val pageCount = 10_000 * cards.size
            // The pager starts in the middle of the virtual range so both directions have room.
            // Example: with 3 cards, pageCount is 30,000, the initial page is 15,000, and 15,000 %
            // 3 = 0, so the first card is shown first.
            val pagerState = rememberPagerState(initialPage = pageCount / 2)
            // This is reassigned on each recomposition, so it always refers to the view currently
            // hosting this content.
            hostView = LocalView.current
            HorizontalPager(
                count = pageCount,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                state = pagerState,
                contentPadding = PaddingValues(start = 50.dp, end = 50.dp)
            ) {
                // Maps a virtual page to a real card. Example: page 15,004 with 3 cards gives
                // index 1, the second card.
                val cardItem = cards[it % cards.size]
                // Scales neighbouring cards down as they move away from the centre. An offset of 0
                // gives scale 1.0, an offset of 0.5 gives lerp(0.85, 1, 0.5) = 0.925, and an
                // offset of 1 or more (clamped) gives 0.85.
                val mdf = Modifier.graphicsLayer {
                    val pageOffset =
                        calculateCurrentOffsetForPage(it).absoluteValue.coerceIn(0f, 1f)
                    val scale = lerp(0.85f, 1f, 1f - pageOffset)
                    scaleX = scale
                    scaleY = scale
                }.onGloballyPositioned { coordinate ->
                    if (pagerState.currentPage == it) {
                        // Only the card on the current page writes its bounds, so after each
                        // layout pass cardBounds follows the centred card. On API 26+ the window
                        // bounds are used; on older versions the bounding box is computed relative
                        // to the root coordinates, with clipping applied.
                        cardBounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            coordinate.boundsInWindow()
                        } else {
                            coordinate.findRootCoordinates().localBoundingBoxOf(coordinate, true)
                        }
                    }
                }
                // The view event is sent from composition, so it fires each time the current
                // page's content is composed, with that card's label.
                if (pagerState.currentPage == it) {
                    analyticsController.tracker.send(
                        Event.Builder()
                            .setCategory(Category.ZENVEVEX)
                            .setAction(Action.ZENVEVEX_VIEW)
                            .setLabel(cardItem.label)
                            .build()
                    )
                }
                // Each known card type is drawn by its own layout with the shared scaling and
                // bounds modifier. Any other SuperCardItem subtype renders nothing on its page.
                when (cardItem) {
                    is SuperCardItem.MyHighlights2022 ->
                        MyHighlights2022CardLayout(mdf, cardItem)

                    is SuperCardItem.MyTopAthletes2022 ->
                        MyTopAthletes2022CardLayout(mdf, cardItem)

                    is SuperCardItem.MyParticipation2022 ->
                        MyParticipation2022CardLayout(mdf, cardItem)

                    is SuperCardItem.MyHighlights2023 -> MyHighlights2023CardLayout(mdf, cardItem)

                    is SuperCardItem.MyTopAthletes2023 -> MyTopAthletes2023CardLayout(mdf, cardItem)

                    is SuperCardItem.MyParticipation2023 -> MyParticipation2023CardLayout(mdf, cardItem)

                    else -> {}
                }
            }
            // The share and download buttons appear only when a non-zero season extra was
            // supplied.
            val shareVisible = getSeason() != null
            if (shareVisible)
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 26.dp),
                    horizontalArrangement = Arrangement.spacedBy(32.dp),
                ) {
                    Surface(modifier = Modifier.size(40.dp)) {
                        // The handler is built during composition with the label of the card
                        // current at that moment. Reading pagerState.currentPage here makes the
                        // row recompose on page change, so the captured label follows the visible
                        // card.
                        IconButton(
                            onClick = onClickShare(cards[pagerState.currentPage % cards.size].label)
                        ) {
                            Icon(
                                Icons.Default.Share,
                                "share",
                                tint = Color.White,
                            )
                        }
                    }
                    // This button saves the card to the gallery instead of sharing it.
                    Surface(modifier = Modifier.size(40.dp)) {
                        IconButton(
                            onClick = onClickDownload(cards[pagerState.currentPage % cards.size].label)
                        ) {
                            Icon(
                                Icons.Default.KeyboardArrowDown, "share",
                                tint = Color.White,
                            )
                        }
                    }
                }

            // One dot per real card. The selected dot is derived from the virtual page the same
            // way as the card index.
            DotsIndicator(
                totalDots = cards.size,
                selectedIndex = pagerState.currentPage % cards.size,
                selectedColor = Lemon,
                unSelectedColor = Steel,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp)
            )
        }
    }

    /**
     * Returns the click lambda for a given card label. It always records the SHARING event first.
     * Only when both the card bounds and the host view are known does it capture a bitmap, insert
     * it into MediaStore and pass the returned path to the share navigator. Any exception during
     * capture, insert or share shows a short failure toast.
     */
    private fun onClickShare(eventLabel: Label): () -> Unit = {
        analyticsController.tracker.send(
            Event.Builder()
                .setCategory(Category.ZENVEVEX)
                .setAction(Action.SHARING)
                .setLabel(eventLabel)
                .build()
        )
        val bounds = cardBounds
        if (bounds != null) {
            val view = hostView
            if (view != null) {
                try {
                    val bitmap = ViewExtensions.captureBitmap(view, bounds)
                    // Inserts the bitmap into the device image store with a fixed title and an
                    // empty description; the returned string identifies the stored image and is
                    // handed to the share call.
                    val path = MediaStore.Images.Media.insertImage(
                        contentResolver,
                        bitmap,
                        "Elravex - Zenvevex",
                        ""
                    )
                    shareController.shareImage(this@ZenveVexActivity, path, "Compartilhe o Super Card")
                } catch (e: Exception) {
                    Toast.makeText(
                        this@ZenveVexActivity,
                        "N\u00e3o foi poss\u00edvel gerar a imagem",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Same capture-and-insert flow as sharing, tracked as DOWNLOAD. A null result from insertImage
     * is turned into an exception, so the user sees the failure toast instead of the "saved"
     * toast.
     */
    private fun onClickDownload(eventLabel: Label): () -> Unit = {
        analyticsController.tracker.send(
            Event.Builder()
                .setCategory(Category.ZENVEVEX)
                .setAction(Action.DOWNLOAD)
                .setLabel(eventLabel)
                .build()
        )
        val bounds = cardBounds
        if (bounds != null) {
            val view = hostView
            if (view != null) {
                try {
                    val bitmap = ViewExtensions.captureBitmap(view, bounds)
                    MediaStore.Images.Media.insertImage(
                        contentResolver,
                        bitmap,
                        "Elravex - Zenvevex",
                        ""
                    ) ?: throw IllegalStateException("Image not saved")
                    // Reached only after a non-null insert result, so this confirms the image
                    // really was stored.
                    Toast.makeText(this@ZenveVexActivity, "Imagem salva!", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        this@ZenveVexActivity,
                        "N\u00e3o foi poss\u00edvel gerar a imagem",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * The toolbar's home action behaves exactly like the system back button.
     */
    private fun onClickHome() {
        onBackPressed()
    }

    @Suppress("FunctionNaming") // Composables starts with Uppercase
    @Composable
    private fun Loading() {
        // Fills the content area and centres a spinner; shown while the loading state is true and
        // no error is present.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    @Suppress("FunctionNaming") // Composables starts with Uppercase
    @Composable
    private fun ZenveVexActivityLayout(
        cardsState: State<List<SuperCardItem>?> = remember {
            mutableStateOf(
                listOf(
                    SuperCardItem.MyHighlights2022(
                        "EXEMPLOFC",
                        "Maria",
                        "2780.30",
                        "C$140.20",
                        "140.80",
                        "Rodada 07",
                        "+7.13",
                        "Rodada 21",
                        "Diamante",
                        "Junho"
                    ),
                    SuperCardItem.MyTopAthletes2022(
                        "EXEMPLO FC",
                        "Maria Sobrenome",
                        HighestScore(
                            "Gustavo Gomez",
                            "",
                            "ZAG - ",
                            "Palmeiras",
                            "18.30 pts (Rodada 7)"
                        ),
                        BestCaptain(
                            "",
                            "Escudo do flamengo",
                            "Arrascaneta",
                            "25.80",
                            "Rodada 10"
                        ),
                        MostValued(
                            "",
                            "Escudo do flamengo",
                            "Arrascaneta",
                            "+ C$ 29.89",
                            "Rodada 11"
                        ),
                        MisaRio(
                            "",
                            "Escudo do fluminense",
                            "Ganshow",
                            "39"
                        ),
                    ),
                    SuperCardItem.MyParticipation2022(
                        "Time Teste FC",
                        "Joao Teste",
                        "9999999\u00ba",
                        "9999999\u00ba",
                        "17",
                        "24",
                        "15",
                    )
                )
            )
        },
        loadingState: State<Boolean?> = remember { mutableStateOf(false) },
        errorState: State<ErrorViewModel?> = remember { mutableStateOf(null) }
    ) {
        // The scaffold state is remembered so the snackbar host survives recompositions.
        val scaffoldState = rememberScaffoldState()

        // onValueChanged is reassigned on each composition to a lambda that resolves a string
        // resource id and shows it as a short snackbar. Each call launches a fresh coroutine on
        // the main dispatcher.
        onValueChanged = { messageId ->
            CoroutineScope(Dispatchers.Main).launch {
                scaffoldState.snackbarHostState.showSnackbar(
                    getString(messageId),
                    duration = shortDuration
                )
            }
        }

        // The toolbar title depends on the season extra. Example: season 2023 gives "Temporada
        // 2023"; with no season the introductory title is used.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                val season = getSeason()
                ElravexOrangeToolbar(
                    onClickHome = ::onClickHome,
                    title = season?.let { "Temporada $season" } ?: "Conhe\u00e7a os ZenveVex"
                )
            },
            snackbarHost = {
                ElravexSnackBarHost(
                    modifier = Modifier.navigationBarsPadding(),
                    snackBarHostState = it
                )
            },
        ) {
            // The order sets precedence. An error hides everything else, loading hides the cards,
            // and cards show only when neither applies. Example: error present while loading is
            // true shows the error. If all three states are empty, the content area stays blank.
            when {
                errorState.value != null -> Error(errorState.value!!)
                loadingState.value == true -> Loading()
                cardsState.value != null -> CardsCarousel(
                    modifier = Modifier.padding(it),
                    cards = cardsState.value!!
                )
            }
        }
    }

    /**
     * A missing extra defaults to 0, and 0 is mapped to null, so a real season value of 0 cannot
     * be told apart from no season.
     */
    private fun getSeason(): Int? {
        val season = intent.getIntExtra("season", 0)
        return if (season == 0) null else season
    }

    /**
     * Content is set before the fetch starts, so the observers are in place when the controller
     * first publishes. A missing team id extra is passed as 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {
                ZenveVexActivityLayout(
                    cardsState = zenveVexPresenter.observable.observeAsState(),
                    loadingState = loadingPresenter.observable.observeAsState(),
                    errorState = errorPresenter.errorObservable.observeAsState(),
                )
            }
        }
        zenveVexController.fetchItems(
            season = getSeason(),
            teamId = intent.getIntExtra("teamid", 0)
        )
    }

    /**
     * Identifies this screen to the base class's error handling and analytics.
     */
    override fun getErrorScreenLabel(): ErrorScreenLabel =
        ErrorScreenLabel.SUPER_CARDS

    /**
     * Retrying repeats the original fetch with the same intent extras.
     */
    override fun getRetryAction(): (() -> Unit) {
        return {
            zenveVexController.fetchItems(
                season = getSeason(),
                teamId = intent.getIntExtra("teamid", 0)
            )
        }
    }

    /**
     * The screen route is tracked on every resume, not only on first creation, using a
     * season-specific route or the introductory one.
     */
    override fun onResume() {
        super.onResume()
        val season = getSeason()
        analyticsController.tracker.run {
            season?.also {
                // The tracked screen route depends on the season. Example: season 2023 tracks
                // "#!/zenvevex/temporada-2023".
                trackEvent(Route.Page("#!/zenvevex/temporada-$it"))
            } ?: trackEvent(Route.Page("#!/zenvevex/conheca-os-cards"))
        }
    }

    @Suppress("FunctionNaming") // Composables starts with Uppercase
    @Composable
    private fun DotsIndicator(
        totalDots: Int,
        selectedIndex: Int,
        selectedColor: Color,
        unSelectedColor: Color,
        modifier: Modifier,
    ) {
        LazyRow(
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(totalDots) { index ->
                Box(
                    Modifier
                        .size(if (index == selectedIndex) 12.dp else 6.dp)
                        .clip(CircleShape)
                        .background(if (index == selectedIndex) selectedColor else unSelectedColor)
                )
                // The horizontal spacer is skipped after the last dot, so no trailing gap widens
                // the centred row.
                if (index != totalDots - 1)
                    Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            }
        }
    }

    @Suppress("FunctionNaming") // Composables starts with Uppercase
    @Composable
    fun DefaultPreview() {
        ElravexTheme {
            ZenveVexActivityLayout()
        }
    }
}
