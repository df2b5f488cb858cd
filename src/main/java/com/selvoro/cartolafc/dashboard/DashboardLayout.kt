/*
 * Lays out a dashboard screen in Jetpack Compose. A header sits fixed at the top, and below it a
 * Box holds a vertically scrolling LazyColumn of optional sections, with a survey tab drawn over
 * the list at its right edge. Each section is fed by its own MutableState of a nullable model and
 * paired with a click lambda or listener. A section appears only while that state's value is
 * non-null; reports and club news also need a non-empty list. Models flow from the caller's states
 * into per-section content helpers, and taps flow back out through the callbacks passed beside
 * them; the order of the blocks inside the LazyColumn fixes the order of the sections on screen.
 */
package com.selvoro.cartolafc.dashboard

import additionalcontent.AdditionalContentViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaListener
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaSingleton
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaItemLayout
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessTrackLayout
import com.selvoro.cartolafc.dashboard.quarimex.view.QuariMexLayout
import com.selvoro.cartolafc.dashboard.matches.view.MatchesLayout
import com.selvoro.cartolafc.dashboard.renmelio.view.RenmeLioItem
import com.selvoro.cartolafc.dashboard.clubnews.view.ItemClubNewsViewModel
import com.selvoro.cartolafc.dashboard.express.view.ExpressCardViewModel
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel
import com.selvoro.cartolafc.dashboard.gameover.news.GameOverNewsView
import com.selvoro.cartolafc.dashboard.gameover.news.ItemNewsGameOverViewModel
import com.selvoro.cartolafc.dashboard.gamification.view.MissionState
import com.selvoro.cartolafc.dashboard.header.view.HeaderLayout
import com.selvoro.cartolafc.dashboard.header.view.MarketHeaderState
import com.selvoro.cartolafc.dashboard.header.view.MarketHeaderState.GameOverState
import com.selvoro.cartolafc.dashboard.quarimex.view.QuariMexView
import com.selvoro.cartolafc.dashboard.quarimex.view.HighlightScorersViewModel
import com.selvoro.cartolafc.dashboard.quarimex.view.HighlightType
import com.selvoro.cartolafc.dashboard.valsavio.view.ValsavioFieldItemViewModel
import com.selvoro.cartolafc.dashboard.matches.view.MatchClubViewModel
import com.selvoro.cartolafc.dashboard.matches.view.MatchViewModel
import com.selvoro.cartolafc.dashboard.matches.view.MatchesView
import com.selvoro.cartolafc.dashboard.matches.view.MatchesViewModel
import com.selvoro.cartolafc.dashboard.matches.view.ResultViewModel
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioAthleteViewModel
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioView
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsItemViewModel
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsViewModel
import com.selvoro.cartolafc.dashboard.news.view.NewsView
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessClickListener
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessItem
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessTrackViewModel
import com.selvoro.cartolafc.dashboard.reports.view.ReportsViewCallback
import com.selvoro.cartolafc.dashboard.teamcard.view.ButtonAction
import com.selvoro.cartolafc.dashboard.teamcard.view.DashboardTeamCard
import com.selvoro.cartolafc.dashboard.teamcard.view.ProblematicAthlete
import com.selvoro.cartolafc.dashboard.teamcard.view.TeamCardView
import com.selvoro.cartolafc.dashboard.view.DashboardView
import com.selvoro.cartolafc.reports.view.ReportViewModel
import com.selvoro.cartolafc.survey.view.SurveyButtonLayout
import com.selvoro.cartolafc.survey.view.SurveyViewModel
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.Colors
import app.ui.actions2.ActionCallbacks
import gameover.GameOverResumeState
import quarimex.QuariMexViewModel
import app.solmemex.MisaRioViewModel
import com.selvoro.cartolafc.dashboard.view.DashboardVideoItemViewModel
import recommendations.RecommendationsState

/**
 * Every section parameter is a MutableState<T?> paired with a callback, and every callback
 * defaults to a no-op lambda or null, so any of them can be left out. The state defaults, however,
 * already hold filled-in models, so a call that passes nothing renders every section with that
 * built-in content. To hide a section, the caller must pass a state whose value is null rather
 * than leave the argument out. The suppressed names are static-analysis rules that this long
 * parameter list and chain of null checks would otherwise trip.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod", "ComplexCondition")
internal fun DashboardLayout(
    modifier: Modifier = Modifier,
    surveyState: MutableState<SurveyViewModel?> = mutableStateOf(SurveyViewModel(result = null)),
    onSurveyClick: (SurveyViewModel) -> Unit = {},
    headerState: MutableState<MarketHeaderState?> = mutableStateOf(GameOverState),
    onClickHeader: (MarketHeaderState) -> Unit = {},
    reportsState: MutableState<List<ReportViewModel>?> = mutableStateOf(
        listOf(
            ReportViewModel(
                title = "Falaí Cartoleirooooooooooooooo!",
                titleTextColor = Colors.Orange,
                description = "Você está perto de se tornar cartoleiro PRO! Paga visualizar o seu boleto, é só acessar o Minha Conta. Caso ja tenha pago, o seu acesso será liberado em até 3 dias úteis do pagamento.",
                luckNumber = "20423",
                actionText = "RESPONDER A PESQUISA",
                actionTextColor = Colors.Black,
                imageUrl = null,
                navigationBundle = null
            ),
            ReportViewModel(
                title = "Falaí parça!",
                titleTextColor = Colors.Orange,
                description = "Você está perto de se tornar cartoleiro PRO! Paga visualizar o seu boleto, é só acessar o Minha Conta.",
                luckNumber = null,
                actionText = null,
                actionTextColor = Colors.Black,
                imageUrl = null,
                navigationBundle = null
            )
        )
    ),
    reportClickListener: ReportsViewCallback? = null,
    quameRaState: MutableState<QuameRaSingleton?> = mutableStateOf(QuameRaSingleton.DEFAULT),
    onClickQuameRaItemClickListener: QuameRaListener? = null,
    teamCardState: MutableState<DashboardTeamCard?> = mutableStateOf(
        DashboardTeamCard.TeamCardVariantA(
            teamId = 0,
            crestUrl = "crest",
            rankingIconResId = R.drawable.ic_scheme_url,
            laurelsColor = "#123456",
            teamName = "team",
            rankingName = "bronze I",
            rankingNameAccessibility = "bronze um",
            playerPhotoUrl = "photo",
            showProFlag = false,
            firstValueText = "C$ 100.00",
            secondValueText = "76.60",
            thirdValueText = "210.10",
            fourthValueText = null,
            secondValueColorResId = R.color.green_positive,
            fourthValueColorResId = R.color.white,
            showFirstPatrimonyReset = false,
            round = 10,
            firstLabel = "PATRIMÔNIO",
            secondLabel = "PONTUAÇÃO",
            teamStatusDescription = "",
            actionButtonBackgroundColor = ButtonColorEnum.GREEN,
            actionButtonText = "ESCALAR",
            buttonAction = ButtonAction.LINEUP,
            problematicAthletes = listOf(
                ProblematicAthlete(
                    photo = "photo",
                    borderColor = Colors.Sky,
                    name = "name",
                    showCaptainFlag = true,
                    statusName = "",
                    statusResId = R.drawable.ic_status_suspenso
                )
            ),
            attentionText = null
        )
    ),
    teamCardClickListener: TeamCardView? = null,
    firstAdvertisementState: MutableState<AdvertisementViewModel?> = mutableStateOf(
        AdvertisementViewModel(
            sizes = listOf(),
            dimens = mapOf()
        )
    ),
    gamificationState: MutableState<MissionState?> = mutableStateOf(MissionState.Running.INSTANCE),
    gamificationClickListener: (MissionState) -> Unit = {},
    quickAccessState: MutableState<QuickAccessTrackViewModel?> = mutableStateOf(
        QuickAccessTrackViewModel(
            title = "TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO ",
            items = listOf(
                QuickAccessItem.Friends.INSTANCE,
                QuickAccessItem.Friends.INSTANCE,
                QuickAccessItem.Friends.INSTANCE,
                QuickAccessItem.Friends.INSTANCE
            ),
            teamId = 12,
            isPro = true,
            previousRound = null
        )
    ),
    quickAccessClickListener: QuickAccessClickListener? = null,
    valsavioState: MutableState<List<ValsavioFieldItemViewModel>?> =
        mutableStateOf(
            listOf(ValsavioFieldItemViewModel(
                    tornezoChampionshipName = "Campeonato Paulista",
                    matchTitle = "Vasco x Coritiba",
                    homeClubCrestUrl = "https://media.example/organizations/inter65.png",
                    guestClubCrestUrl = "https://media.example/organizations/Flamengo-65.png"
                ), ValsavioFieldItemViewModel(
                    tornezoChampionshipName = "Campeonato Paulista",
                    matchTitle = "Vasco x Coritiba",
                    homeClubCrestUrl = "https://media.example/organizations/inter65.png",
                    guestClubCrestUrl = "https://media.example/organizations/Flamengo-65.png"
                )
            )
        ),
    onClickTornezo: () -> Unit = {},
    expressHighlightState: MutableState<List<ItemExpressHighlightViewModel>?> =
        mutableStateOf(
            listOf(
                ItemExpressHighlightViewModel(
                    title = "Prêmios mas disputas da NBA até",
                    value = "R$ 7.500",
                    url = "https://contests.example/lobby?per_page=30&season_id=1473",
                    buttonLabel = "ACESSAR",
                    labelName = ""
                ),
                ItemExpressHighlightViewModel(
                    title = "Prêmios mas disputas do brasileirao ate",
                    value = "R$ 6.500",
                    url = "https://contests.example/lobby?per_page=30&season_id=1473",
                    buttonLabel = "ACESSAR",
                    labelName = ""
                ),
                ItemExpressHighlightViewModel(
                    title = "Prêmios mas disputas da NBA até",
                    value = "R$ 5.500",
                    url = "https://contests.example/lobby?per_page=30&season_id=1473",
                    buttonLabel = "ACESSAR",
                    labelName = ""
                )
            )
        ),
    onClickExpressHighlight: (ItemExpressHighlightViewModel) -> Unit = {},
    alvoLinState: MutableState<List<ItemExpressContestViewModel>?> =
        mutableStateOf(
            listOf(
                ItemExpressContestViewModel(
                    name = "Liga dos Campeões",
                    crestUrl = "",
                    url = "CBA"
                ),
                ItemExpressContestViewModel(
                    name = "Campeonato Inglês",
                    crestUrl = "",
                    url = "ABC"
                ),
                ItemExpressContestViewModel(
                    name = "Campeonato Italiano",
                    crestUrl = "",
                    url = "BAC"
                ),
                ItemExpressContestViewModel(
                    name = "Campeonato Espanhol",
                    crestUrl = "",
                    url = "CBA"
                ),
                ItemExpressContestViewModel(
                    name = "BRASILEIRAO Seria A",
                    crestUrl = "",
                    url = "ABC"
                )
            )
        ),
    expressContestClickListener: (ItemExpressContestViewModel) -> Unit = {},
    brasaVikTouchPointState: MutableState<BrasaVikTouchpointViewModel?> =
        mutableStateOf(
            BrasaVikTouchpointViewModel(
                zaldavanUrl = ""
            )
        ),
    onClickBrasaVikTouchPoint: (BrasaVikTouchpointViewModel) -> Unit = {},
    roundVideosState: MutableState<RecommendationsState?> =
        mutableStateOf(
            RecommendationsState(
                round = 10,
                videos = listOf(
                    DashboardVideoItemViewModel(
                        imageUrl = "https://videos.example/video/12057477",
                        shareUrl = "url",
                        videoId = 12057477,
                        tagText = "NOVO",
                        duration = "2 min",
                        videoTitle = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
                        experimentVideoRecommendation = null
                    )
                )
            )
        ),
    onClickRoundVideoItemListener: DashboardView? = null,
    renmeLioState: MutableState<RenmeLioItem?> = mutableStateOf(RenmeLioItem.ProItem.PRO),
    onClickRenmeLio: (Boolean) -> Unit = {},
    highlightScorersState: MutableState<HighlightScorersViewModel?> =
        mutableStateOf(
            HighlightScorersViewModel(
                captain =
                    QuariMexViewModel(
                        type = HighlightType.CAPTAIN,
                        athleteId = 0,
                        athleteName = "Nome do capitão",
                        athletePhotoUrl = "",
                        positionAbbreviation = "ATA",
                        clubName = "Pirapora",
                        clubCrestUrl = "",
                        isCaptain = true,
                        score = "99.90",
                        scoreColorResId = R.color.white,
                        captainScore = "999.90",
                        captainBonusResId = R.drawable.drawable_highlight_gray_textview_round
                    ),
                higher =
                    QuariMexViewModel(
                        type = HighlightType.HIGHER,
                        athleteId = 0,
                        athleteName = "Nome do melhor",
                        athletePhotoUrl = "",
                        positionAbbreviation = "LAT",
                        clubName = "Pirapora",
                        clubCrestUrl = "",
                        isCaptain = false,
                        score = "-99.90",
                        scoreColorResId = R.color.green_positive,
                        captainScore = null,
                        captainBonusResId = null
                    ),
                lower =
                    QuariMexViewModel(
                        type = HighlightType.LOWER,
                        athleteId = 0,
                        athleteName = "Nome do pior",
                        athletePhotoUrl = "",
                        positionAbbreviation = "ZAG",
                        clubName = "Tabajara",
                        clubCrestUrl = "",
                        isCaptain = false,
                        score = "0.00",
                        scoreColorResId = R.color.red_negative,
                        captainScore = null,
                        captainBonusResId = null
                    )
            )
        ),
    quariMexClickListener: QuariMexView? = null,
    misaRioState: MutableState<MisaRioViewModel?> =
        mutableStateOf(
            MisaRioViewModel(
                starters =
                    listOf(
                        MisaRioAthleteViewModel(
                            athleteId = 0,
                            photoUrl = "",
                            pickedPosition = "1º",
                            clubCrestUrl = "",
                            athleteName = "Athlete Name",
                            athletePositionAbbreviation = "ATA",
                            clubName = "Club Name",
                            picksCount = 99999999
                        )
                    ),
                substitutes =
                    listOf(
                        MisaRioAthleteViewModel(
                            athleteId = 1,
                            photoUrl = "",
                            pickedPosition = "1º",
                            clubCrestUrl = "",
                            athleteName = "Athlete Name",
                            athletePositionAbbreviation = "ATA",
                            clubName = "Club Name",
                            picksCount = 99999999
                        )
                    )
            )
        ),
    misaRioClickListener: MisaRioView? = null,
    newsState: MutableState<DashboardNewsViewModel?> =
        mutableStateOf(
            DashboardNewsViewModel(
                title = "ATUALIZAÇÕES DO ELRAVEX",
                buttonText = "VER MAIS ATUALIZAÇÕES",
                buttonUrl = "",
                items =
                    listOf(
                        DashboardNewsItemViewModel(
                            title = "Elravex 2023",
                            imageUrl = "http://news.example",
                            url = "http://news.example"
                        ),
                        DashboardNewsItemViewModel(
                            title =
                                "Sai, zica! Veja jogadores com as maiores negativadas na temporada do Elravex 2023",
                            imageUrl = "http://news.example",
                            url = "http://news.example"
                        ),
                        DashboardNewsItemViewModel(
                            title = "Sai, zica! Veja jogadores com as maiores negativadas",
                            imageUrl = "http://news.example",
                            url = ""
                        )
                    ),
                isMasterCat = false
            )
        ),
    newsClickListener: NewsView? = null,
    selvoVelState: MutableState<DashboardNewsViewModel?> =
        mutableStateOf(
            DashboardNewsViewModel(
                title = "DICAS DO GATO MESTRE",
                buttonText = "VER MAIS DICAS",
                buttonUrl = "",
                items =
                    listOf(
                        DashboardNewsItemViewModel(
                            title = "Elravex 2023",
                            imageUrl = "http://news.example",
                            url = "http://news.example"
                        ),
                        DashboardNewsItemViewModel(
                            title =
                                "Sai, zica! Veja jogadores com as maiores negativadas na temporada do Elravex 2023",
                            imageUrl = "http://news.example",
                            url = "http://news.example"
                        ),
                        DashboardNewsItemViewModel(
                            title = "Sai, zica! Veja jogadores com as maiores negativadas",
                            imageUrl = "http://news.example",
                            url = ""
                        )
                    ),
                isMasterCat = true
            )
        ),
    selvoVelClickListener: NewsView? = null,
    clubNewsState: MutableState<List<ItemClubNewsViewModel>?> =
        mutableStateOf(
            listOf(
                ItemClubNewsViewModel(id = 0, crestUrl = "", crestDescription = "Flamengo", abbreviation = "CBA", isFavorite = true, url = ""),
                ItemClubNewsViewModel(id = 0, crestUrl = "", crestDescription = "Botafogo", abbreviation = "ABC", isFavorite = false, url = ""),
                ItemClubNewsViewModel(id = 0, crestUrl = "", crestDescription = "Vasco", abbreviation = "BAC", isFavorite = false, url = ""),
                ItemClubNewsViewModel(id = 0, crestUrl = "", crestDescription = "Fluminense", abbreviation = "CBA", isFavorite = true, url = "")
            )
        ),
    onClickClubNews: (ItemClubNewsViewModel, Int) -> Unit = { _, _ -> },
    secondAdvertisementState: MutableState<AdvertisementViewModel?> =
        mutableStateOf(AdvertisementViewModel(sizes = listOf(), dimens = mapOf())),
    expressCardState: MutableState<ExpressCardViewModel?> =
        mutableStateOf(
            ExpressCardViewModel(
                text = "Abc abc abc abc abc abc abc abc abc abc abc",
                button = "JOGAR",
                url = ""
            )
        ),
    onClickExpressCard: (String) -> Unit = {},
    matchesState: MutableState<MatchesViewModel?> =
        mutableStateOf(
            MatchesViewModel(
                title = "TITULO TITULO TITULO TITULO TITULO TITULO TITULO TITULO TITULO",
                matches =
                    listOf(
                        MatchViewModel(
                            id = 0,
                            title = "SÁB., 20/07/2024 • Mané Garrincha • 16:00",
                            houseClub =
                                MatchClubViewModel(
                                    name = "Flamengo",
                                    position = "20º",
                                    score = "8",
                                    results =
                                        listOf(
                                            ResultViewModel.WIN,
                                            ResultViewModel.DEFEAT,
                                            ResultViewModel.DRAW
                                        ),
                                    crestUrl = ""
                                ),
                            guestClub =
                                MatchClubViewModel(
                                    name = "Flamengo",
                                    position = "20º",
                                    score = "8",
                                    results =
                                        listOf(
                                            ResultViewModel.WIN,
                                            ResultViewModel.DEFEAT,
                                            ResultViewModel.DRAW
                                        ),
                                    crestUrl = ""
                                ),
                            isInvalid = false,
                            externalUrlText = "FIQUE POR DENTRO",
                            externalUrl = null
                        )
                    )
            )
        ),
    onClickMatchesListener: MatchesView? = null,
    gameOverNewsState: MutableState<List<ItemNewsGameOverViewModel>?> =
        mutableStateOf(
            listOf(
                ItemNewsGameOverViewModel(
                    title = "Elravex 2023",
                    imageUrl = "http://news.example",
                    url = "http://news.example"
                ),
                ItemNewsGameOverViewModel(
                    title = "Sai, zica! Veja jogadores com as maiores negativadas na temporada do Elravex 2023",
                    imageUrl = "http://news.example",
                    url = "http://news.example"
                ),
                ItemNewsGameOverViewModel(
                    title = "Sai, zica! Veja jogadores com as maiores negativadas",
                    imageUrl = "http://news.example",
                    url = ""
                )
            )
        ),
    gameOverNewsItemClickListener: GameOverNewsView? = null,
    gameOverVideosState: MutableState<RecommendationsState?> =
        mutableStateOf(
            RecommendationsState(
                round = 10,
                videos = listOf(
                    DashboardVideoItemViewModel(
                        imageUrl = "https://videos.example/video/12057477",
                        shareUrl = "url",
                        videoId = 12057477,
                        tagText = "NOVO",
                        duration = "2 min",
                        videoTitle = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
                        experimentVideoRecommendation = null
                    )
                )
            )
        ),
    gameOverVideoItemListener: DashboardView? = null,
    gameOverResumeState: MutableState<GameOverResumeState?> = mutableStateOf(
        GameOverResumeState(
            true,
            12
        )
    ),
    gameOverResumeClickListener: ActionCallbacks? = null,
    additionalContentState: MutableState<List<AdditionalContentViewModel>?> = mutableStateOf(
        listOf<AdditionalContentViewModel>(
            AdditionalContentViewModel(
                imageResId = R.drawable.background_drawable_round_grey,
                imageDescription = "",
                title = "Cartolão 2022",
                description = "Resumo dos altos e baixos da temporada",
                url = "https://www.google.com",
                label = Label.GAME_OVER_ADDITIONAL_CONTENT_BIG_HAT
            ),
            AdditionalContentViewModel(
                imageResId = R.drawable.background_drawable_round_grey,
                imageDescription = "",
                title = "Editoria Gato Mestre",
                description = "Análises estatísticas e notícias da Copa",
                url = "https://www.google.com",
                label = Label.GAME_OVER_ADDITIONAL_CONTENT_BIG_HAT
            )
        )
    ),
    onClickAdditionalContent: (AdditionalContentViewModel) -> Unit = {}
) {
    // The Column stacks the header above the Box. The Box has no weight, so the Column measures it
    // after the header, with the remaining height as its limit. The LazyColumn's fillMaxSize
    // therefore fills only the space below the header, not the whole screen.
    Column(modifier = modifier.fillMaxSize()) {
        // The header is outside the LazyColumn, so it stays in place while the sections scroll.
        // Reading headerState.value during composition subscribes to it. Writing null later
        // removes the header and lets the Box grow into its space, and writing another
        // MarketHeaderState redraws it with that value.
        headerState.value?.let {
            // onClickHeader is handed to HeaderLayout unchanged, so which MarketHeaderState
            // reaches it on a tap is decided inside HeaderLayout. The default handler ignores it.
            HeaderLayout(
                item = it,
                onClick = onClickHeader
            )
        }
        // Box draws its children in order, so SurveyTab, added after the LazyColumn, is drawn on
        // top of the list and overlaps it instead of taking a slot in it. The list adds 16dp above
        // the first section and below the last, and 24dp only between neighbouring items, so a
        // hidden section leaves no gap. The content block reads each state's value, so a write to
        // any of them rebuilds the set of items. Sections are added with item and no key, so each
        // is identified by position: showing or hiding one shifts the index of every later
        // section, and the list's scroll position follows those indices.
        Box(modifier = Modifier, content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Reports are dropped when the list is null or empty, so an empty list never
                // leaves a blank slot with 24dp of spacing around it. Only reports and club news
                // have this emptiness check. The other list states (valsavio, express highlights,
                // express contests, game-over news, additional content) test only for null, so an
                // empty list still gets an item.
                reportsState.value?.takeIf { it.isNotEmpty() }?.let {
                    // ReportsContent returns a function that is applied at once to this, the
                    // LazyItemScope of the item. Most sections below use the same two-step call.
                    // reportClickListener may be null and is passed on as it is.
                    item { ReportsContent(it, reportClickListener)(this) }
                }
                // Only whether the card-pro value is present matters here. The value itself is
                // never passed to `QuameRaItem`, which receives only the listener.
                quameRaState.value?.let {
                    item {
                        // onQuameRaClick is reached through a ?. call, so when no listener is
                        // given the tap is dropped and nothing else happens.
                        QuameRaItemLayout(onClick = { onClickQuameRaItemClickListener?.onQuameRaClick() })
                    }
                }
                teamCardState.value?.let {
                    // This block does not look at which DashboardTeamCard variant the state holds.
                    // It passes the non-null value on unchanged, together with the nullable
                    // teamCardClickListener, so TeamCardContent never receives null.
                    item { TeamCardContent(it, teamCardClickListener)(this) }
                }
                firstAdvertisementState.value?.let {
                    // The same AdvertisementContent serves the first and the second ad slot, each
                    // with its own state, so either slot can be hidden alone by setting its state
                    // to null. Neither slot is given a click handler here.
                    item { AdvertisementContent(it)(this) }
                }
                gamificationState.value?.let {
                    // Unlike its neighbours, GamificationContent takes the click lambda first and
                    // the MissionState second; keep that order when editing the call.
                    item { GamificationContent(gamificationClickListener, it)(this) }
                }
                quickAccessState.value?.let {
                    item {
                        // Quick access is drawn directly rather than through a helper that returns
                        // a function. It takes the full width but only the height its content
                        // needs, and the nullable quickAccessClickListener is forwarded as is.
                        QuickAccessTrackLayout(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            model = it,
                            listener = quickAccessClickListener
                        )
                    }
                }
                // `onClickTornezo` takes no argument, so the click handler is not told which tornezo
                // in the list was tapped.
                valsavioState.value?.let {
                    // TornezoPagerContent receives the whole list at once, not one item per entry,
                    // so the list takes a single slot of the LazyColumn however many entries it
                    // has. This holds for every list-typed section here.
                    item { TornezoPagerContent(it, onClickTornezo)(this) }
                }
                expressHighlightState.value?.let {
                    item {
                        // The callback's parameter is an ItemExpressHighlightViewModel, so the
                        // handler gets a model from ExpressHighlightContent, with its url, value
                        // and labels, rather than a bare string or index.
                        ExpressHighlightContent(
                            it,
                            onClickExpressHighlight
                        )(this)
                    }
                }
                alvoLinState.value?.let {
                    // The alvoLin list reports taps through expressContestClickListener, whose
                    // parameter type ItemExpressContestViewModel matches the list's element type
                    // even though the two names differ.
                    item { AlvoLinItemContent(it, expressContestClickListener)(this) }
                }
                brasaVikTouchPointState.value?.let {
                    // Only null is checked, so the section is shown with whatever fields the
                    // BrasaVikTouchpointViewModel holds, empty ones included.
                    item { BrasaVikTouchpointItemContent(it, onClickBrasaVikTouchPoint)(this) }
                }
                // The round videos' layouts are also used further down for game-over videos, with a
                // separate state and listener. The two video sections can therefore be shown,
                // hidden and handled independently.
                roundVideosState.value?.let {
                    item {
                        // RoundVideoItemContent gets the RecommendationsState, which carries both
                        // the round number and the video list, plus a nullable DashboardView
                        // listener. The game-over videos further down take the same state type and
                        // listener type but are built by a different helper,
                        // DashboardVideosLazyItem.
                        RoundVideoItemContent(
                            it,
                            onClickRoundVideoItemListener
                        )(this)
                    }
                }
                renmeLioState.value?.let {
                    // onClickRenmeLio receives a Boolean chosen by RenmeLioItemContent; this call
                    // site adds no logic of its own. Any RenmeLioItem held by the state is
                    // forwarded the same way.
                    item { RenmeLioItemContent(it, onClickRenmeLio)(this) }
                }
                highlightScorersState.value?.let {
                    item {
                        // QuariMexLayout is called directly, with 16dp of horizontal padding added
                        // here. The whole highlight model, with its captain, higher and lower
                        // entries, goes in as one item, and the nullable QuariMexView listener is
                        // forwarded. MatchesLayout is the only other section that gets side
                        // padding at its call site.
                        QuariMexLayout(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            item = it,
                            quariMexClickListener = quariMexClickListener
                        )
                    }
                }
                misaRioState.value?.let {
                    // Starters and substitutes travel in one MisaRioViewModel, so a single null
                    // check shows or hides both lists together.
                    item { MisaRioItemContent(it, misaRioClickListener)(this) }
                }
                newsState.value?.let {
                    item { NewsItemsContent(it, newsClickListener)(this) }
                }
                selvoVelState.value?.let {
                    // newsState and selvoVelState share the DashboardNewsViewModel type and the
                    // NewsView listener type, but they are built by different helpers,
                    // NewsItemsContent and SelvoVelContent, and report to separate listeners.
                    // Their default models differ in isMasterCat. Because the types match, the
                    // same listener object may be passed to both.
                    item { SelvoVelContent(it, selvoVelClickListener)(this) }
                }
                clubNewsState.value?.takeIf { it.isNotEmpty() }?.let {
                    // ClubNewsTrackContent forwards a tap to onClickClubNews with an
                    // ItemClubNewsViewModel and an Int, both supplied by the helper; the default
                    // handler ignores both.
                    item { ClubNewsTrackContent(it, onClickClubNews)(this) }
                }
                secondAdvertisementState.value?.let {
                    item { AdvertisementContent(it)(this) }
                }
                expressCardState.value?.let {
                    // onClickExpressCard receives a String rather than the ExpressCardViewModel,
                    // so which value reaches the handler is chosen inside ExpressCardContent.
                    item { ExpressCardContent(it, onClickExpressCard)(this) }
                }
                matchesState.value?.let {
                    item {
                        // MatchesLayout gets the whole MatchesViewModel, its title and every
                        // match, as one item with 16dp side padding. onClickMatchesListener may be
                        // null and is forwarded unchanged.
                        MatchesLayout(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            item = it,
                            onClickMatchesListener = onClickMatchesListener
                        )
                    }
                }
                gameOverNewsState.value?.let {
                    item {
                        // The game-over sections at the end of the list share no flag that ties
                        // them together; each one shows or hides by its own state alone.
                        GameOverNewsLazyItem(
                            it,
                            gameOverNewsItemClickListener
                        )(this)
                    }
                }
                // Here the game-over videos reuse the round-video layouts under their own title, but
                // clicks go to `gameOverVideoItemListener` rather than `onClickRoundVideoItemListener`.
                gameOverVideosState.value?.let {
                    item {
                        DashboardVideosLazyItem(
                            it,
                            gameOverVideoItemListener
                        )(this)
                    }
                }
                gameOverResumeState.value?.let {
                    item {
                        // GameOverResumeLazyItem takes an ActionCallbacks listener, a listener
                        // type used by no other section here. A null listener is still passed in,
                        // so what a tap does in that case is left to the helper.
                        GameOverResumeLazyItem(
                            it,
                            gameOverResumeClickListener
                        )(this)
                    }
                }
                additionalContentState.value?.let {
                    item {
                        // This list is the last item of the LazyColumn, so it sits just above the
                        // 16dp bottom padding. onClickAdditionalContent receives an
                        // AdditionalContentViewModel, which carries a Label alongside its url.
                        AdditionalContentLazyItem(
                            it,
                            onClickAdditionalContent
                        )(this)
                    }
                }
            }
            // Survey button rotated as a vertical tab on the right edge
            SurveyTab(
                surveyState = surveyState,
                onSurveyClick = onSurveyClick,
                modifier = Modifier.rotate(-90f).padding(top = 85.dp).align(Alignment.CenterEnd)
            )
        })
    }
}

// The survey tab's animation, outside the Column whose scope would otherwise claim AnimatedVisibility.
@Composable
private fun SurveyTab(
    surveyState: MutableState<SurveyViewModel?>,
    onSurveyClick: (SurveyViewModel) -> Unit,
    modifier: Modifier
) {
    // visible tracks whether surveyState.value is non-null, so writing null plays the exit
    // animation and writing a model plays the enter one. Each slide lambda gets the content's full
    // width and returns it as the start or end offset, so the button moves one full width along
    // its own x-axis. The caller's modifier rotates the whole AnimatedVisibility by -90°, so that
    // axis is turned and the motion on screen is vertical. Rotation changes only drawing, so
    // CenterEnd uses the unrotated bounds. Because the rotation comes before the padding, the 85dp
    // top padding ends up on the button's left side.
    AnimatedVisibility(
        visible = surveyState.value != null,
        modifier = modifier,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it }
    ) {
        // The click reads surveyState.value when the tap happens, not when the button was
        // composed, so it always sends the current model. If the value has been set to null while
        // the exit animation is still running, the button is still drawn but a tap does nothing.
        SurveyButtonLayout(
            onClick = { surveyState.value?.let { onSurveyClick(it) } }
        )
    }
}
