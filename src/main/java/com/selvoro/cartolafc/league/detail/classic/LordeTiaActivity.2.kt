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
import cachepolicy.CachePolicy
import cacheserializer.CacheSerializer
import cachesource.CacheLocalDataSource
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.StickyAdvertisement
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserChecker
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.league.detail.classic.analytics.BetaLabelAnalyticsController
import com.selvoro.cartolafc.league.detail.classic.analytics.RoundOverviewAnalyticsController
import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaController
import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaDetailPresenter
import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaHeaderPresenter
import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaTeamPresenter
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicOverviewPresenter
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicPagePresenter
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRankingPresenter
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRoundPresenter
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicSponsorsPresenter
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicStandingsPresenter
import com.selvoro.cartolafc.league.detail.classic.controller.InvitePresenter
import com.selvoro.cartolafc.league.detail.classic.controller.PartialWarningPresenter
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.RoundOverviewGeneratorImpl
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.TemplateRepositoryImpl
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.service.TemplateServiceImpl
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewLayout
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewViewModel
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaActionButton
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState
import com.selvoro.cartolafc.league.detail.classic.view.header.LordeTiaHeaderLayout
import com.selvoro.cartolafc.league.detail.classic.view.header.LordeTiaHeaderViewModel
import com.selvoro.cartolafc.league.detail.classic.view.highlights.HighlightItem
import com.selvoro.cartolafc.league.detail.classic.view.highlights.Highlights
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.LeagueTeamItemViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.AlleRelViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.ScoreViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.TeamsLayout
import com.selvoro.cartolafc.league.detail.classic.view.team.UserTeamLayout
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.LordeTiaAvatars
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.WhoIsInTheLeagueViewModel
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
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
import com.selvoro.cartolafc.ui.theme.dialog.ElravexDialog
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRa
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import com.selvoro.cartolafc.ui.theme.dropdown.DropDownMenu
import com.selvoro.cartolafc.ui.theme.dropdown.DropDownMenuItem
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost
import com.selvoro.cartolafc.ui.theme.snackbar.DefaultSnackbarDuration
import app.error2.ErrorPresenter
import app.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import leagueanalytics.LordeTiaAnalyticsController
import loadingpresenter.LoadingPresenter
import org.koin.android.ext.android.inject
import roundshare.RoundOverviewShareViewModel
import service.ClassicLeagueService
import settings.ClassicLeagueSettingsAction
import settings.ClassicLeagueSettingsViewModel
import sortstate.UserDropDownState
import sponsor.AddSponsorDialog
import sponsor.AddSponsorDialogViewModel
import stickyad.StickyAdPresenter
import java.lang.ref.WeakReference

/**
 * Hosts the classic league detail screen. Presenters each hold a Compose state, the controller
 * writes to them, and onCreate hands those same states to the layout, so every presenter instance
 * here must be the one given to the controller.
 */
class LordeTiaActivity : ComposeErrorActivity() {

    /**
     * Request codes for screens started from here; each is matched in onActivityResult.
     * RESULT_CODE_CLASSIC_DETAIL_BACK is compared against the result code, not the request code,
     * so it must not clash with the result codes the started screens return.
     */
    companion object {
        private const val REQUEST_CODE_STANDINGS_SHARE = 1000
        private const val REQUEST_CODE_INVITE = 1001
        private const val REQUEST_CODE_ROUND_DETAIL = 1002
        private const val REQUEST_CODE_STANDINGS_DETAIL = 1003
        private const val RESULT_CODE_CLASSIC_DETAIL_BACK = 1004
        private const val REQUEST_CODE_OPTIONS = 1005
        /**
         * Key for the league slug, both on the incoming intent and in the result returned for
         * REQUEST_CODE_STANDINGS_DETAIL.
         */
        private const val EXTRA_SLUG = "EXTRA_SLUG"
    }

    private val headerPresenter: LordeTiaHeaderPresenter by lazy { LordeTiaHeaderPresenter() }
    /**
     * The activity is passed as both view and activity, so errors reported through this presenter
     * reach this screen's error handling.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            view = this@LordeTiaActivity
            activity = this@LordeTiaActivity
        }.build()
    }
    private val loadingPresenter: LoadingPresenter by lazy { LoadingPresenter() }
    private val whoIsInTheLeaguePresenter: ClassicOverviewPresenter by lazy { ClassicOverviewPresenter() }
    private val actionButtonPresenter: ClassicStandingsPresenter by lazy { ClassicStandingsPresenter() }
    private val regulationPresenter: ClassicPagePresenter by lazy { ClassicPagePresenter() }
    private val highlightPresenter: ClassicSponsorsPresenter by lazy { ClassicSponsorsPresenter() }
    private val sortPresenter: ClassicRankingPresenter by lazy { ClassicRankingPresenter() }
    private val teamPresenter: LordeTiaTeamPresenter by lazy { LordeTiaTeamPresenter() }
    private val invitePresenter: InvitePresenter by lazy { InvitePresenter() }
    private val stickyAdPresenter: StickyAdPresenter by lazy { StickyAdPresenter() }
    private val settingsPresenter: ClassicRoundPresenter by lazy { ClassicRoundPresenter() }
    private val partialWarningPresenter: PartialWarningPresenter by lazy { PartialWarningPresenter() }
    /**
     * Shares errorPresenter and loadingPresenter with the controller, so participate failures and
     * progress show in the same error state and spinner as the rest of the screen.
     */
    private val leagueParticipateController by lazy {
        val auth = Auth.AuthHolder.instance
        // Points the shared auth helper at this activity before building anything that may need
        // it. The weak reference lets a finished activity be collected even though the factory
        // keeps the reference.
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        BrasaVikParticipateController.Builder().apply {
            this.auth = auth
            errorPresenter = this@LordeTiaActivity.errorPresenter
            loadingPresenter = this@LordeTiaActivity.loadingPresenter
        }.build()
    }
    /**
     * roundOverviewPresenter is declared further down. This only works because controller is lazy
     * and is first read after construction; making it eager would read that delegate before its
     * initializer has run.
     */
    private val controller: LordeTiaController by lazy {
        val auth = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        // Throws if the Application has not set up the database yet, so this screen cannot be
        // opened before that setup.
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        // String-keyed cache that backs the round overview templates fetched through
        // templateService.
        val cacheFlow = CacheFlow.Builder<String>().apply {
            localDataSource = CacheLocalDataSource(database.cacheDao())
            policy = CachePolicy
            serializer = CacheSerializer
        }.build()
        val templateService = TemplateServiceImpl(ElravexAPI.authTemplateLordeTiaOverviewServiceAPI, auth)
        // Arguments are positional, so their order must match the constructor. Swapping two
        // presenters of the same type would compile and show data in the wrong place.
        LordeTiaController(
            MyLeaguesRepository.Builder().apply { this.auth = auth }.build(),
            invitePresenter,
            headerPresenter,
            errorPresenter,
            loadingPresenter,
            whoIsInTheLeaguePresenter,
            actionButtonPresenter,
            UnderAgedUserChecker.Builder().apply { this.auth = auth }.build(),
            LeagueParticipateRepository.Builder().apply { this.auth = auth }.build(),
            RegulationRepository.Builder().apply { this.auth = auth }.build(),
            TeamRepository.Builder().apply { this.auth = auth }.build(),
            MarketStatusRepository.Factory.create(),
            LeagueInviteRepository.Builder().apply { this.auth = auth }.build(),
            regulationPresenter,
            highlightPresenter,
            sortPresenter,
            teamPresenter,
            LineUpById.Builder().apply { this.auth = auth }.build(),
            AdvertisementRepository.Builder().apply {
                context = this@LordeTiaActivity
                this.auth = auth
            }.build(),
            stickyAdPresenter,
            settingsPresenter,
            Tracker.Factory.create(),
            partialWarningPresenter,
            roundOverviewPresenter,
            RoundOverviewGeneratorImpl(TemplateRepositoryImpl(templateService, cacheFlow))
        )
    }
    private val analyticsController: LordeTiaAnalyticsController by lazy { LordeTiaAnalyticsController() }
    private val injectedService: ClassicLeagueService by inject()
    /**
     * Selected ranking type. null means none has been chosen yet. It is written by the
     * sortPresenter observer and by the dropdown, and loadLeagueDetail reads its current value.
     */
    private val rankingTypeState = mutableStateOf<RankingType?>(null)
    private val roundOverviewPresenter: LordeTiaDetailPresenter by lazy { LordeTiaDetailPresenter() }
    private val roundOverviewAnalyticsController by lazy { RoundOverviewAnalyticsController() }
    private val betaLabelAnalyticsController by lazy { BetaLabelAnalyticsController() }

    // Every default is preview data remembered for the layout.
    @Composable
    fun LordeTiaActivityLayout(
        loadingState: State<Boolean?> = remember { mutableStateOf(null) },
        errorState: State<ErrorViewModel?> = remember { mutableStateOf(null) },
        inviteState: State<InviteViewModel> = remember { mutableStateOf(InviteViewModel(12, false)) },
        headerState: State<LordeTiaHeaderViewModel> = remember {
            mutableStateOf(
                LordeTiaHeaderViewModel.Content(
                    "",
                    "nome da liga gigante hahahahahahahhahahah ahh",
                    "Fechada",
                    true,
                    "Descrição da liga gigante também muahahahha auh auhau hauh uaha",
                    false
                )
            )
        },
        whoIsInTheLeagueState: State<WhoIsInTheLeagueViewModel> = remember {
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
        actionButtonState: State<LordeTiaButtonState> = remember {
            mutableStateOf(LordeTiaButtonState.Default)
        },
        regulationDialogState: MutableState<SponsoredLeagueParticipateViewModel?> = remember { mutableStateOf(null) },
        roundOverviewState: State<RoundOverviewViewModel> = remember {
            mutableStateOf(
                RoundOverviewViewModel(
                    "\ud83e\udd19\ud83c\udfae\ud83c\udfae Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! \ud83d\udca5",
                    RoundOverviewShareViewModel(
                        "\ud83e\udd19\ud83c\udfae\ud83c\udfae Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! \ud83d\udca5"
                    )
                )
            )
        },
        highlightState: State<List<HighlightItem>> = remember {
            mutableStateOf(
                listOf(
                    HighlightItem.Default(
                        5946,
                        "",
                        "",
                        "O Lanterninha da rodada",
                        "Time FC é o último colocado do ranking"
                    ),
                    HighlightItem.Default(
                        5946,
                        "",
                        "",
                        "O Lanterninha da rodada 2",
                        "Time FC é o último colocado do ranking 2"
                    )
                )
            )
        },
        sortItemsState: State<UserDropDownState> = remember {
            val type = RankingType.CHAMPIONSHIP
            mutableStateOf(
                UserDropDownState.EnabledState(
                    listOf(
                        DropDownMenuItem(type, "ITEM 1"),
                        DropDownMenuItem(type, "ITEM 2"),
                        DropDownMenuItem(type, "ITEM 3")
                    )
                )
            )
        },
        userTeamState: State<LeagueTeamItemViewModel> = remember {
            mutableStateOf(
                LeagueTeamItemViewModel(
                    12,
                    "",
                    "",
                    "Nome do time do usuário bem grande pra ver se cabe",
                    true,
                    "Nome do usuário bem grande pra ver se cabe também",
                    ScoreViewModel("TOTAL", "12.00", 2131099870),
                    "9999999º",
                    true,
                    false,
                    null,
                    null
                )
            )
        },
        teamsState: State<AlleRelViewModel> = remember {
            val first = LeagueTeamItemViewModel(
                12,
                "",
                "",
                "Nome do time do usuário bem grande pra ver se cabe",
                true,
                "Nome do usuário bem grande pra ver se cabe também",
                ScoreViewModel("TOTAL", "12.00", 2131099870),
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
                ScoreViewModel("TOTAL", "12.00", 2131099870),
                "9999999º",
                false,
                false,
                null,
                null
            )
            val third = ScoreViewModel("TOTAL", "12.00", 2131099870)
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
        partialWarningState: State<Boolean> = remember { mutableStateOf(true) },
        stickyAdvertisementState: State<AdvertisementViewModel> = remember {
            mutableStateOf(AdvertisementViewModel(emptyList(), emptyMap()))
        },
        settingsState: State<ClassicLeagueSettingsViewModel> = remember {
            mutableStateOf(ClassicLeagueSettingsViewModel(null))
        },
        onClickShareRoundOverview: (RoundOverviewViewModel) -> Unit = {},
        onClickExpandRoundOverview: (Boolean) -> Unit = {},
        addSponsorDialogState: MutableState<AddSponsorDialogViewModel?> = remember { mutableStateOf(null) },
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
        // Regulation, cancel-participate and welcome dialogs and the loading overlay sit outside
        // the error check, so they still show while an error is set.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                ElravexMenuToolbar(
                    onClickNavigation = { onBackPressedDispatcher.onBackPressed() },
                    title = "Liga",
                    actions = {
                        ClassicLeagueSettingsAction(
                            viewModel = settingsState.value,
                            onClick = { controller.onClickSettings(this@LordeTiaActivity) }
                        )
                    }
                )
            },
            bottomBar = {
                StickyAdvertisement(stickyAdvertisementState.value)
            },
            snackbarHost = { ElravexSnackBarHost(it) }
        ) { padding ->
            if (errorState.value == null) {
                // Content, including the dialogs inside HeaderLayout, is composed only while there
                // is no error.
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
            // Each dialog is shown while its state is non-null. Dismissing sets it back to null,
            // which removes it.
            regulationDialogState.value?.let {
                ElravexDialog(model = it, onDismiss = { regulationDialogState.value = null })
            }
            brasaVikCancelParticipateDialogState.value?.let {
                ElravexDialog(model = it, onDismiss = { brasaVikCancelParticipateDialogState.value = null })
            }
            brasaVikWelcomeDialogState.value?.let {
                ElravexDialog(model = it, onDismiss = { brasaVikWelcomeDialogState.value = null })
            }
            // Both null and false hide the spinner; only true shows it. It is drawn after the
            // content and dialogs so it sits on top of them.
            if (loadingState.value == true) {
                Loading()
            }
        }
    }

    @Composable
    fun LordeTiaContent(
        modifier: Modifier = Modifier,
        inviteState: State<InviteViewModel>,
        headerState: State<LordeTiaHeaderViewModel>,
        whoIsInTheLeagueState: State<WhoIsInTheLeagueViewModel>,
        actionButtonState: State<LordeTiaButtonState>,
        addSponsorDialogState: MutableState<AddSponsorDialogViewModel?>,
        sponsoredLeagueParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
        leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
        roundOverviewState: State<RoundOverviewViewModel>,
        highlightState: State<List<HighlightItem>>,
        assortmentState: State<UserDropDownState>,
        userTeamState: State<LeagueTeamItemViewModel>,
        teamsState: State<AlleRelViewModel>,
        selectedDropdownMenuState: MutableState<RankingType?>,
        partialWarningState: State<Boolean>,
        onClickShare: (RoundOverviewViewModel) -> Unit,
        onClickExpandRoundOverview: (Boolean) -> Unit,
        onClickLineupStatus: (Boolean) -> Unit,
        onClickBetaLabel: () -> Unit
    ) {
        // The same list state is passed to TeamsLayout, so it works with this column's scroll
        // position rather than its own.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxWidth().fillMaxHeight(),
            state = listState
        ) {
            // Item order is the on-screen order: header, round overview, highlights, ranking
            // selector, user team, other teams.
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
            item {
                RoundOverviewLayout(
                    roundOverviewViewModel = roundOverviewState.value,
                    onClickShare = onClickShare,
                    onClickExpandRoundOverview = onClickExpandRoundOverview
                )
            }
            item {
                Highlights(items = highlightState.value)
            }
            // Any UserDropDownState other than these two leaves this row empty.
            item {
                val assortment = assortmentState.value
                if (assortment is UserDropDownState.DisabledState) {
                    DisabledDropDown(assortment)
                } else if (assortment is UserDropDownState.EnabledState) {
                    DropDownMenu(
                        items = assortment.items,
                        selectedDropdownMenuState = selectedDropdownMenuState
                    )
                }
            }
            item {
                UserTeamLayout(
                    viewModel = userTeamState.value,
                    partialWarning = partialWarningState.value,
                    onClickLineupStatus = onClickLineupStatus
                )
            }
            item {
                TeamsLayout(viewModel = teamsState.value, listState = listState)
            }
        }
    }

    @Composable
    fun DisabledDropDown(assortmentViewModel: UserDropDownState.DisabledState) {
        Row(
            modifier = Modifier.fillMaxWidth().background(DisabledBackground, RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(assortmentViewModel.icon),
                contentDescription = assortmentViewModel.description,
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp).size(16.dp),
                tint = Color.Unspecified
            )
            Text(
                text = assortmentViewModel.label,
                modifier = Modifier.padding(start = 4.dp),
                color = MaterialTheme.colors.onSurface,
                style = DropDownTextStyle
            )
        }
    }

    @Composable
    private fun HeaderLayout(
        inviteState: State<InviteViewModel>,
        headerState: State<LordeTiaHeaderViewModel>,
        whoIsInTheLeagueState: State<WhoIsInTheLeagueViewModel>,
        actionButtonState: State<LordeTiaButtonState>,
        addSponsorDialogState: MutableState<AddSponsorDialogViewModel?>,
        sponsoredLeagueParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
        leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>
    ) {
        // These dialogs live inside the header, so they exist only while the content is composed,
        // unlike the dialogs at the Scaffold level.
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RectangleShape
        ) {
            Column {
                LordeTiaHeaderLayout(viewModel = headerState.value)
                LordeTiaAvatars(viewModel = whoIsInTheLeagueState.value)
                LordeTiaActionButton(
                    viewModel = actionButtonState.value,
                    inviteViewModel = inviteState.value
                )
            }
            addSponsorDialogState.value?.let {
                AddSponsorDialog(model = it, onDismiss = { addSponsorDialogState.value = null })
            }
            sponsoredLeagueParticipateDialogState.value?.let {
                ElravexDialog(model = it, onDismiss = { sponsoredLeagueParticipateDialogState.value = null })
            }
            leaveDranoRaState.value?.let {
                // Confirming only calls the controller and does not clear leaveDranoRaState;
                // the dialog closes when that state is set to null.
                LeaveDranoRa(
                    model = it,
                    onClickConfirm = { controller.onClickLeaveLeague(this@LordeTiaActivity) },
                    onDismiss = { leaveDranoRaState.value = null }
                )
            }
        }
    }

    @Composable
    private fun Loading() {
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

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
     * Builds a new repository on each call and re-points the auth helper at this activity first.
     * It suspends until the league refresh returns.
     */
    private suspend fun refreshMyLeagues() {
        val auth = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        MyLeaguesRepository.Builder().apply { this.auth = auth }.build().refreshLeague(getSlug())
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.CLASSIC_LEAGUE

    /**
     * A missing extra becomes an empty slug, which is then passed to the controller as is.
     */
    private fun getSlug(): String {
        return intent.getStringExtra(EXTRA_SLUG) ?: ""
    }

    /**
     * Retry reloads with the current slug and selected ranking type.
     */
    override fun getRetryClickListener(): () -> Unit {
        return {
            loadLeagueDetail()
        }
    }

    /**
     * Uses the slug currently on the intent, which a standings-detail result can replace, and
     * whatever ranking type is selected, possibly null.
     */
    private fun loadLeagueDetail() {
        controller.observeRanking(getSlug(), rankingTypeState.value)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_STANDINGS_SHARE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The reload starts only after refreshMyLeagues returns, and both run on
                    // Dispatchers.IO.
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

            // RESULT_OK with a slug swaps this screen to that league by rewriting the intent
            // extra, so later reloads and retries use it too. Without a slug the current league is
            // reloaded.
            REQUEST_CODE_STANDINGS_DETAIL -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.getStringExtra(EXTRA_SLUG)?.let { slug -> intent.putExtra(EXTRA_SLUG, slug) }
                        loadLeagueDetail()
                    }

                    // The back result from the detail closes this screen as well. Any other result
                    // code is ignored.
                    RESULT_CODE_CLASSIC_DETAIL_BACK -> finish()
                }
            }

            // Options only reload the detail, without refreshing the user's leagues first.
            REQUEST_CODE_OPTIONS -> {
                if (resultCode == Activity.RESULT_OK) {
                    loadLeagueDetail()
                }
            }
        }
    }

    /**
     * The observer is registered before the first load. LiveData delivers only once the activity
     * is started, so the load at the end of onCreate still sees rankingTypeState as null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This observer only updates the selected state. A new ranking type does not reload
        // anything here.
        sortPresenter.rankingType.observe(this, Observer {
            rankingTypeState.value = it
        })
        // Bound references such as controller::onClickShare read controller when the composition
        // runs. Whichever comes first, that or the load below, builds it.
        setContent {
            ElravexTheme {
                LordeTiaActivityLayout(
                    loadingState = loadingPresenter.state,
                    errorState = errorPresenter.state,
                    inviteState = invitePresenter.state,
                    headerState = headerPresenter.state,
                    whoIsInTheLeagueState = whoIsInTheLeaguePresenter.state,
                    actionButtonState = actionButtonPresenter.state,
                    regulationDialogState = regulationPresenter.state,
                    roundOverviewState = roundOverviewPresenter.state,
                    highlightState = highlightPresenter.state,
                    sortItemsState = sortPresenter.state,
                    userTeamState = teamPresenter.userTeamState,
                    teamsState = teamPresenter.teamsState,
                    selectedDropdownMenuState = rankingTypeState,
                    partialWarningState = partialWarningPresenter.state,
                    stickyAdvertisementState = stickyAdPresenter.state,
                    settingsState = settingsPresenter.state,
                    onClickShareRoundOverview = controller::onClickShare,
                    onClickExpandRoundOverview = controller::onClickExpandRoundOverview,
                    addSponsorDialogState = actionButtonPresenter.addSponsorDialogState,
                    brasaVikParticipateDialogState = leagueParticipateController.participateDialogState,
                    brasaVikCancelParticipateDialogState = leagueParticipateController.cancelParticipateDialogState,
                    brasaVikWelcomeDialogState = leagueParticipateController.welcomeDialogState,
                    leaveDranoRaState = settingsPresenter.leaveDranoRaState,
                    onClickLineupStatus = controller::onClickLineupStatus,
                    onClickBetaLabel = controller::onClickBetaLabel
                )
            }
        }
        // First load. It uses the slug from the launching intent and, as noted above, a null
        // ranking type.
        loadLeagueDetail()
    }
}
