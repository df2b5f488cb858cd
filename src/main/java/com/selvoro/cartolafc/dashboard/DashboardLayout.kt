package com.selvoro.cartolafc.dashboard

import additionalcontent.AdditionalContentViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.n
import androidx.compose.animation.o
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import com.selvoro.cartolafc.dashboard.teamcard.view.DashboardTeamCard
import com.selvoro.cartolafc.dashboard.teamcard.view.ProblematicAthlete
import com.selvoro.cartolafc.dashboard.teamcard.view.TeamCardView
import com.selvoro.cartolafc.dashboard.view.DashboardView
import com.selvoro.cartolafc.dashboard.view.VideoItemViewModel
import com.selvoro.cartolafc.reports.view.ReportViewModel
import com.selvoro.cartolafc.survey.view.SurveyButtonLayout
import com.selvoro.cartolafc.survey.view.SurveyViewModel
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.Colors
import app.ui.actions2.ActionCallbacks
import gameover.GameOverResumeState
import quarimex.QuariMexViewModel
import app.solmemex.MisaRioViewModel
import com.selvoro.cartolafc.dashboard.view.DashboardVideoItemViewModel

/**
 * Renders the dashboard as one fixed stack of optional sections. A section appears only when its
 * state holds a non-null value, so a caller hides a section by setting that state to null. Every
 * parameter has a filled-in default, so a call with no arguments shows every section, including
 * the survey tab. The default states come from `mutableStateOf` inside default arguments without
 * `remember`, so a fresh state is built whenever a default is evaluated. A caller that needs to
 * update a section after the first frame must pass its own remembered state rather than rely on
 * the default.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod", "ComplexCondition")
fun DashboardLayout(
    modifier: Modifier = Modifier,
    surveyState: MutableState<SurveyViewModel?> = mutableStateOf(SurveyViewModel(key = null)),
    onSurveyClick: (SurveyViewModel) -> Unit = {},
    headerState: MutableState<MarketHeaderState?> = mutableStateOf(GameOverState),
    onClickHeader: (MarketHeaderState) -> Unit = {},
    reportsState: MutableState<List<ReportViewModel>?> = mutableStateOf(
        listOf(
            ReportViewModel(
                title = "Falaí Cartoleirooooooooooooooo!",
                background = Colors.Orange,
                label = "Você está perto de se tornar cartoleiro PRO! Paga visualizar o seu boleto, é só acessar o Minha Conta. Caso ja tenha pago, o seu acesso será liberado em até 3 dias úteis do pagamento.",
                actionLabel = "20423",
                button = "RESPONDER A PESQUISA",
                colorButton = Colors.Black,
                null,
                null
            ),
            ReportViewModel(
                title = "Falaí parça!",
                background = Colors.Orange,
                label = "Você está perto de se tornar cartoleiro PRO! Paga visualizar o seu boleto, é só acessar o Minha Conta.",
                actionLabel = null,
                button = null,
                colorButton = Colors.Black,
                null,
                null
            )
        )
    ),
    reportClickListener: ReportsViewCallback? = null,
    quameRaState: MutableState<QuameRaSingleton?> = mutableStateOf(QuameRaSingleton.DEFAULT),
    onClickQuameRaItemClickListener: QuameRaListener? = null,
    teamCardState: MutableState<DashboardTeamCard?> = mutableStateOf(
        DashboardTeamCard.Team(
            id = 0,
            slug = "crest",
            crest = R.drawable.ic_scheme_url,
            clubPrimaryColor = "#123456",
            image = "team",
            divisionDescription = "bronze I",
            division = "bronze um",
            protectedByLigaOfTheWeek = "photo",
            discontinued = false,
            price = "C$ 100.00",
            points = "76.60",
            elravexPoints = "210.10",
            canReenlist = false,
            countDeadPlayers = 10,
            problematicAthletes = listOf(
                ProblematicAthlete(
                    photo = "photo",
                    color = Colors.Sky,
                    name = "name",
                    isDiscontinued = true,
                    status = "",
                    status_image = 2131232085
                )
            )
        )
    ),
    teamCardClickListener: TeamCardView? = null,
    firstAdvertisementState: MutableState<AdvertisementViewModel?> = mutableStateOf(
        AdvertisementViewModel(
            advertisements = listOf(),
            advertisementsByType = mapOf()
        )
    ),
    gamificationState: MutableState<MissionState?> = mutableStateOf(MissionState.Running),
    gamificationClickListener: (MissionState) -> Unit = {},
    quickAccessState: MutableState<QuickAccessTrackViewModel?> = mutableStateOf(
        QuickAccessTrackViewModel(
            title = "TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO TÍTULO ",
            quickAccessItems = listOf(
                QuickAccessItem.Friends,
                QuickAccessItem.Friends,
                QuickAccessItem.Friends,
                QuickAccessItem.Friends
            ),
            initialQuickAccessCartItems = 12,
            true,
            null
        )
    ),
    quickAccessClickListener: QuickAccessClickListener? = null,
    valsavioState: MutableState<List<ValsavioFieldItemViewModel>?> =
        mutableStateOf(
            listOf(ValsavioFieldItemViewModel(
                    championshipName = "Campeonato Paulista",
                    nameMatch = "Vasco x Coritiba",
                    buttonLabel = "https://media.example/organizations/inter65.png",
                    buttonLabelTeamB = "https://media.example/organizations/Flamengo-65.png"
                ), ValsavioFieldItemViewModel(
                    championshipName = "Campeonato Paulista",
                    nameMatch = "Vasco x Coritiba",
                    buttonLabel = "https://media.example/organizations/inter65.png",
                    buttonLabelTeamB = "https://media.example/organizations/Flamengo-65.png"
                )
            )
        ),
    onClickTornezo: () -> Unit = {},
    expressHighlightState: MutableState<List<ItemExpressHighlightViewModel>?> =
        mutableStateOf(
            listOf(
                ItemExpressHighlightViewModel(
                    title = "Prêmios mas disputas da NBA até",
                    amount = "R$ 7.500",
                    link = "https://contests.example/lobby?per_page=30&season_id=1473",
                    tag = "ACESSAR",
                    image = ""
                ),
                ItemExpressHighlightViewModel(
                    title = "Prêmios mas disputas do brasileirao ate",
                    amount = "R$ 6.500",
                    link = "https://contests.example/lobby?per_page=30&season_id=1473",
                    tag = "ACESSAR",
                    image = ""
                ),
                ItemExpressHighlightViewModel(
                    title = "Prêmios mas disputas da NBA até",
                    amount = "R$ 5.500",
                    link = "https://contests.example/lobby?per_page=30&season_id=1473",
                    tag = "ACESSAR",
                    image = ""
                )
            )
        ),
    onClickExpressHighlight: (ItemExpressHighlightViewModel) -> Unit = {},
    alvoLinState: MutableState<List<ItemExpressContestViewModel>?> =
        mutableStateOf(
            listOf(
                ItemExpressContestViewModel(
                    name = "Liga dos Campeões",
                    urlBadge = "",
                    id = "CBA"
                ),
                ItemExpressContestViewModel(
                    name = "Campeonato Inglês",
                    urlBadge = "",
                    id = "ABC"
                ),
                ItemExpressContestViewModel(
                    name = "Campeonato Italiano",
                    urlBadge = "",
                    id = "BAC"
                ),
                ItemExpressContestViewModel(
                    name = "Campeonato Espanhol",
                    urlBadge = "",
                    id = "CBA"
                ),
                ItemExpressContestViewModel(
                    name = "BRASILEIRAO Seria A",
                    urlBadge = "",
                    id = "ABC"
                )
            )
        ),
    expressContestClickListener: (ItemExpressContestViewModel) -> Unit = {},
    brasaVikTouchPointState: MutableState<BrasaVikTouchpointViewModel?> =
        mutableStateOf(
            BrasaVikTouchpointViewModel(
                link = ""
            )
        ),
    onClickBrasaVikTouchPoint: (BrasaVikTouchpointViewModel) -> Unit = {},
    roundVideosState: MutableState<DashboardVideoItemViewModel?> =
        mutableStateOf(
            DashboardVideoItemViewModel(
                currentRoundId = 10,
                videos =
                    listOf<VideoItemViewModel>(
                        VideoItemViewModel(
                            id = "url",
                            link = "https://videos.example/video/12057477",
                            videoId = 12057477,
                            label = "NOVO",
                            videoDuration = "2 min",
                            text = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
                            metadataUrl = null
                        ),
                        VideoItemViewModel(
                            id = "url",
                            link = "https://videos.example/video/12057477",
                            videoId = 12057477,
                            label = "NOVO",
                            videoDuration = "2 min",
                            text = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
                            metadataUrl = null
                        )
                    )
            )
        ),
    onClickRoundVideoItemListener: DashboardView? = null,
    renmeLioState: MutableState<RenmeLioItem?> = mutableStateOf(RenmeLioItem.ProItem),
    onClickRenmeLio: (Boolean) -> Unit = {},
    highlightScorersState: MutableState<HighlightScorersViewModel?> =
        mutableStateOf(
            HighlightScorersViewModel(
                captain =
                    QuariMexViewModel(
                        type = HighlightType.CAPTAIN,
                        id = 0,
                        name = "Nome do capitão",
                        image = "",
                        position = "ATA",
                        club = "Pirapora",
                        points = "",
                        isDefault = true,
                        scoreLabel = "99.90",
                        scoreLabelColor = R.color.white,
                        averageLabel = "999.90",
                        averageLabelBackground = R.drawable.drawable_highlight_gray_textview_round
                    ),
                better =
                    QuariMexViewModel(
                        type = HighlightType.HIGHER,
                        id = 0,
                        name = "Nome do melhor",
                        image = "",
                        position = "LAT",
                        club = "Pirapora",
                        points = "",
                        isDefault = false,
                        scoreLabel = "-99.90",
                        scoreLabelColor = R.color.green_positive,
                        averageLabel = null,
                        averageLabelBackground = null
                    ),
                worse =
                    QuariMexViewModel(
                        type = HighlightType.LOWER,
                        id = 0,
                        name = "Nome do pior",
                        image = "",
                        position = "ZAG",
                        club = "Tabajara",
                        points = "",
                        isDefault = false,
                        scoreLabel = "0.00",
                        scoreLabelColor = R.color.red_negative,
                        averageLabel = null,
                        averageLabelBackground = null
                    )
            )
        ),
    quariMexClickListener: QuariMexView? = null,
    misaRioState: MutableState<MisaRioViewModel?> =
        mutableStateOf(
            MisaRioViewModel(
                captain =
                    listOf(
                        MisaRioAthleteViewModel(
                            dataType = 0,
                            maxValue = 99999999,
                            image = "",
                            label = "1º",
                            labelColor = "",
                            name = "Athlete Name",
                            position = "ATA",
                            team = "Club Name"
                        )
                    ),
                vice =
                    listOf(
                        MisaRioAthleteViewModel(
                            dataType = 1,
                            maxValue = 99999999,
                            image = "",
                            label = "1º",
                            labelColor = "",
                            name = "Athlete Name",
                            position = "ATA",
                            team = "Club Name"
                        )
                    )
            )
        ),
    misaRioClickListener: MisaRioView? = null,
    newsState: MutableState<DashboardNewsViewModel?> =
        mutableStateOf(
            DashboardNewsViewModel(
                title = "ATUALIZAÇÕES DO ELRAVEX",
                actionText = "VER MAIS ATUALIZAÇÕES",
                actionUrl = "",
                items =
                    listOf(
                        DashboardNewsItemViewModel(
                            name = "Elravex 2023",
                            image = "http://news.example",
                            url = "http://news.example"
                        ),
                        DashboardNewsItemViewModel(
                            name =
                                "Sai, zica! Veja jogadores com as maiores negativadas na temporada do Elravex 2023",
                            image = "http://news.example",
                            url = "http://news.example"
                        ),
                        DashboardNewsItemViewModel(
                            name = "Sai, zica! Veja jogadores com as maiores negativadas",
                            image = "http://news.example",
                            url = ""
                        )
                    ),
                masterCat = false
            )
        ),
    newsClickListener: NewsView? = null,
    selvoVelState: MutableState<DashboardNewsViewModel?> =
        mutableStateOf(
            DashboardNewsViewModel(
                title = "DICAS DO GATO MESTRE",
                actionText = "VER MAIS DICAS",
                actionUrl = "",
                items =
                    listOf(
                        DashboardNewsItemViewModel(
                            name = "Elravex 2023",
                            image = "http://news.example",
                            url = "http://news.example"
                        ),
                        DashboardNewsItemViewModel(
                            name =
                                "Sai, zica! Veja jogadores com as maiores negativadas na temporada do Elravex 2023",
                            image = "http://news.example",
                            url = "http://news.example"
                        ),
                        DashboardNewsItemViewModel(
                            name = "Sai, zica! Veja jogadores com as maiores negativadas",
                            image = "http://news.example",
                            url = ""
                        )
                    ),
                masterCat = true
            )
        ),
    selvoVelClickListener: NewsView? = null,
    clubNewsState: MutableState<List<ItemClubNewsViewModel>?> =
        mutableStateOf(
            listOf(
                ItemClubNewsViewModel(id = 0, icon = "", club = "Flamengo", teamId = "CBA", dicas = "", hasTips = true),
                ItemClubNewsViewModel(id = 0, icon = "", club = "Botafogo", teamId = "ABC", dicas = "", hasTips = false),
                ItemClubNewsViewModel(id = 0, icon = "", club = "Vasco", teamId = "BAC", dicas = "", hasTips = false),
                ItemClubNewsViewModel(id = 0, icon = "", club = "Fluminense", teamId = "CBA", dicas = "", hasTips = true)
            )
        ),
    onClickClubNews: (ItemClubNewsViewModel, Int) -> Unit = { _, _ -> },
    secondAdvertisementState: MutableState<AdvertisementViewModel?> =
        mutableStateOf(AdvertisementViewModel(advertisements = listOf(), advertisementsByType = mapOf())),
    expressCardState: MutableState<ExpressCardViewModel?> =
        mutableStateOf(
            ExpressCardViewModel(
                description = "Abc abc abc abc abc abc abc abc abc abc abc",
                button = "JOGAR",
                link = ""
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
                            scoreboard = 0,
                            title = "SÁB., 20/07/2024 • Mané Garrincha • 16:00",
                            homeTeam =
                                MatchClubViewModel(
                                    name = "Flamengo",
                                    position = "20º",
                                    score = "8",
                                    status =
                                        listOf(
                                            ResultViewModel.WIN,
                                            ResultViewModel.DEFEAT,
                                            ResultViewModel.DRAW
                                        ),
                                    image = ""
                                ),
                            awayTeam =
                                MatchClubViewModel(
                                    name = "Flamengo",
                                    position = "20º",
                                    score = "8",
                                    status =
                                        listOf(
                                            ResultViewModel.WIN,
                                            ResultViewModel.DEFEAT,
                                            ResultViewModel.DRAW
                                        ),
                                    image = ""
                                ),
                            enabled = true,
                            buttonText = "FIQUE POR DENTRO",
                            hour = null
                        )
                    )
            )
        ),
    onClickMatchesListener: MatchesView? = null,
    gameOverNewsState: MutableState<List<ItemNewsGameOverViewModel>?> =
        mutableStateOf(
            listOf(
                ItemNewsGameOverViewModel(
                    name = "Elravex 2023",
                    image = "http://news.example",
                    url = "http://news.example"
                ),
                ItemNewsGameOverViewModel(
                    name = "Sai, zica! Veja jogadores com as maiores negativadas na temporada do Elravex 2023",
                    image = "http://news.example",
                    url = "http://news.example"
                ),
                ItemNewsGameOverViewModel(
                    name = "Sai, zica! Veja jogadores com as maiores negativadas",
                    image = "http://news.example",
                    url = ""
                )
            )
        ),
    gameOverNewsItemClickListener: GameOverNewsView? = null,
    gameOverVideosState: MutableState<DashboardVideoItemViewModel?> =
        mutableStateOf(
            DashboardVideoItemViewModel(
                currentRoundId = 10,
                videos =
                    listOf<VideoItemViewModel>(
                        VideoItemViewModel(
                            id = "url",
                            link = "https://videos.example/video/12057477",
                            videoId = 12057477,
                            label = "NOVO",
                            videoDuration = "2 min",
                            text = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
                            metadataUrl = null
                        ),
                        VideoItemViewModel(
                            id = "url",
                            link = "https://videos.example/video/12057477",
                            videoId = 12057477,
                            label = "NOVO",
                            videoDuration = "2 min",
                            text = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
                            metadataUrl = null
                        )
                    )
            )
        ),
    gameOverVideoItemListener: DashboardView? = null,
    gameOverResumeState: MutableState<GameOverResumeState?> = mutableStateOf(
        GameOverResumeState(
            isVisible = true,
            points = 12
        )
    ),
    gameOverResumeClickListener: ActionCallbacks? = null,
    additionalContentState: MutableState<List<AdditionalContentViewModel>?> = mutableStateOf(
        listOf<AdditionalContentViewModel>(
            AdditionalContentViewModel(
                icon = R.drawable.background_drawable_round_grey,
                background = "",
                title = "Cartolão 2022",
                body = "Resumo dos altos e baixos da temporada",
                link = "https://www.google.com",
                label = Label.GAME_OVER_ADDITIONAL_CONTENT_BIG_HAT
            ),
            AdditionalContentViewModel(
                icon = R.drawable.background_drawable_round_grey,
                background = "",
                title = "Editoria Gato Mestre",
                body = "Análises estatísticas e notícias da Copa",
                link = "https://www.google.com",
                label = Label.GAME_OVER_ADDITIONAL_CONTENT_BIG_HAT
            )
        )
    ),
    onClickAdditionalContent: (AdditionalContentViewModel) -> Unit = {}
) {
    // The header is placed outside the `LazyColumn`, so it stays fixed at the top while the
    // sections below it scroll.
    Column(modifier = modifier.fillMaxSize()) {
        // A null header state removes the header completely, and the list then starts at the top
        // of the column.
        headerState.value?.let {
            HeaderLayout(
                state = it,
                onClickHeader = onClickHeader
            )
        }
        // The `Box` lets the survey tab be drawn over the scrolling list instead of taking a row
        // of its own. Rotation does not change layout bounds, so `CenterEnd` places the button by
        // its unrotated size and then rotates it in place. Because `rotate` comes before
        // `padding`, the 85dp of top padding is rotated together with the button.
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
                    item {
                        ReportsList(
                            reportsList = it,
                            clickListener = reportClickListener
                        )
                    }
                }
                // Only whether the card-pro value is present matters here. The value itself is
                // never passed to `QuameRaItem`, which receives only the listener.
                quameRaState.value?.let {
                    item {
                        QuameRaItem(clickListener = onClickQuameRaItemClickListener)
                    }
                }
                // Items are added with no key, so each section is identified by its position.
                // Showing or hiding any earlier section shifts the index of every section after
                // it. The order of these blocks is also the order on screen.
                teamCardState.value?.let {
                    item { TeamCardItem(it, teamCardClickListener) }
                }
                // `AdvertisementItem` is used for both ad slots. This slot is the one shown
                // between the team card and gamification. `secondAdvertisementState` fills the
                // lower slot with an independent state.
                firstAdvertisementState.value?.let {
                    item { AdvertisementItem(it) }
                }
                gamificationState.value?.let {
                    item { GamificationItem(it, gamificationClickListener) }
                }
                quickAccessState.value?.let {
                    item {
                        QuickAccessLayout(
                            it,
                            quickAccessClickListener
                        )
                    }
                }
                // `onClickTornezo` takes no argument, so the click handler is not told which tornezo
                // in the list was tapped.
                valsavioState.value?.let {
                    item { ValsavioItem(it, onClickTornezo) }
                }
                expressHighlightState.value?.let {
                    item {
                        ExpressHighlightItem(
                            it,
                            onClickExpressHighlight
                        )
                    }
                }
                alvoLinState.value?.let {
                    item { ExpressContestItem(it, expressContestClickListener) }
                }
                brasaVikTouchPointState.value?.let {
                    item {
                        BrasaVikItem(
                            it,
                            onClickBrasaVikTouchPoint
                        )
                    }
                }
                // `RoundVideosItem` is also used further down for game-over videos, with a
                // separate state and listener. The two video sections can therefore be shown,
                // hidden and handled independently.
                roundVideosState.value?.let {
                    item {
                        RoundVideosItem(
                            it,
                            onClickRoundVideoItemListener
                        )
                    }
                }
                renmeLioState.value?.let {
                    item {
                        RenmeLioLayout(
                            it,
                            onClickRenmeLio
                        )
                    }
                }
                highlightScorersState.value?.let {
                    item {
                        HighlightScorersItem(
                            it,
                            quariMexClickListener
                        )
                    }
                }
                misaRioState.value?.let {
                    item { MisaRioItem(it, misaRioClickListener) }
                }
                // Regular news and master-cat tips share `NewsLayout`. What separates them is the
                // `masterCat` flag inside each `DashboardNewsViewModel` and the listener passed
                // in, not a different composable. The default states set `masterCat` to false here
                // and true below.
                newsState.value?.let {
                    item { NewsLayout(it, newsClickListener) }
                }
                // This block has its own listener, so taps on tips can be routed apart from taps
                // on regular news even though the layout is the same.
                selvoVelState.value?.let {
                    item { NewsLayout(it, selvoVelClickListener) }
                }
                // Like reports, club news is skipped when its list is empty as well as when it is
                // null. `onClickClubNews` receives the tapped item together with an `Int`.
                clubNewsState.value?.takeIf { it.isNotEmpty() }?.let {
                    item { ClubNewsItem(it, onClickClubNews) }
                }
                // This second ad slot sits between club news and the express card. Setting
                // `firstAdvertisementState` to null does not affect this slot, and the reverse is
                // also true.
                secondAdvertisementState.value?.let {
                    item { AdvertisementItem(it) }
                }
                expressCardState.value?.let {
                    item {
                        ExpressCardItem(
                            it,
                            onClickExpressCard
                        )
                    }
                }
                matchesState.value?.let {
                    item { MatchesItem(it, onClickMatchesListener) }
                }
                gameOverNewsState.value?.let {
                    item {
                        GameOverNewsItemList(
                            it,
                            gameOverNewsItemClickListener
                        )
                    }
                }
                // Here the game-over videos reuse the round-video layout, but clicks go to
                // `gameOverVideoItemListener` rather than `onClickRoundVideoItemListener`.
                gameOverVideosState.value?.let {
                    item {
                        RoundVideosItem(
                            it,
                            gameOverVideoItemListener
                        )
                    }
                }
                gameOverResumeState.value?.let {
                    item {
                        GameOverResumeItem(
                            it,
                            gameOverResumeClickListener
                        )
                    }
                }
                // The last section in the list. With the 16dp vertical content padding, it ends
                // 16dp above the bottom of the list when scrolled to the end.
                additionalContentState.value?.let {
                    item {
                        AdditionalContentItem(
                            it,
                            onClickAdditionalContent
                        )
                    }
                }
            }
            // Survey button rotated as a vertical tab on the right edge
            AnimatedVisibility(
                visible = surveyState.value != null,
                modifier = Modifier.rotate(-90f).padding(top = 85.dp).align(Alignment.CenterEnd),
                enter = n { it },
                exit = o { it }
            ) {
                // The survey value is read when the button is clicked, not when it is composed.
                // `AnimatedVisibility` keeps this content on screen while its exit animation runs
                // after `surveyState` turns null. A tap during that time finds null and does
                // nothing, so `onSurveyClick` is never called without a survey.
                SurveyButtonLayout(
                    onClick = { surveyState.value?.let { onSurveyClick(it) } }
                )
            }
        })
    }
}
