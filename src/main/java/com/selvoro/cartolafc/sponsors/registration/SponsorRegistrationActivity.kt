package com.selvoro.cartolafc.sponsors.registration

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import clock.CacheClock
import com.selvoro.cartolafc.analytics.AnalyticsTracker
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserChecker
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.preferences.Preferences
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.R
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorRegistrationController
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorRegistrationPresenter
import com.selvoro.cartolafc.sponsors.registration.view.BottomSheetCallbackType.CANCEL_CLICK_BOTTOM_SHEET
import com.selvoro.cartolafc.sponsors.registration.view.BottomSheetCallbackType.CLOSE_BOTTOM_SHEET
import com.selvoro.cartolafc.sponsors.registration.view.BottomSheetCallbackType.CONFIRMED_CHANGES_BOTTOM_SHEET
import com.selvoro.cartolafc.sponsors.registration.view.SponsorRegistrationItem
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel
import com.selvoro.cartolafc.sponsors.registration.view.SponsorsBottomSheetDialog
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.service.SponsorsServiceImpl
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.ui.theme.ElravexActionButtonSize
import com.selvoro.cartolafc.ui.theme.ElravexDimens
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ContentFour
import com.selvoro.cartolafc.ui.theme.ContentSixteen
import com.selvoro.cartolafc.ui.theme.ContentTwelve
import com.selvoro.cartolafc.ui.theme.ContentTwentyFour
import app.error2.ErrorPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import org.koin.android.ext.android.inject
import app.json.types.ListJsonAdapter
import cache.storage.CacheStorageAdapter
import java.lang.ref.WeakReference

/**
 * Error screen for sponsor registration. Errors shown by ComposeErrorActivity retry through
 * retryAction, which repeats the initial load.
 */
class SponsorRegistrationActivity : ComposeErrorActivity() {

    override fun getErrorScreenLabel(): ErrorScreenLabel =
        ErrorScreenLabel.SPONSOR_REGISTRATION

    /**
     * Uses the same EDITION fallback as onCreate, so a retry reloads with the action type the
     * screen was opened with.
     */
    override val retryAction: () -> Unit
        get() = { controller.fetchItems(actionType ?: ActionType.EDITION) }

    /**
     * Built on first access, from fetchItems in onCreate or a later click. The builder fields are
     * read back into locals, so the controller shares the activity's own lazily created
     * presenters.
     */
    private val controller by lazy {
        val builder = SponsorRegistrationController.Builder()
        builder.errorPresenter = errorPresenter
        builder.sponsorRegistrationPresenter = sponsorRegistrationPresenter
        builder.loadingPresenter = loadingPresenter

        // The shared auth instance keeps a weak reference to the activity for the login flow
        val authInstance = Auth.AuthHolder.instance
        // This is reassigned whenever the controller is first built, so the most recently created
        // instance of this screen is the one referenced.
        Auth.AuthHolder.gidc.activity = WeakReference(this@SponsorRegistrationActivity)
        builder.auth = authInstance

        val loader = builder.loadingPresenter

        val sponsorsService = SponsorsServiceImpl(sponsorServiceAPI = ElravexAPI.sponsorsServiceAPI)

        val sponsorsRepository = SponsorsRepositoryImpl(
            sponsorService = sponsorsService,
            cacheFlow = CacheFlow.Builder().apply {
                datePicker = CacheClock
                // checkNotNull throws IllegalStateException with this message when
                // AppDatabase.instance is null, so the screen cannot open before the Application
                // has set up the database.
                repository = CacheStorageAdapter(
                    checkNotNull(AppDatabase.instance) {
                        "Must initialize AppDatabase on Application"
                    }.teamDao,
                )
                serializer = ListJsonAdapter.instance
            }.build(),
        )

        val presenter = builder.sponsorRegistrationPresenter
        val errorHandler = builder.errorPresenter

        // The team, line-up and regulation repositories and the under-age checker all take the
        // same auth instance.
        val teamRepository = TeamRepository.Factory().apply {
            authProvider = builder.auth
        }.create()

        val lineUpRepository = LineUpRepository.Factory().apply {
            authProvider = builder.auth
        }.create()

        val tracker = builder.tracker

        val underAgedUserChecker = UnderAgedUserChecker.Builder().apply {
            auth = builder.auth
        }.build()

        val auth = builder.auth

        val regulationRepository = RegulationRepository.Factory().apply {
            authProvider = builder.auth
        }.create()

        // Arguments are positional, so their order must match the controller's constructor.
        SponsorRegistrationController(
            loader,
            sponsorsRepository,
            presenter,
            errorHandler,
            teamRepository,
            lineUpRepository,
            tracker,
            underAgedUserChecker,
            auth,
            regulationRepository,
        )
    }

    private val loadingPresenter by lazy {
        VisibilityControllerImpl()
    }

    private val errorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            navigationView = this@SponsorRegistrationActivity
            errorSnackBarView = this@SponsorRegistrationActivity
        }.build()
    }

    private val sponsorRegistrationPresenter by lazy {
        SponsorRegistrationPresenter()
    }

    /**
     * NONE skips synchronization; these are only resolved from the main thread.
     */
    private val preferences: Preferences by inject(mode = LazyThreadSafetyMode.NONE)

    private val analyticsTracker: AnalyticsTracker by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Read from the intent on every access. The value is null when the extra is absent or not an
     * ActionType; callers fall back to EDITION.
     */
    private val actionType: ActionType?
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
     * With Main.immediate, a launch from the main thread starts at once, so saveSponsors begins
     * before the click handler returns.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main.immediate)
    }

    /**
     * Every state parameter defaults to its own remembered holder. The sponsors default holds four
     * sample entries, which the preview renders without a controller.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun SponsorRegistrationActivityLayout(
        firstSponsorState: State<SponsorViewModel?> = remember {
            mutableStateOf<SponsorViewModel?>(null)
        },
        secondSponsorState: State<SponsorViewModel?> = remember {
            mutableStateOf<SponsorViewModel?>(null)
        },
        sponsors: State<List<SponsorViewModel>> = remember {
            mutableStateOf(
                listOf(
                    SponsorViewModel(
                        id = 0,
                        name = "",
                        imageUrl = "",
                        description = "Description 1",
                        urlTerms = null,
                        isSelected = true,
                        isActive = true,
                        regulation = null,
                    ),
                    SponsorViewModel(
                        id = 1,
                        name = "",
                        imageUrl = "",
                        description = "Description 2",
                        urlTerms = null,
                        isSelected = false,
                        isActive = false,
                        regulation = null,
                    ),
                    SponsorViewModel(
                        id = 2,
                        name = "",
                        imageUrl = "",
                        description = "Description 3",
                        urlTerms = "https://www.google.com",
                        isSelected = true,
                        isActive = false,
                        regulation = null,
                    ),
                    SponsorViewModel(
                        id = 3,
                        name = "",
                        imageUrl = "",
                        description = "Description 4",
                        urlTerms = "https://www.google.com",
                        isSelected = false,
                        isActive = false,
                        regulation = null,
                    ),
                ),
            )
        },
        selectedSponsor: MutableState<SponsorViewModel?> = remember {
            mutableStateOf<SponsorViewModel?>(null)
        },
        showDialog: MutableState<Boolean?> = remember {
            mutableStateOf<Boolean?>(null)
        },
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        onSponsorClick: (SponsorViewModel) -> Unit = {},
        onBackClick: () -> Unit = {},
        pendingSponsorDialog: MutableState<SponsorViewModel?> = remember {
            mutableStateOf<SponsorViewModel?>(null)
        },
        isLoading: MutableState<Boolean?> = remember {
            mutableStateOf<Boolean?>(null)
        },
        isEnabled: Boolean = false,
        hasCheckedNoSponsors: MutableState<Boolean?> = remember {
            mutableStateOf<Boolean?>(null)
        },
    ) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    elevation = 0.dp,
                    navigationIcon = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = "Back",
                            modifier = Modifier
                                .size(ElravexActionButtonSize)
                                .padding(ContentTwelve)
                                .clickable(onClick = onBackClick),
                        )
                    },
                    backgroundColor = ElravexTheme.colors.primary,
                    title = {
                        Text(
                            text = stringResource(
                                id = R.string.sponsor_registration_title,
                            ),
                            textAlign = TextAlign.Start,
                            style = ElravexTheme.typography.h5,
                            fontWeight = FontWeight.SemiBold,
                            color = ElravexTheme.colors.bg,
                        )
                    },
                )
            },
            snackbarHost = { hostState ->
                SnackbarHost(hostState = hostState)
            },
            content = {
                val firstSponsor = firstSponsorState.value
                val secondSponsor = secondSponsorState.value

                if (isLoading.value == true) {
                    Loading()
                } else {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = ContentSixteen),
                    ) {
                        Column(modifier = Modifier.padding(top = ContentFour)) {
                            Text(
                                text = stringResource(id = R.string.sponsor_registration_description),
                                style = ElravexTheme.typography.body2,
                                textAlign = TextAlign.Start,
                                color = ElravexTheme.colors.textAndIcon,
                            )
                        }
                        LazyColumn(
                            modifier = Modifier
                                .weight(1F)
                                .fillMaxWidth()
                                .padding(vertical = ContentTwentyFour),
                            content = {
                                items(sponsors.value) { sponsor ->
                                    val isSponsorSelected = sponsor == firstSponsor ||
                                        sponsor == secondSponsor

                                    SponsorRegistrationItem(
                                        data = sponsor,
                                        isSelected = isSponsorSelected,
                                        onItemClick = { clickedSponsor ->
                                            if (clickedSponsor.urlTerms != null) {
                                                analyticsTracker.click(clickedSponsor.accessibilityDescription)
                                                selectedSponsor.value = clickedSponsor
                                                showDialog.value = true
                                            } else {
                                                onSponsorClick(clickedSponsor)
                                            }
                                        },
                                    )
                                }
                            },
                        )
                        Button(
                            onClick = {
                                onClickSaveSponsorsButton(
                                    firstSponsor,
                                    secondSponsor,
                                    pendingSponsorDialog,
                                )
                            },
                            modifier = Modifier
                                .padding(top = ContentSixteen, bottom = ContentTwentyFour)
                                .height(ElravexDimens.ElravexActionButtonHeight)
                                .fillMaxWidth(),
                            enabled = isEnabled,
                        ) {
                            Text(
                                text = stringResource(id = R.string.save),
                                textAlign = TextAlign.Center,
                                color = Color.White,
                            )
                        }

                        // Counts the isSelected flags carried by the data, which can differ from
                        // the highlight computed above. With four entries flagged true, false,
                        // true, false the count is 2.
                        val sponsorsNumber = sponsors.value.count {
                            it.isSelected
                        }

                        // The flag keeps checkHadNoSponsors from running on every recomposition.
                        // It runs at most once per hasCheckedNoSponsors holder, the first time
                        // nothing in the list is flagged selected.
                        if (sponsorsNumber == 0 && hasCheckedNoSponsors.value != true) {
                            hasCheckedNoSponsors.value = true
                            controller.checkHadNoSponsors()
                        }

                        if (selectedSponsor.value != null &&
                            showDialog.value == true
                        ) {
                            // hasSelected is true when at least one sponsor in the list is already
                            // flagged selected.
                            SponsorsBottomSheetDialog(
                                sponsor = selectedSponsor.value,
                                hasSelected = sponsorsNumber >= 1,
                                callback = { type ->

                                    val currentSelectedSponsor = selectedSponsor.value

                                    selectedSponsor.value = null
                                    showDialog.value = false

                                    when (type) {
                                        // The sponsor is captured before both states are cleared,
                                        // so a confirmation can still forward it. Clearing first
                                        // means every outcome dismisses the sheet.
                                        CONFIRMED_CHANGES_BOTTOM_SHEET -> {
                                            currentSelectedSponsor?.let { sponsor ->

                                                onSponsorClick(sponsor)
                                            }
                                        }
                                        // Cancel and close only dismiss the sheet; the selection
                                        // is left unchanged.
                                        CANCEL_CLICK_BOTTOM_SHEET -> Unit
                                        CLOSE_BOTTOM_SHEET -> Unit
                                    }
                                },
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * Does nothing unless both sponsor slots are filled. The team comes from the intent; if it is
     * absent or of another type, updatedTeam is null and is still passed to saveSponsors.
     */
    private fun onClickSaveSponsorsButton(
        firstSponsor: SponsorViewModel?,
        secondSponsor: SponsorViewModel?,
        pendingSponsorDialog: MutableState<SponsorViewModel?>,
    ) {
        firstSponsor?.let { first ->
            secondSponsor?.let { second ->
                val team: Team? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Same API 33 split as actionType: typed overload on newer levels, deprecated
                    // call with a safe cast below.
                    intent.getSerializableExtra("TEAM_KEY", Team::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("TEAM_KEY") as? Team
                }
                // Only the shirt's two sponsor ids change. For example, picks with ids 2 and 3
                // give firstSponsorId = 2 and secondSponsorId = 3, and every other team and shirt
                // field is copied as is.
                val updatedTeam = team?.copy(
                    shirt = team.shirt.copy(
                        firstSponsorId = first.id,
                        secondSponsorId = second.id,
                    ),
                )

                // A sponsor with a pending regulation must be handled before saving
                when {
                    // The first pick takes precedence. When both carry a regulation, only the
                    // first goes to the pending dialog, and saving starts only when neither has
                    // one.
                    first.regulation != null -> pendingSponsorDialog.value = first
                    second.regulation != null -> pendingSponsorDialog.value = second
                    else -> scope.launch {
                        controller.saveSponsors(updatedTeam, first, second)
                    }
                }
            }
        }
    }

    @Composable
    private fun Loading() {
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
                SponsorRegistrationActivityLayout(
                    onSponsorClick = { sponsor ->
                        controller.validateSponsorClick(sponsor)
                    },
                    onBackClick = { finish() },
                )
            }
        }
        // Runs after setContent, so the layout is in place before the controller starts reporting
        // loading, results or errors.
        controller.fetchItems(actionType = actionType ?: ActionType.EDITION)
    }

    /**
     * Renders the layout with its default sample state and no-op callbacks.
     */
    @Suppress("MagicNumber", "FunctionMaxLength", "FunctionNaming")
    @Preview(showSystemUi = true, showBackground = true)
    @Composable
    private fun DefaultPreview() {
        ElravexTheme {
            SponsorRegistrationActivityLayout()
        }
    }
}
