/*
 * Hosts a Compose form where a user enters a team name, a player name and a club, for a Type read
 * from the launching intent, optionally prefilled from a Team also carried in the intent. onCreate
 * restores or prefills the three input states, draws the form, watches the edit presenter, sets
 * the initial button state and then loads the club list. Collaborators are built lazily on first
 * use and share presenters: one RegistrationStateHolder is handed to the initial-state and
 * validation controllers, and one loading presenter is handed to the validation, clubs and edit
 * controllers. Because several of them read type, the intent must carry a Type before any of them
 * is first touched.
 */
package com.selvoro.cartolafc.teamview.registration.view

import app.registration.RegistrationStateHolder
import events.TrackingEvent
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.ButtonState
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.teamview.registration.clubs.controller.ClubsController
import com.selvoro.cartolafc.teamview.registration.clubs.controller.ClubsPresenter
import com.selvoro.cartolafc.teamview.registration.edit.controller.EditTeamController
import com.selvoro.cartolafc.teamview.registration.initialstate.controller.CreationInitialStateController
import com.selvoro.cartolafc.teamview.registration.initialstate.controller.EditionInitialStateController
import com.selvoro.cartolafc.teamview.registration.initialstate.controller.InitialStateController
import com.selvoro.cartolafc.teamview.registration.navigator.Type
import com.selvoro.cartolafc.teamview.registration.validateplayername.controller.PlayerNameValidationErrorPresenter
import com.selvoro.cartolafc.teamview.registration.validateplayername.controller.ValidatePlayerNameController
import com.selvoro.cartolafc.teamview.registration.validateteamname.controller.TeamNameValidationErrorPresenter
import com.selvoro.cartolafc.teamview.registration.validateteamname.controller.ValidateTeamNameController
import com.selvoro.cartolafc.teamview.registration.validateteamname.service.TeamNameServiceImpl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.dropdown.DropDownMenuItem
import com.selvoro.cartolafc.ui.theme.dropdown.ElravexDropDownMenu
import com.selvoro.cartolafc.ui.theme.ElravexButton
import home.viewmodel.AppNavigator
import team.registration.navigation.TeamRegistrationRouter
import app.error2.ErrorPresenter
import java.lang.ref.WeakReference
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import org.koin.android.ext.android.inject
import validation.PlayerNameValidatorImpl
import analytics.AnalyticsController
import app.teamname.TeamNameValidator
import app.json.club.ListJsonAdapter
import clock.CacheClock
import com.selvoro.cartolafc.cache.JsonCache
import cache.storage.CacheStorageAdapter
import com.selvoro.cartolafc.clubs.Club
import vf.TeamEditViewModel
import validateclub.ValidateClubController

class TeamUserRegistrationActivity : ComposeErrorActivity() {
    private val apiService by inject<ElravexAPI>()
    val sessionManager by inject<AuthImpl>()

    /**
     * Built on first access from the intent's Type; if the intent has no Type, that first access
     * throws UninitializedPropertyAccessException instead of creating a holder.
     */
    internal val actionButtonPresenter: RegistrationStateHolder by lazy {
        RegistrationStateHolder(type ?: throw UninitializedPropertyAccessException("type"))
    }

    internal val teamNameErrorPresenter: TeamNameValidationErrorPresenter by lazy {
        TeamNameValidationErrorPresenter()
    }

    internal val playerNameErrorPresenter: PlayerNameValidationErrorPresenter by lazy {
        PlayerNameValidationErrorPresenter()
    }

    /**
     * One instance is passed to both validation controllers, the clubs controller and the edit
     * controller, so they all drive the same loading indicator.
     */
    private val loadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    val validateTeamNameController: ValidateTeamNameController by lazy {
        // The weak reference is assigned only when this lazy block first runs, and editController
        // assigns it again when it is built.
        val auth = Auth.Factory.instance
        // The sign-in provider keeps a weak reference to the screen that uses it
        Auth.Factory.gidc.activityReference = WeakReference(this)
        // The name check goes through a service that calls the logged-team API with the current
        // auth. Its results go to the team name error presenter, the shared loading presenter and
        // the shared action-button holder.
        ValidateTeamNameController(
            TeamNameValidator(
                TeamNameServiceImpl(
                    ElravexAPI.loggedTeamServiceServiceAPI,
                    auth
                )
            ),
            teamNameErrorPresenter,
            loadingPresenter,
            actionButtonPresenter
        )
    }

    private val initialStateController: InitialStateController by lazy {
        // EDITION and REACTIVATION share the edition initial state, and CREATION gets its own. The
        // !! throws NullPointerException if the intent carries no Type.
        when (type!!) {
            Type.EDITION, Type.REACTIVATION ->
                EditionInitialStateController(actionButtonPresenter)

            Type.CREATION ->
                CreationInitialStateController(actionButtonPresenter)
        }
    }

    val validatePlayerNameController: ValidatePlayerNameController by lazy {
        ValidatePlayerNameController(PlayerNameValidatorImpl(),
            playerNameErrorPresenter,
            loadingPresenter,
            actionButtonPresenter
        )
    }

    internal val clubsPresenter: ClubsPresenter by lazy {
        ClubsPresenter()
    }

    private val errorPresenter: ErrorPresenter by lazy {
        // The activity serves as both the navigation view and the snackbar view, so errors from
        // the clubs and edit controllers are shown by this screen.
        val builder = ErrorPresenter.Builder()
        builder.navigationView = this
        builder.errorSnackBarView = this
        builder.build()
    }

    private val clubsController: ClubsController by lazy {
        val clubsService = ClubsServiceImpl(
            ElravexAPI.clubsServiceAPI,
            ElravexAPI.allClubsServiceAPI
        )
        // The club list is cached through CacheFlow: CacheClock times the entries, the list JSON
        // adapter serializes them and the Room cache DAO stores them.
        val cacheBuilder = CacheFlow.CacheFlowBuilder<List<Club>>()
        cacheBuilder.clock = CacheClock
        // The generic cast is not checked at run time because of type erasure.
        @Suppress("UNCHECKED_CAST")
        cacheBuilder.serializer = ListJsonAdapter.instance as JsonCache<List<Club>>
        // Building this controller requires the Application to have set up AppDatabase first;
        // otherwise IllegalStateException is thrown when onCreate first calls fetchItems.
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        cacheBuilder.storage = CacheStorageAdapter(database.cacheDao())
        ClubsController(
            ClubsRepositoryImpl(clubsService, cacheBuilder.build()),
            clubsPresenter,
            errorPresenter,
            loadingPresenter
        )
    }

    internal val validateClubController: ValidateClubController by lazy {
        ValidateClubController(actionButtonPresenter)
    }

    internal val editPresenter: TeamEditViewModel by lazy {
        TeamEditViewModel()
    }

    val editController: EditTeamController by lazy {
        val auth = Auth.Factory.instance
        // The sign-in provider keeps a weak reference to the screen that uses it
        Auth.Factory.gidc.activityReference = WeakReference(this)
        // The team repository and the line-up repository are both given the same Auth instance,
        // which acts as the line-up repository's provider.
        val teamRepositoryBuilder = TeamRepository.Builder()
        teamRepositoryBuilder.auth = auth
        val lineUpRepositoryBuilder = LineUpRepository.Factory()
        lineUpRepositoryBuilder.provider = auth
        EditTeamController(
            teamRepositoryBuilder.build(),
            loadingPresenter, editPresenter, errorPresenter,
            lineUpRepositoryBuilder.create()
        )
    }

    private val analyticsController: AnalyticsController by lazy {
        // Built on the first onResume, which is the first place it is used.
        AnalyticsControllerProvider().invoke()
    }

    /**
     * Recomputed from the intent on each access, not cached. On API 33 and up the typed overload
     * is used. Below that, the untyped extra is safe-cast, so a missing or foreign value yields
     * null.
     */
    val type: Type?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("TYPE_EXTRA", Type::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("TYPE_EXTRA") as? Type
        }

    /**
     * These states are the single source for the inputs. null means nothing was entered or
     * restored, and the form shows it as an empty field or no selection.
     */
    internal val teamNameState = mutableStateOf<String?>(null)
    internal val playerNameState = mutableStateOf<String?>(null)
    internal val selectedClubIdState = mutableStateOf<Int?>(null)

    /**
     * Also re-read from the intent on each access. It is null when the intent carries no Team,
     * which leaves the prefill values null.
     */
    val team: Team?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("TEAM_EXTRA", Team::class.java)
        } else {
            intent.getSerializableExtra("TEAM_EXTRA") as? Team
        }

    /** Opens the crest screen once a new team's names pass (OnClickCreationNext). */
    val registrationRouter: Lazy<TeamRegistrationRouter> = inject()

    /** Opens the start again after a logout (RegistrationStartRunnable). */
    @JvmField
    val navigator: Lazy<AppNavigator> = inject()

    /**
     * Registered against editPresenter's observable in onCreate, tied to this activity's
     * lifecycle.
     */
    private val activityResultObserver = RegistrationMessageObserver(this)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request code 2121 matters here. This screen then finishes with
        // RESULT_OK too, so the success reaches whoever started it; other results leave it open.
        if (requestCode == 2121 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent's team. If a team named "A" is opened, renamed to "B"
        // and the device rotates, the field comes back as "B". Only with no saved value does it
        // fall back to team.name.
        teamNameState.value = savedInstanceState?.getString("TEAM_NAME_STATE_KEY") ?: team?.name
        playerNameState.value =
            savedInstanceState?.getString("PLAYER_NAME_STATE_KEY") ?: team?.playerName
        // Bundle.getInt returns 0 for a missing key, and onSaveInstanceState stores no key when no
        // club was selected. For example, a saved 262 restores 262 and marks the club as valid on
        // the shared holder. A missing key reads as 0 and falls back to team?.clubId without that
        // call.
        selectedClubIdState.value = if (savedInstanceState != null) {
            val clubId = savedInstanceState.getInt("CLUB_ID_STATE_KEY")
            // 0 means that no club id was saved
            if (clubId != 0) {
                // Only a restored selection calls setPasswordValid here. A club taken from the
                // intent's team does not go through this call.
                validateClubController.actionButtonPresenter.setPasswordValid()
                clubId
            } else {
                team?.clubId
            }
        } else {
            team?.clubId
        }

        // A null isPro, as with no team, counts as not pro: it shows the free icon, the free
        // description and the know-more button.
        val isPro = team?.isPro
        val accountTypeImageRes = if (isPro == true) R.drawable.ic_password_lock else R.drawable.ic_free_icon
        val accountTypeImageDescription =
            "Indicação de tipo de conta do cartoleiro. Selecionado conta " + (if (isPro == true) "pró" else "free")
        val showAccountTypeKnowMore = isPro != true
        // The logout button is hidden only for EDITION. CREATION, REACTIVATION and a missing type
        // all show it.
        val showLogoutButton = type != Type.EDITION

        // Content is set before the observer, the initial state and the club fetch. This lets the
        // states those steps update already have the form reading them.
        setContent {
            ElravexTheme {
                teamUserRegistrationContent(
                    accountTypeImageResId = accountTypeImageRes,
                    accountTypeImageDescription = accountTypeImageDescription,
                    showAccountTypeKnowMore = showAccountTypeKnowMore,
                    showLogoutButton = showLogoutButton
                )
            }
        }

        editPresenter.getObservable().observe(this, activityResultObserver)
        // Runs after content is set and before the clubs load. It decides the starting button
        // state for the screen's Type through the shared holder.
        initialStateController.setInitialState()
        // Starts the only network load begun by this screen. getRetryAction repeats the same call
        // after an error.
        clubsController.fetchItems()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens, not only on first creation.
        analyticsController.tracker.track(TrackingEvent.ScreenView("#!/bem-vindo/criar-time/cadastro"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null values are written, so an unset field leaves its key absent. On restore
        // that absence makes onCreate fall back to the intent's team.
        teamNameState.value?.let { outState.putString("TEAM_NAME_STATE_KEY", it) }
        playerNameState.value?.let { outState.putString("PLAYER_NAME_STATE_KEY", it) }
        selectedClubIdState.value?.let { outState.putInt("CLUB_ID_STATE_KEY", it) }
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel {
        return ErrorScreenLabel.TEAM_REGISTRATION
    }

    /**
     * Retry only reloads clubs. The input states are kept as they are.
     */
    override fun getRetryAction(): () -> Unit = {
        clubsController.fetchItems()
    }

    /**
     * Every state parameter has a remembered default, so the layout can run on its own with empty
     * fields and an enabled create-or-reactivate button. The top bar appears only when onClickHome
     * is given, and the scaffold's padding is passed on to the form content.
     */
    @Composable
    fun TeamUserRegistrationLayout(
        teamNameState: MutableState<String?> = remember { mutableStateOf(null) },
        teamNameErrorMessageState: State<String?> = remember { mutableStateOf(null) },
        teamNameFailureDialogState: MutableState<Boolean?> = remember { mutableStateOf(null) },
        playerNameState: MutableState<String?> = remember { mutableStateOf(null) },
        playerNameErrorMessageState: State<String?> = remember { mutableStateOf(null) },
        clubsState: State<List<DropDownMenuItem<Int>>?> = remember { mutableStateOf(null) },
        selectedDropdownMenuState: MutableState<Int?> = remember { mutableStateOf(null) },
        accountTypeImageResId: Int = R.drawable.ic_password_lock,
        accountTypeImageDescription: String = "",
        showAccountTypeKnowMore: Boolean = true,
        buttonState: State<ButtonState?> = remember { mutableStateOf(ButtonState.CreateOrReactivateButton(true)) },
        showLogoutButton: Boolean = true,
        onClickHome: (() -> Unit)? = null,
        onSelectClub: () -> Unit = {},
        onClickLogout: () -> Unit = {},
        onClickTouchpointPro: () -> Unit = {},
        scaffoldState: ScaffoldState = rememberScaffoldState()
    ) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                if (onClickHome != null) {
                    HomeToolbarContent(onClickHome)()
                }
            },
            snackbarHost = { SnackbarHost(it) }
        ) { paddingValues ->
            TeamUserRegistrationContent(
                teamNameFailureDialogState, this, teamNameState, teamNameErrorMessageState, playerNameState,
                playerNameErrorMessageState, clubsState, selectedDropdownMenuState, accountTypeImageResId,
                accountTypeImageDescription, showAccountTypeKnowMore, buttonState, showLogoutButton, onSelectClub,
                onClickLogout, onClickTouchpointPro
            )(paddingValues)
        }
    }

    /**
     * The form is a LazyColumn with these items in order: team name, player name, club dropdown,
     * account type row, optional logout and the action button. It reads the caller's states and
     * writes back into them.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun TeamUserRegistrationForm(
        modifier: Modifier = Modifier,
        teamNameState: MutableState<String?>,
        teamNameErrorMessageState: State<String?>,
        playerNameState: MutableState<String?>,
        playerNameErrorMessageState: State<String?>,
        clubsState: State<List<DropDownMenuItem<Int>>?>,
        selectedDropdownMenuState: MutableState<Int?>,
        accountTypeImageResId: Int,
        accountTypeImageDescription: String,
        showAccountTypeKnowMore: Boolean,
        buttonState: State<ButtonState?>,
        showLogoutButton: Boolean,
        onSelectClub: () -> Unit,
        onClickLogout: () -> Unit,
        onClickTouchpointPro: () -> Unit
    ) {

        val teamNameFocusRequester = FocusRequester()
        val playerNameFocusRequester = FocusRequester()

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // Remembered so the dropdown stays open or closed across recompositions, which the focus
        // requesters above are not.
        val clubsExpandedState = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            state = listState,
        ) {
            item {
                // A null name shows as an empty field, and the field turns red whenever an error
                // message exists. The Next key moves focus to the player name field.
                OutlinedTextField(
                    value = teamNameState.value.orEmpty(),
                    onValueChange = TeamNameChanged(teamNameState),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(teamNameFocusRequester)
                        .onFocusChanged(TeamNameFocusChanged(this@TeamUserRegistrationActivity, teamNameState)),
                    isError = teamNameErrorMessageState.value != null,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = FocusUserNameOnDone(playerNameFocusRequester))
                )
                teamNameErrorMessageState.value?.let { ErrorMessage(it) }
            }

            item {
                // Mirrors the team name field. Its Done key is handed the keyboard controller and
                // the focus manager in place of a next field.
                OutlinedTextField(
                    value = playerNameState.value.orEmpty(),
                    onValueChange = PlayerNameChanged(playerNameState),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(playerNameFocusRequester)
                        .onFocusChanged(PlayerNameFocusChanged(this@TeamUserRegistrationActivity, playerNameState)),
                    isError = playerNameErrorMessageState.value != null,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = HideKeyboardOnDone(keyboardController, focusManager))
                )
                playerNameErrorMessageState.value?.let { ErrorMessage(it) }
            }

            // The heart club: choosing one counts towards the button state (onSelectClub).
            item {
                // A missing club list shows as an empty menu. The list is cast to the menu's
                // nullable-id item type, and each clicked item is cast back to Int before the
                // focus manager and onSelectClub are applied.
                @Suppress("UNCHECKED_CAST")
                ElravexDropDownMenu(
                    expandedState = clubsExpandedState,
                    items = clubsState.value.orEmpty() as List<DropDownMenuItem<Int?>>,
                    selectedIdState = selectedDropdownMenuState,
                    onMenuItemClicked = { DropDownItemSelected(focusManager, onSelectClub)(it as DropDownMenuItem<Int>) }
                )
            }

            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image and its description come from onCreate: the lock icon and "pró"
                    // for pro accounts, the free icon and "free" otherwise.
                    Image(
                        painter = painterResource(id = accountTypeImageResId),
                        contentDescription = accountTypeImageDescription
                    )
                    if (showAccountTypeKnowMore) {
                        // Shown only for non-pro accounts. Its icon has no content description.
                        IconButton(onClick = onClickTouchpointPro) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_circle_question),
                                contentDescription = null
                            )
                        }
                    }
                }
            }

            // Controlled by showLogoutButton, which is false only for EDITION in onCreate.
            if (showLogoutButton) {
                item {
                    TextButton(onClick = onClickLogout) {
                        Text(text = stringResource(id = R.string.logout_button))
                    }
                }
            }

            // Creates (on to the crest), reactivates or saves the team by the screen's type, once the
            // names pass their checks.
            item {
                // A null button state gives an empty label and a disabled button, since only an
                // explicit isEnabled of true enables it. The click reads the current name and club
                // states when it fires.
                ElravexButton(
                    text = buttonState.value?.label.orEmpty(),
                    onClick = ContinueClick(
                        this@TeamUserRegistrationActivity, teamNameState, playerNameState, selectedDropdownMenuState
                    ),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    enabled = buttonState.value?.isEnabled == true
                )
            }
        }
    }

    /**
     * Draws the error text 8dp below its field in the theme's Mist color at 12sp, shown only when
     * the related error state holds a message.
     */
    @Composable
    fun ErrorMessage(text: String, modifier: Modifier = Modifier) {
        Text(
            text = text,
            modifier = modifier.padding(top = 8.dp),
            color = Colors.Mist,
            fontSize = 12.sp,
            style = TextStyles.TitleStyle
        )
    }

}
