/*
 * Shows one league's detail screen, found by the slug in the launching intent, and reloads it when
 * the user picks a ranking or comes back from another screen. A lazily built LordeTiaController
 * takes the slug and the chosen ranking type and loads the data through several repositories. It
 * publishes the results through the presenters held here. onCreate turns each presenter's LiveData
 * into Compose state and passes it to LordeTiaActivityLayout, which passes it on to
 * LordeTiaContent and HeaderLayout. Clicks on buttons, headers and dialogs come back as activity
 * methods that navigate through the injected AppNavigator, start coroutines or set dialog state.
 * Those methods send tracker events or call loadLeagueDetail again.
 */
package com.selvoro.cartolafc.league.detail.classic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import advertisement.StickyAdPresenterImpl
import analytics.AnalyticsHolder
import app.league.owner.OwnerLeaguePresenter
import app.analytics.Event2
import advertisement.AdvertisementSource
import app.cache.json7.ListJsonConverter
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserChecker
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaController
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicLoadingView
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicOverviewView
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicPageView
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRankingView
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRegulationView
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRoundView
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicSponsorsView
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicStandingsView
import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaDetailView
import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaObserver
import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaSummaryView
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.RoundOverviewGeneratorImpl
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.TemplateRepositoryImpl
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.service.TemplateServiceImpl
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewLayout
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewViewModel
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaActionButtonLayout
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LeagueAction
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState
import com.selvoro.cartolafc.league.detail.classic.view.header.ClassicDefaultLeagueHeaderLayout
import com.selvoro.cartolafc.league.detail.classic.view.header.ClassicEditorialLeagueHeaderLayout
import com.selvoro.cartolafc.league.detail.classic.view.header.LeagueHeaderState
import com.selvoro.cartolafc.league.detail.classic.view.highlights.HighlightItem
import com.selvoro.cartolafc.league.detail.classic.view.highlights.HighlightsLayout
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteLeagueLayout
import com.selvoro.cartolafc.league.detail.classic.view.partialwarning.PartialWarningLayout
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.LeagueTeamItemViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.AlleRelViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.ScoreViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.LeagueTeamItemLayout
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.WhoIsInTheLeagueLayout
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.WhoIsInTheLeagueViewModel
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.participate.controller.BrasaVikParticipateController
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepository
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ElravexMenuToolbar
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.DisabledBackground
import com.selvoro.cartolafc.ui.theme.DropDownTextStyle
import com.selvoro.cartolafc.ui.theme.dialog.BrasaVikCancelParticipateDialog
import com.selvoro.cartolafc.ui.theme.dialog.BrasaVikParticipateDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.BrasaVikWelcomeDialog
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaLayout
import com.selvoro.cartolafc.ui.theme.dialog.ReplaceSponsorDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import com.selvoro.cartolafc.ui.theme.dropdown.ElravexDropDownMenu
import com.selvoro.cartolafc.ui.theme.dropdown.DropDownMenuItem
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost
import com.selvoro.cartolafc.ui.theme.snackbar.DefaultSnackbarDuration
import com.selvoro.cartolafc.cache.JsonCache
import androidx.compose.foundation.lazy.items
import settings.ClassicLeagueSettingsAction
import settings.ClassicLeagueSettingsViewModel
import app.error2.ErrorPresenter
import app.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tracking12.TrackerHolder
import app.share2.ShareRoundOverviewViewModel
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import editorial.Editorial
import home.viewmodel.AppNavigator
import kotlin.jvm.internal.FunctionAdapter
import ranking.state.RankingDropdownState
import tracking3.LineupStatusTracker
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import classic.highlights.ClassicHighlightsController
import app.league.actions.LeagueActionsPresenter
import app.league.roundoverview.RoundOverviewPresenter
import app.league3.LeagueInviteHolder
import app.lordetia.LordeTiaTeamsViewModel
import dranora.LordeTiaDialogController
import league.detail.header.LeagueDetailPresenter
import league.members.WhoIsInTheLeaguePresenter
import ranking2.RankingViewModel2
import telrolor.TelroLorVisibility
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference

/**
 * Builds on ComposeErrorActivity by giving it this screen's error label and a retry action. The
 * retry action runs the same load as onCreate.
 */
class LordeTiaActivity : ComposeErrorActivity() {

    companion object {
        /**
         * These are request codes that onActivityResult compares with the requestCode it receives.
         * Each code picks one branch there.
         */
        private const val REQUEST_CODE_STANDINGS_SHARE = 1000
        private const val REQUEST_CODE_INVITE = 1001
        private const val REQUEST_CODE_ROUND_DETAIL = 1002
        private const val REQUEST_CODE_STANDINGS_DETAIL = 1003
        /**
         * Unlike its neighbours, this value is compared with resultCode, not requestCode. It
         * applies only under REQUEST_CODE_STANDINGS_DETAIL, where it makes this screen call
         * finish.
         */
        private const val RESULT_CODE_CLASSIC_DETAIL_BACK = 1004
        private const val REQUEST_CODE_OPTIONS = 1005
        /**
         * This key is used twice: getSlug reads the launch intent's extra under it, and the
         * standings-detail result branch reads the result data's extra under the same key before
         * copying it into the intent.
         */
        private const val EXTRA_SLUG = "EXTRA_SLUG"
    }

    /**
     * Every presenter field is a lazy singleton for this activity. The controller's lazy block and
     * the observeAsState calls in onCreate both read these same properties, so both get the same
     * instance, and whatever the controller publishes is what the screen draws.
     */
    private val headerPresenter: LeagueDetailPresenter by lazy { LeagueDetailPresenter() }
    /**
     * Built with this activity as both its navigation view and its snackbar view. The same
     * instance goes to the controller and to leagueParticipateController. Any non-null value on
     * its errorObservable removes the main content from LordeTiaActivityLayout.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            navigationView = this@LordeTiaActivity
            errorSnackBarView = this@LordeTiaActivity
        }.build()
    }
    /**
     * Its observable controls the full-screen spinner. Only a value of true shows it. The same
     * instance is handed to the controller and to leagueParticipateController, so either of them
     * can switch it on or off.
     */
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }
    private val whoIsInTheLeaguePresenter: WhoIsInTheLeaguePresenter by lazy { WhoIsInTheLeaguePresenter() }
    private val actionButtonPresenter: LeagueActionsPresenter by lazy { LeagueActionsPresenter() }
    private val regulationPresenter: LordeTiaDialogController by lazy { LordeTiaDialogController() }
    private val highlightPresenter: ClassicHighlightsController by lazy { ClassicHighlightsController() }
    /**
     * It feeds two things. Its selectedRanking LiveData is copied into rankingTypeState in
     * onCreate, and its items become the dropdown state, which is either Disabled or Enabled.
     */
    private val sortPresenter: RankingViewModel2 by lazy { RankingViewModel2() }
    /**
     * Holds two LiveData streams. myTeamLiveData fills the single highlighted row, and
     * teamsLiveData fills the list of rows below it.
     */
    private val teamPresenter: LordeTiaTeamsViewModel by lazy { LordeTiaTeamsViewModel() }
    private val invitePresenter: LeagueInviteHolder by lazy { LeagueInviteHolder() }
    private val stickyAdPresenter: StickyAdPresenterImpl by lazy { StickyAdPresenterImpl() }
    private val settingsPresenter: OwnerLeaguePresenter by lazy { OwnerLeaguePresenter() }
    /**
     * When its observable holds true, PartialWarningLayout is drawn above the user's team row. A
     * value of null or false draws nothing.
     */
    private val partialWarningPresenter: TelroLorVisibility by lazy { TelroLorVisibility() }
    /**
     * This is built on the first sponsored-league confirmation. Before building, it stores a
     * WeakReference to this activity in Auth.AuthHolder.gidc, the same step the controller,
     * refreshMyLeagues and the controller block take. A weak reference does not keep the activity
     * from being collected.
     */
    private val leagueParticipateController by lazy {
        val auth = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        BrasaVikParticipateController.Builder().apply {
            this.auth = auth
            errorPresenter = this@LordeTiaActivity.errorPresenter
            loadingPresenter = this@LordeTiaActivity.loadingPresenter
        }.build()
    }
    /**
     * Built on first access: either the loadLeagueDetail call at the end of onCreate or the first
     * composition that touches it. The arguments are positional, so their order must follow
     * LordeTiaController's constructor. Every repository built here shares the same auth instance.
     */
    internal val controller: LordeTiaController by lazy {
        val auth = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        // Fails fast with IllegalStateException when AppDatabase.instance is still null. Building
        // the controller therefore requires the database to have been set up beforehand.
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        // This cache stores List<String> values. It keeps entries in the Room cache DAO through
        // CacheStorageAdapter, gets its time from CacheClock, and serializes through
        // ListJsonConverter, which is cast unchecked to the List<String> type. It is used only by
        // the round-overview template repository below.
        val cacheFlow = CacheFlow.Builder<List<String>>().apply {
            repository = CacheStorageAdapter(database.cacheDao())
            datePicker = CacheClock
            @Suppress("UNCHECKED_CAST")
            serializer = ListJsonConverter.INSTANCE as JsonCache<List<String>>
        }.build()
        // The template service and the cacheFlow above both go into TemplateRepositoryImpl. That
        // repository is wrapped in RoundOverviewGeneratorImpl, which is the controller's last
        // constructor argument.
        val templateService = TemplateServiceImpl(ElravexAPI.authTemplateLordeTiaOverviewServiceAPI, auth)
        LordeTiaController(
            LeagueRepository.LeagueRepositoryFactory().apply { provider = auth }.create(),
            invitePresenter,
            headerPresenter,
            errorPresenter,
            loadingPresenter,
            whoIsInTheLeaguePresenter,
            actionButtonPresenter,
            UnderAgedUserChecker.UnderAgedUserCheckerBuilder().apply { this.auth = auth }.build(),
            LeagueParticipateRepository.Factory().apply { this.auth = auth }.create(),
            RegulationRepository.RegulationRepositoryFactory().apply { this.auth = auth }.create(),
            TeamRepository.Builder().apply { this.auth = auth }.build(),
            MarketStatusRepository.Factory.getInstance(),
            LeagueInviteRepository.LeagueInviteRepositoryFactory().apply { this.auth = auth }.create(),
            regulationPresenter,
            highlightPresenter,
            sortPresenter,
            teamPresenter,
            LineUpById.Factory().apply { provider = auth }.create(),
            AdvertisementRepository.AdvertisementRepositoryProvider().apply {
                // The advertisement repository receives this activity as its context, which ties
                // it to this screen instance.
                context = this@LordeTiaActivity
                this.auth = auth
            }.createRepository(),
            stickyAdPresenter,
            settingsPresenter,
            Tracker.Factory.create(),
            partialWarningPresenter,
            roundOverviewPresenter,
            RoundOverviewGeneratorImpl(TemplateRepositoryImpl(templateService, cacheFlow))
        )
    }
    private val analyticsController: TrackerHolder by lazy { TrackerHolder(Tracker.Factory.getTracker()) }
    /**
     * The AppNavigator is resolved through Koin when first read. Every outgoing navigation on this
     * screen goes through it: opening URLs, settings, sharing, the sponsor screen and the share
     * text.
     */
    internal val injectedService: AppNavigator by inject()
    /**
     * Holds null until the sort presenter publishes a choice. onCreate passes it as the dropdown's
     * selected state, and loadLeagueDetail sends its current value to the controller. A reload
     * therefore uses whatever ranking type is selected at that moment.
     */
    private val rankingTypeState = mutableStateOf<RankingType?>(null)
    private val roundOverviewPresenter: RoundOverviewPresenter by lazy { RoundOverviewPresenter() }
    private val roundOverviewAnalyticsController by lazy { AnalyticsHolder(Tracker.Factory.getTracker()) }
    /**
     * Used only by the lineup-status snackbar. It records a click when the user taps the
     * snackbar's action.
     */
    private val betaLabelAnalyticsController by lazy { LineupStatusTracker(Tracker.Factory.getTracker()) }

    // Every default is preview data remembered for the layout.
    @Composable
    fun LordeTiaActivityLayout(
        loadingState: State<Boolean?> = remember { mutableStateOf(null) },
        errorState: State<ErrorViewModel?> = remember { mutableStateOf(null) },
        inviteState: State<InviteViewModel?> = remember { mutableStateOf(InviteViewModel(12, false)) },
        headerState: State<LeagueHeaderState?> = remember {
            // Uses the Default header variant, so HeaderLayout picks
            // ClassicDefaultLeagueHeaderLayout for this preview.
            mutableStateOf(
                LeagueHeaderState.Default(
                    "",
                    "nome da liga gigante hahahahahahahhahahah ahh",
                    "Fechada",
                    true,
                    "Descrição da liga gigante também muahahahha auh auhau hauh uaha",
                    false
                )
            )
        },
        whoIsInTheLeagueState: State<WhoIsInTheLeagueViewModel?> = remember {
            mutableStateOf(
                WhoIsInTheLeagueViewModel(
                    listOf(
                        "https://static.example/v1/AUTH_PLACEHOLDER/placeholder/perfil.png",
                        "https://static.example/v1/AUTH_PLACEHOLDER/placeholder/perfil.png",
                        "",
                        "",
                        ""
                    ),
                    "2 amigos",
                    " e mais",
                    " 12 times",
                    " estão participando da liga"
                )
            )
        },
        actionButtonState: State<LordeTiaButtonState?> = remember {
            // Sets a button state with the JoinOff value. HeaderLayout reads its action to decide
            // which click handler the button gets.
            mutableStateOf(LordeTiaButtonState.JoinOff)
        },
        regulationDialogState: MutableState<SponsoredLeagueParticipateViewModel?> = remember { mutableStateOf(null) },
        roundOverviewState: State<RoundOverviewViewModel?> = remember {
            mutableStateOf(
                RoundOverviewViewModel(
                    "\ud83e\udd19\ud83c\udfae\ud83c\udfae Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! \ud83d\udca5",
                    ShareRoundOverviewViewModel(
                        "\ud83e\udd19\ud83c\udfae\ud83c\udfae Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! \ud83d\udca5"
                    )
                )
            )
        },
        highlightState: State<List<HighlightItem>?> = remember {
            mutableStateOf(
                listOf(
                    HighlightItem.Default(
                        "",
                        "",
                        "O Lanterninha da rodada",
                        "Time FC é o último colocado do ranking",
                        5946
                    ),
                    HighlightItem.Default(
                        "",
                        "",
                        "O Lanterninha da rodada 2",
                        "Time FC é o último colocado do ranking 2",
                        5946
                    )
                )
            )
        },
        sortItemsState: State<RankingDropdownState?> = remember {
            // All three menu items carry the same RankingType. The selection state is typed by
            // RankingType, so in this preview none of the three can be told apart by value.
            val type = RankingType.CHAMPIONSHIP
            mutableStateOf(
                RankingDropdownState.Enabled(
                    listOf(
                        DropDownMenuItem(type, "ITEM 1"),
                        DropDownMenuItem(type, "ITEM 2"),
                        DropDownMenuItem(type, "ITEM 3")
                    )
                )
            )
        },
        userTeamState: State<LeagueTeamItemViewModel?> = remember {
            // In this single user-team row, the two flags after the position string are true and
            // false.
            mutableStateOf(
                LeagueTeamItemViewModel(
                    12,
                    "",
                    "",
                    "Nome do time do usuário bem grande pra ver se cabe",
                    true,
                    "Nome do usuário bem grande pra ver se cabe também",
                    ScoreViewModel("TOTAL", "12.00", R.color.gray_03_100),
                    "9999999º",
                    true,
                    false,
                    null,
                    null
                )
            )
        },
        teamsState: State<AlleRelViewModel?> = remember {
            // The team rows use the same strings and differ only in the two flags after the
            // position string: false/true here, false/false in the second row, and true/true in
            // the third. Together with the user row's true/false, the preview shows all four
            // combinations.
            val first = LeagueTeamItemViewModel(
                12,
                "",
                "",
                "Nome do time do usuário bem grande pra ver se cabe",
                true,
                "Nome do usuário bem grande pra ver se cabe também",
                ScoreViewModel("TOTAL", "12.00", R.color.gray_03_100),
                "9999999º",
                false,
                true,
                null,
                null
            )
            val second = LeagueTeamItemViewModel(
                12,
                "",
                "",
                "Nome do time do usuário bem grande pra ver se cabe",
                true,
                "Nome do usuário bem grande pra ver se cabe também",
                ScoreViewModel("TOTAL", "12.00", R.color.gray_03_100),
                "9999999º",
                false,
                false,
                null,
                null
            )
            // This score is built separately and passed into the third row; its values are the
            // same as the other rows' scores.
            val third = ScoreViewModel("TOTAL", "12.00", R.color.gray_03_100)
            mutableStateOf(
                AlleRelViewModel(
                    true,
                    listOf(
                        first,
                        second,
                        LeagueTeamItemViewModel(
                            12,
                            "",
                            "",
                            "Nome do time do usuário bem grande pra ver se cabe",
                            true,
                            "Nome do usuário bem grande pra ver se cabe também",
                            third,
                            "9999999º",
                            true,
                            true,
                            null,
                            null
                        )
                    )
                )
            )
        },
        selectedDropdownMenuState: MutableState<RankingType?> = remember { mutableStateOf(null) },
        partialWarningState: State<Boolean?> = remember { mutableStateOf(true) },
        stickyAdvertisementState: State<AdvertisementViewModel?> = remember {
            // The advertisement state is non-null even though its lists are empty, so the bottom
            // bar still composes AdvertisementLayout in the preview.
            mutableStateOf(AdvertisementViewModel(emptyList(), emptyMap()))
        },
        settingsState: State<ClassicLeagueSettingsViewModel?> = remember {
            // Passes null to the settings view model; ClassicLeagueSettingsAction receives it as
            // is.
            mutableStateOf(ClassicLeagueSettingsViewModel(null))
        },
        onClickShareRoundOverview: (RoundOverviewViewModel) -> Unit = {},
        onClickExpandRoundOverview: (Boolean) -> Unit = {},
        addSponsorDialogState: MutableState<Editorial?> = remember { mutableStateOf(null) },
        brasaVikParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?> = remember {
            mutableStateOf(null)
        },
        brasaVikCancelParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?> = remember {
            mutableStateOf(null)
        },
        brasaVikWelcomeDialogState: MutableState<SponsoredLeagueParticipateViewModel?> = remember {
            mutableStateOf(null)
        },
        leaveDranoRaState: MutableState<LeaveDranoRaViewModel?> = remember { mutableStateOf(null) },
        onClickLineupStatus: (Boolean) -> Unit = {},
        onClickBetaLabel: () -> Unit = {},
        scaffoldState: ScaffoldState = rememberScaffoldState()
    ) {
        // The toolbar's navigation icon goes through onBackPressedDispatcher, so any registered
        // back callbacks still run. The settings action opens the settings screen for the current
        // slug. The bottom bar appears only while the advertisement state is non-null.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                ElravexMenuToolbar(
                    onClickNavigationIcon = { onBackPressedDispatcher.onBackPressed() },
                    title = "Liga",
                    actions = {
                        ClassicLeagueSettingsAction(
                            viewModel = settingsState.value,
                            onClick = { onClickSettings() }
                        )
                    }
                )
            },
            bottomBar = {
                stickyAdvertisementState.value?.let { AdvertisementLayout(adViewModel = it) }
            },
            snackbarHost = { ElravexSnackBarHost(it) }
        ) { padding ->
            if (errorState.value == null) {
                // This content is drawn only while errorState holds null. Once the error presenter
                // publishes, the list disappears, but the dialogs below and the spinner can still
                // show, because they are outside this check.
                LordeTiaContent(
                    modifier = Modifier.padding(padding),
                    inviteState = inviteState,
                    headerState = headerState,
                    whoIsInTheLeagueState = whoIsInTheLeagueState,
                    actionButtonState = actionButtonState,
                    addSponsorDialogState = addSponsorDialogState,
                    sponsoredLeagueParticipateDialogState = brasaVikParticipateDialogState,
                    leaveDranoRaState = leaveDranoRaState,
                    roundOverviewState = roundOverviewState,
                    highlightState = highlightState,
                    assortmentState = sortItemsState,
                    userTeamState = userTeamState,
                    teamsState = teamsState,
                    selectedDropdownMenuState = selectedDropdownMenuState,
                    partialWarningState = partialWarningState,
                    onClickShare = onClickShareRoundOverview,
                    onClickExpandRoundOverview = onClickExpandRoundOverview,
                    onClickLineupStatus = onClickLineupStatus,
                    onClickBetaLabel = onClickBetaLabel
                )
            }
            // This dialog is fed by regulationDialogState, which onCreate builds from the
            // regulation presenter. Confirming calls onParticipateButtonClick, which first clears
            // the state through the passed lambda. Dismissing the dialog or pressing the second
            // button only clears the state.
            regulationDialogState.value?.let {
                BrasaVikParticipateDialogLayout(
                    viewModel = it,
                    onDismissRequest = { regulationDialogState.value = null },
                    onClickSeeRegulation = { url -> injectedService.openUrl(this@LordeTiaActivity, url) },
                    onClickFirstButton = { onParticipateButtonClick(it) { regulationDialogState.value = null } },
                    onClickSecondButton = { regulationDialogState.value = null }
                )
            }
            // Shown while its state holds a view model; the dialog reads only the league name.
            // Dismissing it sets the state back to null.
            brasaVikCancelParticipateDialogState.value?.let {
                BrasaVikCancelParticipateDialog(leagueName = it.leagueName, onDismissRequest = { brasaVikCancelParticipateDialogState.value = null })
            }
            // The welcome dialog gets the league name and the image URL, plus a local drawable
            // shown as a placeholder for that image. Dismissing it clears the state.
            brasaVikWelcomeDialogState.value?.let {
                BrasaVikWelcomeDialog(
                    leagueName = it.leagueName,
                    zaldavanUrl = it.zaldavanUrl,
                    zaldavanPlaceholderResId = R.drawable.zaldavan_default,
                    onDismissRequest = { brasaVikWelcomeDialogState.value = null }
                )
            }
            // The spinner shows only for an explicit true. Null, which observeAsState returns
            // before the presenter first publishes, counts the same as false.
            if (loadingState.value == true) {
                Loading()
            }
        }
    }

    /**
     * Lays the screen out as one lazy list with fixed items in this order: the header, the round
     * overview, the highlights, the ranking dropdown, then the partial warning together with the
     * user's team. After those come one row per team. Items whose state is null still occupy their
     * slot but draw nothing.
     */
    @Composable
    fun LordeTiaContent(
        modifier: Modifier = Modifier,
        inviteState: State<InviteViewModel?>,
        headerState: State<LeagueHeaderState?>,
        whoIsInTheLeagueState: State<WhoIsInTheLeagueViewModel?>,
        actionButtonState: State<LordeTiaButtonState?>,
        addSponsorDialogState: MutableState<Editorial?>,
        sponsoredLeagueParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
        leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
        roundOverviewState: State<RoundOverviewViewModel?>,
        highlightState: State<List<HighlightItem>?>,
        assortmentState: State<RankingDropdownState?>,
        userTeamState: State<LeagueTeamItemViewModel?>,
        teamsState: State<AlleRelViewModel?>,
        selectedDropdownMenuState: MutableState<RankingType?>,
        partialWarningState: State<Boolean?>,
        onClickShare: (RoundOverviewViewModel) -> Unit,
        onClickExpandRoundOverview: (Boolean) -> Unit,
        onClickLineupStatus: (Boolean) -> Unit,
        onClickBetaLabel: () -> Unit
    ) {
        // The list state is remembered, so the scroll position survives recomposition when the
        // presenters publish new data.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxWidth().fillMaxHeight(),
            state = listState
        ) {
            // The header block, its action button and its three dialogs are all one list item.
            // Scrolling the header out of view disposes the dialogs it hosts.
            item {
                HeaderLayout(
                    inviteState = inviteState,
                    headerState = headerState,
                    whoIsInTheLeagueState = whoIsInTheLeagueState,
                    actionButtonState = actionButtonState,
                    addSponsorDialogState = addSponsorDialogState,
                    sponsoredLeagueParticipateDialogState = sponsoredLeagueParticipateDialogState,
                    leaveDranoRaState = leaveDranoRaState
                )
            }
            // The round overview item stays in the list even when it is empty. The share lambda
            // captures the overview drawn at that moment, so onClickShare gets the text currently
            // shown.
            item {
                roundOverviewState.value?.let { roundOverview ->
                    RoundOverviewLayout(
                        overviewViewmodel = roundOverview,
                        onClickShare = { onClickShare(roundOverview) },
                        onClickExpand = onClickExpandRoundOverview
                    )
                }
            }
            item {
                // A null highlight list is treated as empty, so HighlightsLayout always composes.
                HighlightsLayout(highlightList = highlightState.value ?: emptyList())
            }
            item {
                // Only the two known dropdown states draw anything. Null draws nothing, and so
                // does any other subtype, because no else branch exists.
                val assortment = assortmentState.value
                if (assortment is RankingDropdownState.Disabled) {
                    DisabledDropDown(assortment)
                } else if (assortment is RankingDropdownState.Enabled) {
                    // The menu's items carry non-null ranking types; none is selected until the
                    // user picks one.
                    @Suppress("UNCHECKED_CAST")
                    val selectedIdState = selectedDropdownMenuState as MutableState<RankingType>
                    // expandedState is remembered inside this item, so the open or closed state of
                    // the menu resets if the item leaves composition. When called from onCreate,
                    // selectedIdState is rankingTypeState itself, which is the value
                    // loadLeagueDetail passes to the controller.
                    ElravexDropDownMenu(
                        expandedState = remember { mutableStateOf(false) },
                        items = assortment.options,
                        selectedIdState = selectedIdState,
                        // The league loads again, ranked by the chosen type.
                        onMenuItemClicked = { loadLeagueDetail() }
                    )
                }
            }
            // The warning and the user's own row share one item, so the warning always sits
            // directly above that row.
            item {
                if (partialWarningState.value == true) {
                    PartialWarningLayout()
                }
                userTeamState.value?.let {
                    LeagueTeamItemLayout(teamViewModel = it, onClickLineupStatus = onClickLineupStatus)
                }
            }
            // A null teams state produces no rows. The user's row and these rows use the same
            // layout and the same lineup-status callback.
            items(teamsState.value?.teams ?: emptyList()) {
                LeagueTeamItemLayout(teamViewModel = it, onClickLineupStatus = onClickLineupStatus)
            }
        }
    }

    /**
     * Draws the ranking choice as a fixed, centred row with no menu. It shows the state's icon and
     * label on the disabled background.
     */
    @Composable
    fun DisabledDropDown(assortmentViewModel: RankingDropdownState.Disabled) {
        Row(
            modifier = Modifier.fillMaxWidth().background(DisabledBackground, RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the icon untinted, so the drawable keeps its own colours.
            // The vertical padding of 16dp sets the row's height.
            Icon(
                painter = painterResource(assortmentViewModel.leftIconResId),
                contentDescription = assortmentViewModel.leftIconContentDescription,
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp).size(16.dp),
                tint = Color.Unspecified
            )
            // The label is placed 4dp to the right of the icon and uses the dropdown text style,
            // so it matches the Enabled menu.
            Text(
                text = assortmentViewModel.label,
                modifier = Modifier.padding(start = 4.dp),
                color = MaterialTheme.colors.onSurface,
                style = DropDownTextStyle
            )
        }
    }

    /**
     * Stacks the invite banner, the header, the member summary and the action button in one
     * column. The dialogs opened by the action button are composed after that column, inside the
     * same Surface.
     */
    @Composable
    private fun HeaderLayout(
            inviteState: State<InviteViewModel?>,
            headerState: State<LeagueHeaderState?>,
            whoIsInTheLeagueState: State<WhoIsInTheLeagueViewModel?>,
            actionButtonState: State<LordeTiaButtonState?>,
            addSponsorDialogState: MutableState<Editorial?>,
            sponsoredLeagueParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
            leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RectangleShape
        ) {
            Column(
                    Modifier.fillMaxWidth().wrapContentHeight()
            ) {
                // EnterTransition.None makes the banner appear immediately. The inner null check
                // is still needed, because the content can keep composing during the exit after
                // the state has gone back to null.
                AnimatedVisibility(
                        visible = inviteState.value != null,
                        enter = EnterTransition.None
                ) {
                    inviteState.value?.let {
                        // Accept and decline each start a coroutine on the main dispatcher and
                        // call a suspend function with this activity and the invite view model.
                        // The button's enabled flag comes from the view model.
                        InviteLeagueLayout(
                                onClickAccept = { CoroutineScope(Dispatchers.Main).launch { onClickAcceptInvite(this@LordeTiaActivity, it) } },
                                onClickDecline = { CoroutineScope(Dispatchers.Main).launch { onClickDeclineInvite(this@LordeTiaActivity, it) } },
                                acceptButtonEnabled = it.acceptButtonEnabled
                        )
                    }
                }
                // The header variant decides the layout and its callbacks. Default gets the edit
                // callback. Editorial gets both a link callback and a regulation callback. Null or
                // any other variant draws no header.
                when(headerState.value){
                    is LeagueHeaderState.Default -> ClassicDefaultLeagueHeaderLayout(headerState = headerState.value as LeagueHeaderState.Default, callback = ::onDefaultHeaderAction)
                    is LeagueHeaderState.Editorial -> ClassicEditorialLeagueHeaderLayout(headerState = headerState.value as LeagueHeaderState.Editorial, callback = ::onEditorialHeaderAction, editorialRegulationListener = ::onEditorialRegulationAction)
                    null -> Unit
                    else -> Unit
                }
                // The member summary is drawn only when its state is non-null; there is no
                // placeholder in its place.
                whoIsInTheLeagueState.value?.let {
                    WhoIsInTheLeagueLayout(whoIsInTheLeague = it)
                }

                // The button's click is chosen by the subtype of its action. Dialog actions only
                // write into the matching MutableState, and the dialog below draws from it. The
                // other actions navigate or start a coroutine. The remember keys rebuild a lambda
                // when either the dialog state or the button state changes.
                actionButtonState.value?.let { viewModelState ->
                    LordeTiaActionButtonLayout(
                            actionButton = viewModelState,
                            onClick = when(viewModelState.action) {
                                is LeagueAction.NoAction -> {
                                    {
                                        // With no league action, the click runs LeagueProClick for
                                        // this activity.
                                        onClickNoAction()
                                    }
                                }
                                is LeagueAction.SponsorAdd -> remember(key1 = addSponsorDialogState, key2 = viewModelState){
                                    {
                                        // Storing the sponsor's Editorial is what opens
                                        // ReplaceSponsorDialogLayout further down.
                                        addSponsorDialogState.value = (viewModelState.action as LeagueAction.SponsorAdd).sponsor
                                    }
                                }
                                is LeagueAction.SponsorRemove -> {
                                    {
                                        // The league id from the action goes straight to
                                        // openLordeTiaWithIndex, the same navigator call the
                                        // replace-sponsor dialog makes with the editorial id.
                                        val action = viewModelState.action as LeagueAction.SponsorRemove
                                        // Removal is handed to the sponsor screen right away, with
                                        // no confirmation dialog.
                                        injectedService.openLordeTiaWithIndex(this@LordeTiaActivity, action.leagueId)
                                    }
                                }
                                is LeagueAction.SponsoredLeagueParticipateDialog -> remember(key1 = sponsoredLeagueParticipateDialogState, key2 = viewModelState){
                                    {
                                        // Storing this view model opens the
                                        // BrasaVikParticipateDialogLayout drawn below the column.
                                        // That dialog is separate from the regulation dialog drawn
                                        // in LordeTiaActivityLayout.
                                        sponsoredLeagueParticipateDialogState.value = (viewModelState.action as LeagueAction.SponsoredLeagueParticipateDialog).sponsoredLeagueParticipateViewModel
                                    }
                                }
                                is LeagueAction.Leave -> remember(key1 = leaveDranoRaState, key2 = viewModelState){
                                    {
                                        // Storing this view model opens LeaveDranoRaLayout. Only
                                        // dismissing it sets the state back to null.
                                        leaveDranoRaState.value = (viewModelState.action as LeagueAction.Leave).leaveDranoRaViewModel
                                    }
                                }
                                is LeagueAction.Participate -> {
                                    {
                                        // Passes the league slug to onClickButtonParticipate,
                                        // which runs the join on the IO dispatcher.
                                        onClickButtonParticipate((viewModelState.action as LeagueAction.Participate).leagueSlug)
                                    }
                                }
                                is LeagueAction.Invite -> {
                                    {
                                        // Inviting has no dialog: the slug goes straight to the
                                        // navigator's share screen.
                                        injectedService.openLordeTiaShare(this@LordeTiaActivity, (viewModelState.action as LeagueAction.Invite).leagueSlug)
                                    }
                                }
                                is LeagueAction.RequestParticipate -> {
                                    {
                                        // Passes the slug to the request-to-join flow, which, like
                                        // participate, runs on the IO dispatcher.
                                        onClickButtonRequestParticipate((viewModelState.action as LeagueAction.RequestParticipate).leagueSlug)
                                    }
                                }
                                // A button state with a null action still draws the button, but
                                // tapping it does nothing.
                                null -> ({})
                            }
                    )
                }
            }
            // Confirming opens the sponsor screen with the editorial's id and leaves the state as
            // it is. Only dismissing the dialog sets it back to null.
            addSponsorDialogState.value?.let {
                ReplaceSponsorDialogLayout(
                    sponsorName = it.sponsorName,
                    onDismissRequest = { addSponsorDialogState.value = null },
                    onClickFirstButton = { injectedService.openLordeTiaWithIndex(this@LordeTiaActivity, it.id) }
                )
            }
            // This dialog has the same handlers as the regulation dialog but is backed by the
            // action button's state. Confirming clears this state through the lambda before any
            // join starts.
            sponsoredLeagueParticipateDialogState.value?.let {
                BrasaVikParticipateDialogLayout(
                    viewModel = it,
                    onDismissRequest = { sponsoredLeagueParticipateDialogState.value = null },
                    onClickSeeRegulation = { url -> injectedService.openUrl(this@LordeTiaActivity, url) },
                    onClickFirstButton = { onParticipateButtonClick(it) { sponsoredLeagueParticipateDialogState.value = null } },
                    onClickSecondButton = { sponsoredLeagueParticipateDialogState.value = null }
                )
            }
            leaveDranoRaState.value?.let {
                // Confirming only calls the controller and does not clear leaveDranoRaState;
                // the dialog closes when that state is set to null.
                LeaveDranoRaLayout(
                    leaveDranoRaViewModel = it,
                    onClickFirstButton = LeaveLeagueConfirmAction(leaveDranoRaState, this@LordeTiaActivity, it),
                    onDismissRequest = { leaveDranoRaState.value = null }
                )
            }
        }
    }

    @Composable
    private fun Loading() {
        // The box fills the whole body so the spinner is centred on the screen rather than on the
        // content.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    /**
     * The snackbar is shown from a new main-thread coroutine, because showSnackbar suspends until
     * the snackbar is dismissed or its action is tapped. Only ActionPerformed runs
     * onSnackBarActionClick. A timeout or a swipe away runs nothing.
     */
    private fun showSnackbar(
        scaffoldState: ScaffoldState,
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = DefaultSnackbarDuration,
        onSnackBarActionClick: () -> Unit = {}
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = scaffoldState.snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
                duration = duration
            )
            if (result == SnackbarResult.ActionPerformed) {
                onSnackBarActionClick()
            }
        }
    }

    /**
     * Each call builds a new league repository with the current auth and calls deleteLeague with
     * this screen's slug. Like the lazy controllers, it first stores this activity as a weak
     * reference in gidc.
     */
    private suspend fun refreshMyLeagues() {
        val auth = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        LeagueRepository.LeagueRepositoryFactory().apply { provider = auth }.create().deleteLeague(getSlug())
    }

    /**
     * The inherited error handling uses this label to identify the screen.
     */
    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.CLASSIC_LEAGUE

    /**
     * A missing extra becomes an empty string, so loadLeagueDetail still runs and the controller
     * receives "" as the slug.
     */
    internal fun getSlug(): String {
        return intent.getStringExtra(EXTRA_SLUG) ?: ""
    }

    /**
     * The inherited error screen runs this on retry. It reloads with the current slug and the
     * current ranking type.
     */
    override fun getRetryAction(): () -> Unit {
        return {
            loadLeagueDetail()
        }
    }

    /**
     * The controller gets the current slug and ranking type. The ranking type is null until the
     * sort presenter has published a selection.
     */
    internal fun loadLeagueDetail() {
        controller.fetchItems(getSlug(), rankingTypeState.value)
    }

    /**
     * Result codes other than the ones matched here are ignored, and so are unknown request codes.
     * super runs first for every result.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On RESULT_OK this branch runs refreshMyLeagues and then loadLeagueDetail, one after
            // the other in one IO coroutine. The reload therefore starts only after deleteLeague
            // has returned. The two branches below do the same.
            REQUEST_CODE_STANDINGS_SHARE -> {
                if (resultCode == Activity.RESULT_OK) {
                    CoroutineScope(Dispatchers.IO).launch {
                        refreshMyLeagues()
                        loadLeagueDetail()
                    }
                }
            }

            REQUEST_CODE_INVITE -> {
                if (resultCode == Activity.RESULT_OK) {
                    CoroutineScope(Dispatchers.IO).launch {
                        refreshMyLeagues()
                        loadLeagueDetail()
                    }
                }
            }

            REQUEST_CODE_ROUND_DETAIL -> {
                if (resultCode == Activity.RESULT_OK) {
                    CoroutineScope(Dispatchers.IO).launch {
                        refreshMyLeagues()
                        loadLeagueDetail()
                    }
                }
            }

            // RESULT_OK may carry a new slug in the result data. It is copied into this activity's
            // intent so that getSlug and later reloads use it, and then the detail reloads.
            // RESULT_CODE_CLASSIC_DETAIL_BACK closes this screen.
            REQUEST_CODE_STANDINGS_DETAIL -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.getStringExtra(EXTRA_SLUG)?.let { slug -> intent.putExtra(EXTRA_SLUG, slug) }
                        loadLeagueDetail()
                    }

                    RESULT_CODE_CLASSIC_DETAIL_BACK -> finish()
                }
            }

            // RESULT_OK from the options screen reloads the detail, without the delete step that
            // the other OK branches take.
            REQUEST_CODE_OPTIONS -> {
                if (resultCode == Activity.RESULT_OK) {
                    loadLeagueDetail()
                }
            }
        }
    }

    /**
     * The order is: observe the sort selection, set the content, then load. A ranking choice can
     * therefore reach rankingTypeState before the first fetch reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value the sort presenter publishes is written into rankingTypeState while this
        // activity's lifecycle is active. Writing it does not start a reload.
        sortPresenter.selectedRanking.observe(this, Observer {
            rankingTypeState.value = it
        })
        // Bound references such as ::onClickShare read controller when the composition
        // runs. Whichever comes first, that or the load below, builds it.
        setContent {
            // One scaffold state is created here and shared by the layout and by the lineup-status
            // and beta-label handlers, so their snackbars show in this scaffold's host.
            ElravexTheme {
                val scaffoldState = rememberScaffoldState()
                // The presenter publishes the regulation to confirm; dismissing the dialog clears
                // only this screen's copy, until the presenter publishes again.
                val regulation = regulationPresenter.getObservable().observeAsState().value
                // Every state except rankingTypeState comes from observeAsState without an initial
                // value, so each one starts as null. The layout treats null as "draw nothing" or,
                // for the spinner, as not loading.
                LordeTiaActivityLayout(
                    loadingState = loadingPresenter.observable.observeAsState(),
                    errorState = errorPresenter.errorObservable.observeAsState(),
                    inviteState = invitePresenter.inviteData.observeAsState(),
                    headerState = headerPresenter.headerLiveData.observeAsState(),
                    whoIsInTheLeagueState = whoIsInTheLeaguePresenter.observable.observeAsState(),
                    actionButtonState = actionButtonPresenter.observable.observeAsState(),
                    regulationDialogState = remember(regulation) { mutableStateOf(regulation) },
                    roundOverviewState = roundOverviewPresenter.roundOverview.observeAsState(),
                    highlightState = highlightPresenter.highlights.observeAsState(),
                    sortItemsState = sortPresenter.items.observeAsState(),
                    userTeamState = teamPresenter.myTeamLiveData.observeAsState(),
                    teamsState = teamPresenter.teamsLiveData.observeAsState(),
                    selectedDropdownMenuState = rankingTypeState,
                    partialWarningState = partialWarningPresenter.observable.observeAsState(),
                    stickyAdvertisementState = stickyAdPresenter.advertisementState.observeAsState(),
                    settingsState = settingsPresenter.observable.observeAsState(),
                    onClickShareRoundOverview = ::onClickShare,
                    onClickExpandRoundOverview = ::onClickExpandRoundOverview,
                    onClickLineupStatus = { onClickLineupStatus(scaffoldState, it) },
                    onClickBetaLabel = { onClickBetaLabel(scaffoldState) },
                    scaffoldState = scaffoldState
                )
            }
        }
        // The first fetch reads the slug from the launch intent and the current rankingTypeState.
        // It may also be the call that builds the controller.
        loadLeagueDetail()
    }

    /**
     * The suspend overload that takes this activity and the league id runs on the IO dispatcher.
     */
    private fun onClickButtonParticipate(leagueId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            onClickButtonParticipate(this@LordeTiaActivity, leagueId)
        }
    }

    /**
     * Like participate, this hands the activity and the league id to the two-argument suspend
     * overload on the IO dispatcher.
     */
    private fun onClickButtonRequestParticipate(leagueId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            onClickButtonRequestParticipate(this@LordeTiaActivity, leagueId)
        }
    }

    /**
     * Closes the dialog through [onFinished], then, unless the user is under age, joins the
     * sponsored league through its service and reloads the detail once that succeeds.
     */
    private fun onParticipateButtonClick(viewModel: SponsoredLeagueParticipateViewModel, onFinished: () -> Unit) {
        // The dialog closes before the checks, so it goes away even when the join is skipped.
        onFinished()
        val serviceId = viewModel.serviceId
        // No join and no reload happen when the view model says under age or has no service id.
        if (viewModel.isUnderAged || serviceId == null) return
        CoroutineScope(Dispatchers.Main).launch {
            // The result is awaited on the main dispatcher. Only a true result reloads the detail;
            // false does nothing.
            if (leagueParticipateController.participateBrasaVik(serviceId, viewModel.leagueSlug).await()) {
                loadLeagueDetail()
            }
        }
    }

    /**
     * Each click builds a new helper bound to this activity and invokes it straight away; the
     * three methods below do the same.
     */
    private fun onDefaultHeaderAction() = EditZaldavanClick(this).invoke()

    private fun onEditorialHeaderAction(link: String) = LinkClick(this).invoke(link)

    private fun onEditorialRegulationAction(regulationUrl: String) = RegulationClick(this).invoke(regulationUrl)

    private fun onClickNoAction() = LeagueProClick(this).invoke()

    /**
     * Opens the settings screen for the current slug. A result from it reaches onActivityResult
     * only if it was started with REQUEST_CODE_OPTIONS.
     */
    private fun onClickSettings() = injectedService.openLordeTiaSettings(this, getSlug())

    /**
     * Delegates to the suspend helper with this activity. Callers must be in a coroutine.
     */
    internal suspend fun leaveEditorialSystemLeague(leagueSlug: String) =
        onClickButtonLeaveEditorialSystemLeague(this, leagueSlug)

    /**
     * Every league event goes out under Category.LEAGUE, using the action's and the label's value
     * strings.
     */
    private fun trackLeagueEvent(action: Action, label: Label) {
        Tracker.Factory.getTracker().trackAction(
            Event2.Builder().apply {
                category = Category.LEAGUE.value
                this.action = action.value
                this.label = label.value
            }.build()
        )
    }

    /**
     * The navigator gets the overview's share text and its share button label, and the share event
     * is then recorded.
     */
    private fun onClickShare(roundOverview: RoundOverviewViewModel) {
        injectedService.openContextWithTwoStrings(this, roundOverview.onShare.text, roundOverview.shareButtonLabel)
        trackLeagueEvent(Action.CLASSIC_LEAGUE_OVERVIEW, Label.CLASSIC_LEAGUE_SHARE_OVERVIEW)
    }

    /**
     * The label follows the flag as passed in: true records CLASSIC_LEAGUE_OVERVIEW_COLLAPSE and
     * false records CLASSIC_LEAGUE_OVERVIEW_EXPAND.
     */
    private fun onClickExpandRoundOverview(isExpanded: Boolean) {
        trackLeagueEvent(
            Action.CLASSIC_LEAGUE_OVERVIEW,
            if (isExpanded) Label.CLASSIC_LEAGUE_OVERVIEW_COLLAPSE else Label.CLASSIC_LEAGUE_OVERVIEW_EXPAND
        )
    }

    /**
     * A ready lineup records the READY label and any other state records NOT_READY. Both cases
     * then show the same snackbar.
     */
    private fun onClickLineupStatus(scaffoldState: ScaffoldState, isLineupReady: Boolean) {
        trackLeagueEvent(
            Action.CLASSIC_LEAGUE_LINEUP_STATUS,
            if (isLineupReady) Label.CLASSIC_LEAGUE_LINEUP_STATUS_READY else Label.CLASSIC_LEAGUE_LINEUP_STATUS_NOT_READY
        )
        showLineupStatusSnackbar(scaffoldState)
    }

    /**
     * The beta label has its own event but shows the same lineup-status snackbar as a status
     * click.
     */
    private fun onClickBetaLabel(scaffoldState: ScaffoldState) {
        trackLeagueEvent(Action.BETA_LABEL, Label.BETA_LABEL_OPEN)
        showLineupStatusSnackbar(scaffoldState)
    }

    /**
     * The snackbar has an action label. Only tapping that action records the know-more click;
     * letting the snackbar time out records nothing.
     */
    private fun showLineupStatusSnackbar(scaffoldState: ScaffoldState) {
        showSnackbar(
            scaffoldState = scaffoldState,
            message = "Agora você pode visualizar os Status de Escalação dos Cartoleiros na liga. Estamos em fase de teste, sujeitos a possíveis atualizações.",
            actionLabel = "Saiba mais"
        ) {
            betaLabelAnalyticsController.trackKnowMoreClick()
        }
    }

    // Lets a plain function be registered as a LiveData observer.
    class ChangedObserverAdapter(@JvmField val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        /**
         * Forwards each LiveData value, typed as Any?, to the wrapped function unchanged.
         */
        override fun onChanged(value: Any?) = function.invoke(value)

        /**
         * Returns the wrapped function, which equals compares across adapters.
         */
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two observers are equal when the other one is both an Observer and a FunctionAdapter and
         * wraps an equal function. So two separate adapters around the same function count as the
         * same observer.
         */
        override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()

        /**
         * The hash follows the wrapped function, matching equals, so equal adapters fall into the
         * same hash bucket.
         */
        override fun hashCode() = function.hashCode()

    }
}
