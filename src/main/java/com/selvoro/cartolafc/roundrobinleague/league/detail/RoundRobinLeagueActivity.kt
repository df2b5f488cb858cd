/*
 * Shows one round-robin league's detail screen in Compose, fed by a single
 * RoundRobinLeagueController. The controller gets repositories that are each built with the
 * activity's auth, plus a set of lazily created state holders that act as its listeners. In
 * onCreate the layout observes those holders' LiveData, and then the controller fetches the league
 * named by the slug extra, so the data flows from the repositories through the controller into the
 * holders and on to the composables. User actions either change Compose states that the activity
 * owns (the round pager, the leave and ended dialogs) or call the controller and then reload the
 * league. Screens opened for a result reload the league, or close this one, when they return.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.roundrobin.detail.RoundRobinActionPresenter
import androidx.lifecycle.lifecycleScope
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ButtonTextWatcher
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.RoundRobinLeagueActionButtonLayout
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaLayout
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import app.league.advertisement.LeagueAdvertisementHolder
import tracking5.ListingTracker
import app.notify.LeagueEventsNotifier
import app.roundrobin.RoundRobinSettingsViewModel
import analytics6.LeagueAnalyticsKey
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import clock.CacheClock
import cache.storage.CacheStorageAdapter
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.dialog.roundrobin.endleague.RoundRobinEndLeagueViewModel
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.extensions.orDash
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl
import com.selvoro.cartolafc.round.repository.service.RoundServiceImpl
import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.RoundRobinLeagueController
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinTableItemViewModel
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.RoundRobinLeagueParticipateRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.dialog.EndedDialogRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.service.SponsorsServiceImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import app.roundrobin3.RoundRobinEndLeagueChecker
import app.error2.ErrorPresenter
import roundrobin.header.RoundRobinHeaderPresenter
import app.horizon.SessionManager
import app.invite.InviteStateHandler
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import roundrobin.league.RoundRobinLeagueMatchTeamViewModel
import roundrobin.league.RoundRobinLeagueMatchViewModel
import roundrobin.league.RoundRobinLeagueMatchesRoundViewModel
import roundrobin.league.RoundRobinLeagueMatchesViewModel
import app.roundrobin.league.RoundRobinLeagueViewModel2
import league.viewmodel.RoundRobinLeagueMembersViewModel
import league.viewmodel.RoundRobinMemberViewModel
import membersstate.MembersStateHolder
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import roundrobin.podium.RoundRobinLeaguePodiumPlaceViewModel
import roundrobin.podium.RoundRobinLeaguePodiumViewModel
import podiumstate.PodiumStateHolder
import app.cache3.ListCacheSerializer
import vd.LeagueDetailViewModel
import app.json.types.ListJsonAdapter
import com.selvoro.cartolafc.cache.JsonCache
import editorial.Editorial
import round.Round
import roundrobin.detail.RoundRobinDetailPresenter
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Extends ComposeErrorActivity and supplies its screen label and retry action. Every collaborator
 * is a lazy property, so nothing is built until onCreate first touches it.
 */
class RoundRobinLeagueActivity : ComposeErrorActivity() {

    /**
     * Resolved from Koin on first access, which is either the invite shortcut in onCreate or the
     * invite action button.
     */
    val navigator: AppNavigator by inject()

    /**
     * The activity itself is set as both the snackbar view and the navigation view, so errors from
     * the controller come back to this screen. Because the controller takes this presenter as an
     * argument, it is built along with the controller.
     */
    val errorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            errorSnackBarView = this@RoundRobinLeagueActivity
            navigationView = this@RoundRobinLeagueActivity
        }.build()
    }

    /**
     * Passed to the controller as its visibilityController. The layout does not observe it.
     */
    val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }

    /**
     * Each holder below is created once on first access and then shared: the controller receives
     * it under a listener name, and onCreate observes LiveData on that same instance. Replacing
     * one on either side only would cut the data path. This one is the controller's
     * invitesListener.
     */
    val inviteStateHolder by lazy { InviteStateHandler() }

    /**
     * The controller's detailRankingListener. Its headerLiveData drives the header card.
     */
    val headerStateHolder by lazy { RoundRobinHeaderPresenter() }

    /**
     * The controller's roundChangeListener. Its selectedDetail decides whether the toolbar shows
     * the settings icon.
     */
    val settingsStateHolder by lazy { LeagueDetailViewModel() }

    /**
     * The controller's detailUpdateListener. Its actionButtonState picks the invite, participate
     * or leave button.
     */
    val actionButtonStateHolder by lazy { RoundRobinActionPresenter() }

    /**
     * The controller's rankingListener. The podium section appears only while its podiumState is
     * non-null.
     */
    val podiumStateHolder by lazy { PodiumStateHolder() }

    /**
     * The controller's advertisementListener.
     */
    val advertisementStateHolder by lazy { LeagueAdvertisementHolder() }

    /**
     * The controller's teamsListener. Its membersState supplies the grid of invited teams.
     */
    val membersStateHolder by lazy { MembersStateHolder() }

    /**
     * The controller's rankingUpdateListener. This one holder feeds three parts of the table: the
     * last-update text, the table header and the rows.
     */
    val tableStateHolder: RoundRobinDetailPresenter by lazy { RoundRobinDetailPresenter() }

    /**
     * The controller's statusListener. It supplies roundsState for the matches section and
     * roundNumbers, the starting index for the round pager.
     */
    val matchesStateHolder by lazy { RoundRobinLeagueViewModel2() }

    /**
     * The controller's leagueTrackingSession. Its events go to the settings click action as
     * analyticsState.
     */
    val analyticsStateHolder by lazy { LeagueEventsNotifier() }

    /**
     * The controller's detailListener. Its endedDialogState feeds the end-of-league dialog.
     */
    val endedDialogStateHolder by lazy { RoundRobinEndLeagueChecker() }

    /**
     * Built on first access, normally by fetchItems in onCreate. Building it also forces every
     * presenter and holder passed below.
     */
    val roundRobinLeagueController by lazy {
        // Auth.AuthHolder.attachActivity is called separately for each repository, always with
        // this activity. The listeners passed after the repositories are the holders above, each
        // under its own name.
        RoundRobinLeagueController(
            marketStatusRepository = MarketStatusRepository.Factory.getInstance(),
            myRoundRobinLeaguesRepository = MyRoundRobinLeaguesRepository.Factory().apply {
                provider = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueActivity)
            }.create(),
            inviteRepository = RoundRobinLeagueInviteRepository.RoundRobinLeagueInviteRepositoryFactory().apply {
                provider = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueActivity)
            }.build(),
            participateRepository = RoundRobinLeagueParticipateRepository.Factory().apply {
                provider = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueActivity)
            }.create(),
            teamRepository = TeamRepository.Builder().apply {
                auth = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueActivity)
            }.build(),
            sponsorsRepository = SponsorsRepositoryImpl(
                SponsorsServiceImpl(ElravexAPI.sponsorsServiceAPI),
                CacheFlow.CacheFlowBuilder<List<Editorial>>().apply {
                    // Rounds and sponsor editorials are cached the same way: a shared clock plus
                    // storage on the Room cache DAO.
                    clock = CacheClock
                    // If AppDatabase was not set up earlier, this throws while the controller is
                    // being built, which happens in onCreate.
                    val database = AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                    storage = CacheStorageAdapter(database.cacheDao())
                    // Generics are erased at runtime, so this cast is not checked. A serializer
                    // whose element type did not match would fail only later, when cached values
                    // are read.
                    @Suppress("UNCHECKED_CAST")
                    serializer = ListJsonAdapter.instance as JsonCache<List<Editorial>>
                }.build()
            ), roundRepository = RoundRepositoryImpl(
                RoundServiceImpl(ElravexAPI.roundServiceAPI),
                CacheFlow.CacheFlowBuilder<List<Round>>().apply {
                    clock = CacheClock
                    val database = AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                    storage = CacheStorageAdapter(database.cacheDao())
                    @Suppress("UNCHECKED_CAST")
                    serializer = ListCacheSerializer.INSTANCE as JsonCache<List<Round>>
                }.build()
            ), advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
                context = this@RoundRobinLeagueActivity
                auth = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueActivity)
            }.createRepository(), lineUpByIdRepository = LineUpById.Factory().apply {
                provider = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueActivity)
            }.create(),
            errorPresenter = errorPresenter,
            visibilityController = loadingPresenter,
            invitesListener = inviteStateHolder,
            detailRankingListener = headerStateHolder,
            roundChangeListener = settingsStateHolder,
            detailUpdateListener = actionButtonStateHolder,
            advertisementListener = advertisementStateHolder,
            rankingListener = podiumStateHolder,
            teamsListener = membersStateHolder,
            statusListener = matchesStateHolder,
            tracker = Tracker.Factory.getTracker(),
            leagueTrackingSession = analyticsStateHolder,
            rankingUpdateListener = tableStateHolder,
            detailListener = endedDialogStateHolder,
            stringHandler = EndedDialogRoundRobinLeaguesRepositoryImpl(
                (AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getStatusDao()
            )
        )
    }

    /**
     * This is lazy, so applicationContext is read only after the activity is attached. The session
     * manager built from it goes to the tracker.
     */
    val analyticsController by lazy {
        // Built from applicationContext, not from the activity, so the session manager does not
        // hold on to this screen.
        val horizonTracker = SessionManager.SessionManagerBuilder().apply {
            context = applicationContext
        }.build()
        // Joins the app-wide tracker and the session manager into one listing tracker.
        ListingTracker(Tracker.Factory.getTracker(), horizonTracker)
    }

    /**
     * Registered at construction because result launchers must be registered before the activity
     * reaches STARTED.
     */
    val inviteLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The ActivityResult is ignored, so the league reloads whether the invite screen finished
        // with OK or was cancelled.
        loadLeague()
    }

    /**
     * Same contract as inviteLauncher: any return from the launched screen reloads the league.
     */
    val reloadLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        loadLeague()
    }

    /**
     * Any result from the launched screen finishes this activity.
     */
    val closeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        finish()
    }

    /**
     * The league settings screen's result (FenviMexClickAction): OK reloads the league, 1001
     * (the league left or deleted there) closes this screen.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LeagueActivityResultListener(this)::onActivityResult
    )

    /**
     * Tells ComposeErrorActivity which screen produced the error.
     */
    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.ROUND_ROBIN_LEAGUE

    /**
     * A reference to loadLeague, so a retry re-fetches using the current slug extra.
     */
    override fun getRetryAction(): () -> Unit = ::loadLeague

    /**
     * Does nothing when the intent has no slug extra.
     */
    fun loadLeague() {
        leagueSlug?.let(roundRobinLeagueController::fetchItems)
    }

    /**
     * Read from the activity's current intent on every access, never cached. Intents that open
     * this screen must put the slug under LEAGUE_SLUG_EXTRA_KEY.
     */
    val leagueSlug: String?
        get() = intent.getStringExtra(LEAGUE_SLUG_EXTRA_KEY)

    /**
     * Sets the content first and then starts the fetch. The states already exist when the holders
     * publish, so no update is missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The ended-dialog flag starts true inside remember, so the first non-null
            // endedDialogState shows the dialog. Once dismissed, the flag stays false for as long
            // as this composition lives.
            ElravexTheme {
                // The league's own state, as the controller feeds the holders, replaces the
                // layout's preview defaults.
                RoundRobinLeagueActivityLayout(
                    headerState = headerStateHolder.headerLiveData.observeAsComposeState(),
                    podiumState = podiumStateHolder.podiumState.observeAsComposeState(),
                    membersState = membersStateHolder.membersState.observeAsComposeState(),
                    lastUpdateState = tableStateHolder.lastUpdateText.observeAsComposeState(),
                    tableHeaderState = tableStateHolder.tableHeader.observeAsComposeState(),
                    tableItemsState = tableStateHolder.rows.observeAsComposeState(),
                    matchesState = matchesStateHolder.roundsState.observeAsComposeState(),
                    endedDialogState = endedDialogStateHolder.endedDialogState.observeAsComposeState(),
                    showEndedDialogState = remember { mutableStateOf(true) },
                    actionButtonState = actionButtonStateHolder.actionButtonState.observeAsComposeState(),
                    settingsState = settingsStateHolder.selectedDetail.observeAsComposeState(),
                    analyticsState = analyticsStateHolder.events.observeAsComposeState(),
                    selectedMatchesTabState = selectedRound(),
                )
            }
        }
        // Runs on every creation, including after configuration changes, so a recreated screen
        // loads again.
        leagueSlug?.let(roundRobinLeagueController::fetchItems)
        // A null savedInstanceState means a fresh start, so the invite screen opens once and does
        // not open again after rotation. A missing extra defaults to false.
        if (savedInstanceState == null && intent.getBooleanExtra(OPEN_INVITE_EXTRA_KEY, false)) {
            // With no slug, the invite shortcut is skipped.
            leagueSlug?.let { slug ->
                navigator.openActivityWithIntentLauncher(this, slug, inviteLauncher)
            }
        }
    }

    /**
     * The round the pager shows, one-based: it starts at the round the matches holder selects for the
     * market's round (its zero-based roundNumbers), and the arrows move it from there.
     */
    @Composable
    private fun selectedRound(): MutableState<Int> {
        // Holds the holder's zero-based index, or null until one is published.
        val selectedIndex = matchesStateHolder.roundNumbers.observeAsComposeState()
        // Starts at round 1 until the holder publishes an index.
        val selectedRound = remember { mutableStateOf(1) }
        // Keyed on the index value, so it runs only when the holder publishes a different index.
        // Arrow moves made in between stay in place. For example, an index of 4 selects round 5,
        // and a null index leaves the round unchanged.
        LaunchedEffect(selectedIndex.value) { selectedIndex.value?.let { selectedRound.value = it + 1 } }
        return selectedRound
    }

    /**
     * A full-width, square-cornered card. The name, duration and description show only when
     * headerState is non-null, and a null description shows as empty text.
     */
    @Composable
    fun HeaderLayout(
        headerState: MutableState<RoundRobinLeagueHeaderViewModel?> = mutableStateOf(null),
        inviteState: MutableState<Any?> = mutableStateOf(null),
        actionButtonState: State<Any?> = mutableStateOf(null),
        advertisementState: MutableState<Any?> = mutableStateOf(null),
        userTeamState: State<Any?> = mutableStateOf(null),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RectangleShape,
        ) {
            Column {
                headerState.value?.let { header ->
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = header.name)
                        Text(text = header.duration)
                        Text(text = header.description.orEmpty())
                    }
                }
                // The action that RoundRobinActionPresenter gives the user's team: invite, join or leave.
                (actionButtonState.value as? ActionButtonState)?.let { button ->
                    RoundRobinLeagueActionButtonLayout(button) { button.action?.let(::onClickActionButton) }
                }
            }
        }
    }

    /** Leaving asks first, in the leave dialog; joining and leaving load the league again once done. */
    internal val leaveDranoRaState = mutableStateOf<LeaveDranoRaViewModel?>(null)

    /**
     * Invite opens the invite screen through inviteLauncher, and its return reloads the league.
     * Participate runs in lifecycleScope, so it is cancelled if the activity is destroyed. Leave
     * only stores the model, and the layout then shows the leave dialog from leaveDranoRaState.
     */
    private fun onClickActionButton(action: ButtonTextWatcher) {
        when (action) {
            is ButtonTextWatcher.Invite -> navigator.openActivityWithIntentLauncher(this, action.leagueSlug, inviteLauncher)
            is ButtonTextWatcher.Participate -> lifecycleScope.launch {
                // Waits for the controller's result and reloads only when it is true. A false
                // result leaves the screen as it was.
                if (roundRobinLeagueController.participateLeague(action.leagueSlug).await()) loadLeague()
            }
            is ButtonTextWatcher.Leave -> leaveDranoRaState.value = action.leaveDranoRaViewModel
        }
    }

    /**
     * A fixed 181 by 176 dp tile. A click reports member.id. The EmptySlot default lets it be
     * called with no arguments.
     */
    @Composable
    fun MemberItem(
        member: RoundRobinMemberViewModel = RoundRobinMemberViewModel.EmptySlot,
        onClickMemberItem: (Int) -> Unit = {},
    ) {
        // Remembered so that the ripple's interaction state survives recomposition of the tile.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .background(MaterialTheme.colors.primary)
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                ) { onClickMemberItem(member.id) }
                .size(181.dp, 176.dp)
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // The confirmation flag picks both the corner icon and its spoken description.
            val isConfirmed = member.isConfirmed
            ElravexImage(
                if (isConfirmed) R.drawable.ic_member_confirmed else R.drawable.ic_member_awaiting_confirmation,
                if (isConfirmed) "Participa\u00e7\u00e3o confirmada" else "Aguardando confirma\u00e7\u00e3o de convite",
                Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd),
            )
            Column(modifier = Modifier.align(Alignment.TopCenter)) {
                Box(
                    modifier = Modifier
                        .size(78.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    // An empty slot draws only local drawables. Every other member loads its
                    // shield and photo from URLs, with a null URL passed as an empty string
                    // together with the member's placeholder resource.
                    if (member is RoundRobinMemberViewModel.EmptySlot) {
                        ElravexImage(
                            R.drawable.ic_empty_slot_shield,
                            null,
                            Modifier
                                .size(52.dp, 62.dp)
                                .align(Alignment.Center),
                        )
                        ElravexImage(
                            R.drawable.ic_avatar_placeholder,
                            null,
                            Modifier
                                .size(36.dp)
                                .align(Alignment.BottomEnd),
                        )
                    } else {
                        ElravexImageFromUrl(
                            member.shieldUrl ?: "",
                            null,
                            Modifier
                                .size(52.dp, 62.dp)
                                .align(Alignment.Center),
                            placeholderResId = member.shieldPlaceholder,
                        )
                        ElravexImageFromUrl(
                            member.photoUrl ?: "",
                            null,
                            Modifier
                                .size(36.dp)
                                .align(Alignment.BottomEnd),
                            true,
                            member.photoPlaceholder,
                        )
                    }
                }
                // Team and player names each keep to one line and cut off with an ellipsis, so
                // long names cannot change the tile's fixed height.
                Text(
                    text = member.teamName.orDash(),
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.TitleStyle,
                )
                Text(
                    text = member.playerName.orDash(),
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.BodyLarge,
                )
                // The badge appears only for pro members. A non-pro tile leaves the space empty.
                if (member.isPro) {
                    ElravexImage(
                        R.drawable.ic_pro_badge,
                        "Cartoleiro \u00e9 pro",
                        Modifier
                            .padding(top = 8.dp)
                            .size(32.dp, 16.dp)
                            .align(Alignment.CenterHorizontally),
                    )
                }
            }
        }
    }

    /**
     * The champion takes a whole card that is clickable. Second and third place share a row with
     * equal weights, and each name is clickable on its own. Every click reports the place's
     * teamId.
     */
    @Composable
    fun PodiumLayout(
        model: RoundRobinLeaguePodiumViewModel,
        onClickPodiumMember: (Int) -> Unit = {},
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .clickable { onClickPodiumMember(model.champion.teamId) }
            ) {
                Text(
                    text = model.champion.teamName,
                    modifier = Modifier.padding(16.dp),
                )
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            ) {
                Row(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = model.secondPlace.teamName,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { onClickPodiumMember(model.secondPlace.teamId) },
                    )
                    Text(
                        text = model.thirdPlace.teamName,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { onClickPodiumMember(model.thirdPlace.teamId) },
                    )
                }
            }
        }
    }

    /**
     * The click reports model.id through the caller's modifier, so the caller's weight and the
     * click apply to the whole column.
     */
    @Composable
    internal fun MatchMemberItem(
        modifier: Modifier,
        model: RoundRobinLeagueMatchTeamViewModel,
        onClickMatchMemberItem: (Int) -> Unit,
    ) {
        Column(
            modifier = modifier.clickable { onClickMatchMemberItem(model.id) },
        ) {
            Box(
                modifier = Modifier
                    .size(78.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                ElravexImageFromUrl(
                    model.crestUrl,
                    null,
                    Modifier
                        .size(52.dp, 62.dp)
                        .align(Alignment.Center),
                    placeholderResId = model.crestPlaceholderResId,
                )
                ElravexImageFromUrl(
                    model.photoUrl,
                    null,
                    Modifier
                        .size(36.dp)
                        .align(Alignment.BottomEnd),
                    true,
                    model.photoPlaceholderResId,
                )
            }
            Text(
                text = model.teamName.orDash(),
                modifier = Modifier
                    .padding(top = 5.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.TitleStyle,
            )
            // Before a score exists, the player's name is shown. After that, the score is shown in
            // its colour resource, and pointsWon is added only when present. For example, score
            // "13.00" with "+ 3 Pts" shows both, while "-3.12" with null shows the score alone.
            if (model.score == null) {
                Text(
                    text = model.playerName.orDash(),
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.BodyLarge,
                )
            } else {
                Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    // The spoken description repeats the visible score.
                    Text(
                        text = model.score.orEmpty(),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .semantics { contentDescription = model.score.orEmpty() },
                        color = colorResource(id = model.scoreColorResId),
                        fontSize = 14.sp,
                        style = TextStyles.ScoreStyle,
                    )
                    // The spacer and badge are added only together with pointsWon.
                    if (model.pointsWon != null) {
                        Spacer(modifier = Modifier.padding(start = 8.dp))
                        Text(
                            text = model.pointsWon.orEmpty(),
                            modifier = Modifier
                                .background(Colors.GreenAlpha10, RoundedCornerShape(15))
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                                .align(Alignment.CenterVertically)
                                .semantics { contentDescription = model.pointsWon.orEmpty() },
                            color = Colors.Turquoise,
                            fontSize = 14.sp,
                            style = ElravexTypography.badgeLabel,
                        )
                    }
                }
            }
            if (model.isPro) {
                ElravexImage(
                    R.drawable.ic_pro_badge,
                    "Cartoleiro pro",
                    Modifier
                        .padding(top = 8.dp)
                        .size(32.dp, 16.dp)
                        .align(Alignment.CenterHorizontally),
                )
            }
        }
    }

    /**
     * Entries are numbered by their position in matchesByLeagueRound, and null entries are skipped
     * but still use up a number. For [a, null, b], the headings read CONFRONTO 1 and CONFRONTO 3.
     * The divider after each entry is drawn for null entries too.
     */
    @Composable
    internal fun RoundRobinLeagueMatches(
        matches: RoundRobinLeagueMatchesRoundViewModel,
        onClick: (Int) -> Unit,
    ) {
        Column {
            matches.matchesByLeagueRound.forEachIndexed { index, match ->
                if (match != null) {
                    // Merging descendants makes screen readers treat the whole match block as a
                    // single heading.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 40.dp, vertical = 18.dp)
                            .semantics(mergeDescendants = true) { heading() }
                    ) {
                        Text(
                            text = buildAnnotatedString {
                                // The index is zero-based, so it is shifted by one for display.
                                append("CONFRONTO ${index + 1}")
                                // Only the user's own match gets the extra suffix, drawn with
                                // BodyLarge's font weight.
                                if (match.isMyMatch) {
                                    withStyle(SpanStyle(fontWeight = TextStyles.BodyLarge.fontWeight)) {
                                        append(" - SUA DISPUTA")
                                    }
                                }
                            },
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            style = TextStyles.TitleStyle,
                        )
                        Row(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .align(Alignment.CenterHorizontally)
                        ) {
                            MatchMemberItem(
                                modifier = Modifier.weight(1f),
                                model = match.homeTeam,
                                onClickMatchMemberItem = onClick,
                            )
                            // Aligned to the text baselines of the two team columns next to it.
                            Text(
                                text = "X",
                                modifier = Modifier
                                    .padding(start = 26.dp, end = 26.dp, bottom = 40.dp)
                                    .alignByBaseline()
                                    .semantics { },
                                color = Colors.Gray,
                                fontSize = 25.sp,
                                textAlign = TextAlign.Center,
                                style = TextStyles.TitleStyle,
                            )
                            MatchMemberItem(
                                modifier = Modifier.weight(1f),
                                model = match.awayTeam,
                                onClickMatchMemberItem = onClick,
                            )
                        }
                    }
                }
                // A 1 dp rule in the background colour that separates consecutive entries.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.background)
                )
            }
        }
    }

    /**
     * Each section is added to the list only while its state is non-null, in a fixed order:
     * header, podium, members, last update, table, then matches. The .value reads happen inside
     * the LazyColumn builder, so a change to a state rebuilds the item list.
     */
    @Composable
    internal fun RoundRobinLeagueContent(
        modifier: Modifier = Modifier,
        headerState: MutableState<RoundRobinLeagueHeaderViewModel?>,
        inviteState: MutableState<Any?>,
        actionButtonState: State<Any?>,
        userTeamState: State<Any?>,
        podiumState: MutableState<RoundRobinLeaguePodiumViewModel?>,
        onClickPodiumMember: (Int) -> Unit,
        membersTitleState: MutableState<String?>,
        membersState: MutableState<RoundRobinLeagueMembersViewModel?>,
        onClickMemberItem: (Int) -> Unit,
        lastUpdateState: MutableState<String?>,
        tableHeaderState: MutableState<RoundRobinLeagueTableHeaderViewModel?>,
        tableItemsState: MutableState<List<RoundRobinTableItemViewModel>?>,
        onClickTableItem: (Int) -> Unit,
        matchesTitleState: MutableState<String?>,
        matchesState: MutableState<RoundRobinLeagueMatchesViewModel?>,
        onClickMatchMemberItem: (Int) -> Unit,
        selectedMatchesTabState: MutableState<Int>,
        advertisementState: MutableState<Any?>,
    ) {
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            state = rememberLazyListState(),
        ) {
            item {
                // The header is always the first item, even while its state is null, because the
                // action button can show without header data.
                HeaderLayout(headerState, inviteState, actionButtonState, advertisementState, userTeamState)
            }
            podiumState.value?.let { podium ->
                item {
                    PodiumLayout(model = podium, onClickPodiumMember = onClickPodiumMember)
                }
            }
            membersTitleState.value?.let { title ->
                item { Text(text = title) }
            }
            // One MemberItem per invited team, empty slots included.
            membersState.value?.let { members ->
                items(members.invitedTeams) { member ->
                    MemberItem(member = member, onClickMemberItem = onClickMemberItem)
                }
            }
            lastUpdateState.value?.let { lastUpdate ->
                item { Text(text = lastUpdate) }
            }
            tableHeaderState.value?.let { tableHeader ->
                item { Text(text = tableHeader.teamName) }
            }
            // Each row's click reports that row's teamId.
            tableItemsState.value?.let { tableItems ->
                items(tableItems) { tableItem ->
                    Text(
                        text = tableItem.teamName,
                        modifier = Modifier.clickable { onClickTableItem(tableItem.teamId) },
                    )
                }
            }
            matchesTitleState.value?.let { title ->
                item { Text(text = title) }
            }
            // The selected number is one-based, so 1 is subtracted for the list index. An
            // out-of-range number makes getOrNull return null, and the whole pager disappears,
            // arrows included.
            matchesState.value?.let { matches ->
                matches.leagueRoundList.getOrNull(selectedMatchesTabState.value - 1)?.let { round ->
                    item {
                        // The round pager: its arrows step selectedMatchesTabState to the previous or
                        // the next round, each enabled only where there is one.
                        val isNotFirstLeagueRound = selectedMatchesTabState.value > 1
                        // With two rounds and round 2 selected, 2 < 2 is false, so the next arrow
                        // is disabled while the previous one stays enabled.
                        val isNotLastLeagueRound = selectedMatchesTabState.value < matches.leagueRoundList.size
                        Column {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Builds the icon content for the current enabled state and then
                                // invokes it.
                                IconButton(onClick = { selectedMatchesTabState.value -= 1 }, enabled = isNotFirstLeagueRound) {
                                    PreviousRoundIconContent(isNotFirstLeagueRound)()
                                }
                                Text(text = round.title, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
                                IconButton(onClick = { selectedMatchesTabState.value += 1 }, enabled = isNotLastLeagueRound) {
                                    NextRoundIconContent(isNotLastLeagueRound)()
                                }
                            }
                            // Clicks on either team of a match go to onClickMatchMemberItem with
                            // that team's id.
                            RoundRobinLeagueMatches(matches = round, onClick = onClickMatchMemberItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every parameter has a default, so this can be called with no arguments. onCreate passes real
     * states in place of the ones the holders feed.
     */
    @Composable
    internal fun RoundRobinLeagueActivityLayout(
        toolbarTitleState: MutableState<String?> = mutableStateOf(null),
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        inviteState: MutableState<Any?> = mutableStateOf(null),
        showEndedDialogState: MutableState<Boolean> = mutableStateOf(false),
        actionButtonState: State<Any?> = mutableStateOf(null),
        headerState: MutableState<RoundRobinLeagueHeaderViewModel?> = mutableStateOf(
            RoundRobinLeagueHeaderViewModel(
                "",
                "Liga Lig\u00e3o",
                "10 rodadas | De 22/04/2724 a 08/07/2724",
                "Fechada",
                "1 time est\u00e1 participando dessa liga.",
                "Descri\u00e7\u00e3o da liga",
                true,
                false,
                ownerName = "Dono da liga",
            )
        ),
        settingsState: State<RoundRobinSettingsViewModel?> = mutableStateOf(null),
        analyticsState: State<LeagueAnalyticsKey?> = mutableStateOf(null),
        advertisementState: MutableState<Any?> = mutableStateOf(null),
        userTeamState: State<Any?> = mutableStateOf(null),
        podiumState: MutableState<RoundRobinLeaguePodiumViewModel?> = mutableStateOf(
            RoundRobinLeaguePodiumViewModel(
                RoundRobinLeaguePodiumPlaceViewModel(0, "team name", "player name", true, "", ""),
                RoundRobinLeaguePodiumPlaceViewModel(0, "team name", "player name", true, "", ""),
                RoundRobinLeaguePodiumPlaceViewModel(0, "team name", "player name", false, "", ""),
            )
        ),
        onClickPodiumMember: (Int) -> Unit = {},
        membersTitleState: MutableState<String?> = mutableStateOf(null),
        membersState: MutableState<RoundRobinLeagueMembersViewModel?> = mutableStateOf(
            RoundRobinLeagueMembersViewModel(
                4,
                listOf(
                    RoundRobinMemberViewModel.Member(
                        "nome do jogador beeeeeeeem grande", "nome do time", false, "", 1, ""
                    ),
                    RoundRobinMemberViewModel.Member(
                        "nome do jogador", "nome do time  beeeeeeeem grande", true, "", 2, ""
                    ),
                    RoundRobinMemberViewModel.Owner(
                        "nome do jogador", "nome do time  beeeeeeeem grande", true, "", 3, ""
                    ),
                    RoundRobinMemberViewModel.EmptySlot,
                )
            )
        ),
        onClickMemberItem: (Int) -> Unit = {},
        lastUpdateState: MutableState<String?> = mutableStateOf(
            "\u00daltima atualiza\u00e7\u00e3o foi em 21/05 \u00e0s 17:50"
        ),
        tableHeaderState: MutableState<RoundRobinLeagueTableHeaderViewModel?> = mutableStateOf(
            RoundRobinLeagueTableHeaderViewModel("", "Esporte Modelo Clube", true, "Fulano de Tal", "999\u00ba", R.drawable.ic_arrow_negative)
        ),
        tableItemsState: MutableState<List<RoundRobinTableItemViewModel>?> = mutableStateOf(
            listOf(
                RoundRobinTableItemViewModel(
                    1, "1", R.drawable.ic_arrow_positive, "1\u00ba", "", "Esporte Modelo CC", true, "Fulano Tal",
                    "99", "99", "99", "99", "9999.99", false
                ),
                RoundRobinTableItemViewModel(
                    2, "-1", R.drawable.ic_arrow_negative, "2\u00ba", "", "Esporte Modelo CC", false, "Fulano Tal",
                    "99", "99", "99", "99", "9999.99", true
                ),
                RoundRobinTableItemViewModel(
                    3, null, null, "3\u00ba", "", "Esporte Modelo CC", false, "Fulano Tal",
                    "99", "99", "99", "99", "9999.99", false
                ),
            )
        ),
        onClickTableItem: (Int) -> Unit = {},
        matchesTitleState: MutableState<String?> = mutableStateOf(null),
        matchesState: MutableState<RoundRobinLeagueMatchesViewModel?> = mutableStateOf(
            RoundRobinLeagueMatchesViewModel(
                "JOGOS DE IDA",
                listOf(
                    RoundRobinLeagueMatchesRoundViewModel(
                        "RODADA (1/2)",
                        listOf(
                            RoundRobinLeagueMatchViewModel(
                                true,
                                RoundRobinLeagueMatchTeamViewModel(
                                    1, false, "team name team name team name",
                                    "player name player name player name", "", "", "13.00", R.color.scored_athlete_positive_score, "+ 3 Pts"
                                ),
                                RoundRobinLeagueMatchTeamViewModel(
                                    1, false, "team name team name team name",
                                    "player name player name player name", "", "", "-3.12", R.color.scored_athlete_negative_score, null
                                ),
                            ),
                            RoundRobinLeagueMatchViewModel(
                                false,
                                RoundRobinLeagueMatchTeamViewModel(
                                    1, false, "team name team name team name",
                                    "player name player name player name", "", "", "0.00", R.color.scored_athlete_no_score, "+ 3 Pts"
                                ),
                                RoundRobinLeagueMatchTeamViewModel(
                                    1, true, "team name team name team name",
                                    "player name player name player name", "", "", "0.00", R.color.scored_athlete_no_score, null
                                ),
                            ),
                        )
                    ),
                    RoundRobinLeagueMatchesRoundViewModel(
                        "RODADA (2/2)",
                        listOf(
                            RoundRobinLeagueMatchViewModel(
                                true,
                                RoundRobinLeagueMatchTeamViewModel(
                                    1, false, "team name team name team name",
                                    "player name player name player name", "", "", null, R.color.scored_athlete_no_score, null
                                ),
                                RoundRobinLeagueMatchTeamViewModel(
                                    1, false, "team name team name team name",
                                    "player name player name player name", "", "", null, R.color.scored_athlete_no_score, null
                                ),
                            ),
                            RoundRobinLeagueMatchViewModel(
                                false,
                                RoundRobinLeagueMatchTeamViewModel(
                                    1, true, "team name team name team name",
                                    "player name player name player name", "", "", null, R.color.scored_athlete_no_score, null
                                ),
                                RoundRobinLeagueMatchTeamViewModel(
                                    1, false, "team name team name team name",
                                    "player name player name player name", "", "", null, R.color.scored_athlete_no_score, null
                                ),
                            ),
                        )
                    ),
                )
            )
        ),
        onClickMatchMemberItem: (Int) -> Unit = {},
        selectedMatchesTabState: MutableState<Int> = mutableStateOf(1),
        endedDialogState: MutableState<RoundRobinEndLeagueViewModel?> = mutableStateOf(
            RoundRobinEndLeagueViewModel(1, "Liga 01")
        ),
    ) {
        // Draws the content first and the two dialogs after it, so the dialogs appear on top of
        // the list.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(text = toolbarTitleState.value.orEmpty()) },
                    actions = {
                        // The settings icon shows only while the user owns the running league
                        // (LeagueDetailViewModel publishes null otherwise).
                        settingsState.value?.let { settings ->
                            IconButton(onClick = FenviMexClickAction(this@RoundRobinLeagueActivity, settings, analyticsState)) {
                                // The icon's content description is the spoken label of the
                                // settings button.
                                Icon(
                                    painter = painterResource(R.drawable.ic_settings),
                                    contentDescription = "Configura\u00e7\u00f5es da liga",
                                )
                            }
                        }
                    }
                )
            },
            snackbarHost = { hostState -> SnackbarHost(hostState = hostState) },
        ) { paddingValues ->
            RoundRobinLeagueContent(
                Modifier.padding(paddingValues),
                headerState,
                inviteState,
                actionButtonState,
                userTeamState,
                podiumState,
                onClickPodiumMember,
                membersTitleState,
                membersState,
                onClickMemberItem,
                lastUpdateState,
                tableHeaderState,
                tableItemsState,
                onClickTableItem,
                matchesTitleState,
                matchesState,
                onClickMatchMemberItem,
                selectedMatchesTabState,
                advertisementState,
            )
            // The leave dialog is shown while this state holds a model. Each of its three actions
            // receives that state, and the confirm action also gets the activity and the model.
            leaveDranoRaState.value?.let { leave ->
                LeaveDranoRaLayout(
                    leave,
                    DismissLeaveDialogAction(leaveDranoRaState),
                    ConfirmLeaveLeagueAction(leaveDranoRaState, this@RoundRobinLeagueActivity, leave),
                    CancelLeaveDialogAction(leaveDranoRaState),
                )
            }
            // Shown only when a model exists and the flag is still true. Dismissing the dialog or
            // pressing OK sets the flag to false, and nothing sets it back.
            endedDialogState.value?.let { endedDialog ->
                if (showEndedDialogState.value) {
                    AlertDialog(
                        onDismissRequest = { showEndedDialogState.value = false },
                        text = { Text(text = endedDialog.leagueName) },
                        confirmButton = {
                            TextButton(onClick = { showEndedDialogState.value = false }) {
                                Text(text = "OK")
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * The extra keys read by leagueSlug and onCreate.
     */
    companion object {
        private const val LEAGUE_SLUG_EXTRA_KEY = "LEAGUE_SLUG_EXTRA_KEY"
        private const val OPEN_INVITE_EXTRA_KEY = "OPEN_INVITE_EXTRA_KEY"
    }
}

/**
 * Shows a snackbar in the given scope. SnackbarHostState shows one snackbar at a time, so a call
 * made while another is visible waits for it to finish.
 */
fun showSnackbar(scope: CoroutineScope, scaffoldState: ScaffoldState, message: String, actionLabel: String, duration: SnackbarDuration, onActionClick: () -> Unit) {
    scope.launch {
        // Suspends until the snackbar is dismissed, times out or has its action pressed.
        val result = scaffoldState.snackbarHostState.showSnackbar(message, actionLabel, duration)
        // The callback runs only when the action was pressed, never on a dismissal.
        if (result == SnackbarResult.ActionPerformed) {
            onActionClick.invoke()
        }
    }
}
