package br.com.ralratro.cartolafc.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel
import com.selvoro.cartolafc.dashboard.clubnews.view.ItemClubNewsViewModel
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel
import com.selvoro.cartolafc.dashboard.gamification.view.MissionState
import com.selvoro.cartolafc.dashboard.header.view.MarketHeaderState
import com.selvoro.cartolafc.dashboard.gameover.news.ItemNewsGameOverViewModel
import com.selvoro.cartolafc.dashboard.R
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel
import com.selvoro.cartolafc.dashboard.quarimex.view.HighlightScorersViewModel
import com.selvoro.cartolafc.dashboard.quarimex.view.HighlightType
import com.selvoro.cartolafc.dashboard.valsavio.view.ValsavioFieldItemViewModel
import com.selvoro.cartolafc.dashboard.view.DashboardVideoItemViewModel
import com.selvoro.cartolafc.reports.repository.Type
import com.selvoro.cartolafc.reports.view.NavigationBundle
import com.selvoro.cartolafc.reports.view.ReportViewModel
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import com.selvoro.cartolafc.zenvevex.ZenveVexActivity
import com.selvoro.cartolafc.zenvevex.selector.ZenveVexSelectorActivity
import com.qualtrics.digital.TargetingResult
import gameover.GameOverResumeState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import quarimex.QuariMexViewModel
import recommendations.RecommendationsState
import survey.qualtrics.QualtricsSurveyClient
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.shownTexts
import testsupport.waitForText

/** Home's Dashboard tab: its cards' taps open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DashboardFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private lateinit var home: HomeActivity
    private lateinit var dashboard: DashboardFragment

    /** Opens home on its Dashboard tab and waits until the controller's load has given what [loaded] asks for. */
    private fun openDashboard(loaded: DashboardFragment.() -> Boolean) {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        dashboard = home.supportFragmentManager.fragments.single { it is DashboardFragment } as DashboardFragment
        runLooperUntil { dashboard.loaded() }
    }

    /**
     * Lays out the tab until it shows [texts]. Compose measures anew what changed inside a view that already has a size
     * (home's host and the views it holds, such as this tab's fragment; a list whose cards came) when it draws, and
     * Robolectric draws no frame: the tab's view keeps the size 0 it had when the fragment was added, and its lists compose
     * no new card. So the test measures the tab's view itself, tall enough for every card, and has Compose measure what
     * changed, as Compose's own test rule does.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun showCards(vararg texts: String) {
        val root = dashboard.requireView()
        fun composeRoots(view: View): List<RootForTest> =
            listOfNotNull(view as? RootForTest) + ((view as? ViewGroup)?.children?.flatMap(::composeRoots)?.toList() ?: emptyList())
        runLooperUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 411, 9000)
            composeRoots(root).forEach { it.measureAndLayoutForTest() }
            shownTexts(root).containsAll(texts.toList())
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    /** Taps the innermost clickable that shows [text]; gives the screen that it started. */
    private fun tap(text: String, exactly: Boolean = false, screen: Activity = home, view: View = dashboard.requireView()): Intent? {
        val clickables = semanticsNodes(view).filter { SemanticsActions.OnClick in it.config }
        (clickables.lastOrNull { if (exactly) texts(it) == listOf(text) else text in texts(it) } ?: error("no $text in ${clickables.map(::texts)}"))
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun theMarketHeaderOpensTheRoundsMatchesOrTheLineUp() {
        openDashboard { matchesPresenter.publishRound.value != null }
        // the stand-in's market is open for days: the header opens the round's matches, the calendar it names
        showCards("Confira o calendário de confrontos")
        val matches = "com.selvoro.cartolafc.matches.rounds.view.MatchesActivity"
        assertEquals(matches, tap("Confira o calendário de confrontos")?.component?.className)
        // so does the closed market's
        dashboard.headerPresenter.headerState.value = MarketHeaderState.ClosedMarketState(0)
        showCards("Mercado em parciais")
        assertEquals(matches, tap("Mercado em parciais")?.component?.className)
        // a market that closes today: home's line-up tab
        dashboard.headerPresenter.headerState.value = MarketHeaderState.OpenClosesTodayState(System.currentTimeMillis() + 3_600_000)
        showCards("Escale com a escalação automática")
        assertEquals(null, tap("Escale com a escalação automática"))
        assertEquals(BottomNavItem.LineUp.label, home.navigationController.currentDestination?.route)
    }

    @Test
    fun theSurveyTabShowsItsSurveyAndLeaves() {
        openDashboard { misaRioStateHolder.liveData.value != null }
        // a user whom the sample takes (the remote config's default takes none): the survey client is initialised
        // and the targeting gives a survey
        runBlocking { QualtricsSurveyClient(home.applicationContext, "").initialize() }
        dashboard.surveyStateHolder.onTargetingResult(TargetingResult("SI_1", true, "https://survey.example/SI_1"))
        showCards("Pesquisa")
        assertEquals("https://survey.example/SI_1", tap("Pesquisa", exactly = true)?.dataString)
        assertEquals(null, dashboard.surveyStateHolder.resultLiveData.value)
    }

    @Test
    fun theQuickAccessTilesAndTheNewsOpenTheirScreens() {
        // the stand-in's open market gives the open market's track, whose first tiles are the season's news and the game's rules
        openDashboard { quickAccessStateHolder.state.value != null && newsStateHolder.tipsLiveData.value != null }
        showCards("ENTENDA O JOGO", "Rodada 1: o mercado está aberto")

        // a screen of the app: the season's news
        assertEquals("com.selvoro.cartolafc.onboarding.news.NewsActivity", tap("NOVIDADES", exactly = true)?.component?.className)
        // a web page: the game's rules
        assertEquals("https://fantasy.example/#!/entenda-mais?app=1", tap("ENTENDA O JOGO", exactly = true)?.dataString)
        // the news card's first article opens its page
        assertEquals("https://news.example/rodada-1", tap("Rodada 1: o mercado está aberto")?.dataString)
    }

    @Test
    fun theMasterCatTipsShareATipAndOpenTheirPage() {
        openDashboard { selvoVelStateHolder.tipsLiveData.value != null }
        showCards("DICAS DO GATO MESTRE", "Gato Mestre: os laterais para a rodada 1", "VER MAIS DICAS")

        // a tip is shared under the master cat's title
        val share = tap("Gato Mestre: os laterais para a rodada 1")
        assertEquals(Intent.ACTION_CHOOSER, share?.action)
        assertEquals("https://tips.example/laterais", share?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT))
        // see more opens the master cat's page
        assertEquals("https://stats.example/elravex/gato-mestre/", tap("VER MAIS DICAS", exactly = true)?.dataString)
    }

    @Test
    fun aReportOpensItsPageAndSeveralTheReports() {
        openDashboard { misaRioStateHolder.liveData.value != null }
        fun report(description: String) =
            ReportViewModel(null, Color.White, description, null, "VER", Color.White, null, NavigationBundle(Type.MARKET_REPORT, "https://reports.example/rodada-1", null))

        // one report shows inline and opens its page through the app's report handler
        dashboard.reportStateHolder.observable.value = listOf(report("O mercado fecha em breve"))
        showCards("O mercado fecha em breve")
        assertEquals("https://reports.example/rodada-1", tap("O mercado fecha em breve")?.dataString)
        // several are summed up in one card, which opens the reports screen
        dashboard.reportStateHolder.observable.value = listOf(report("O mercado fecha em breve"), report("Sua liga começou"))
        showCards("Você tem 2 informes")
        assertEquals("com.selvoro.cartolafc.reports.ReportsActivity", tap("Você tem 2 informes")?.component?.className)
    }

    @Test
    fun theTeamCardShowsTheOpenMarketsTeam() {
        openDashboard { teamCardStateHolder.cards.value != null }
        // the stand-in's open market: the team's line-up, its values under their labels, its status and the button
        val card = dashboard.teamCardStateHolder.cards.value!!
        showCards("Local Team", "Rodada 1", "PATRIMÔNIO", card.firstValueText, "ÚLTIMA PONTUAÇÃO", "TOTAL", card.teamStatusDescription, card.actionButtonText)

        // a tap on the team opens its profile; the button opens the team's line-up on home's LineUp tab
        val profile = tap("Local Team")
        assertEquals("com.selvoro.cartolafc.profile.ProfileActivity", profile?.component?.className)
        assertEquals(card.teamId, profile?.getIntExtra("TEAM_ID_EXTRA_KEY", -1))
        tap(card.actionButtonText, exactly = true)
        assertEquals(BottomNavItem.LineUp.label, home.navigationController.currentDestination?.route)
    }

    @Test
    fun theSeasonResumeOpensTheFinalResultsAndTheTeamsSuperCards() {
        openDashboard { misaRioStateHolder.liveData.value != null }
        // a PRO team's résumé (the game over's card, on its holder: the stand-in's market is open)
        dashboard.gameOverResumeStateHolder.resultData.value = GameOverResumeState(true, 1)
        showCards("RESUMO DA TEMPORADA", "VER COMPETIÇÕES")

        assertEquals("https://fantasy.example/end-game", tap("VER DESEMPENHO", exactly = true)?.dataString)
        val superCards = tap("VER COMPETIÇÕES", exactly = true)
        assertEquals("com.selvoro.cartolafc.zenvevex.selector.ZenveVexSelectorActivity", superCards?.component?.className)
        assertEquals(1, superCards?.getIntExtra("teamid", 0))

        // the selector lists the seasons of the team's super cards from the stand-in, with the PRO touchpoint for the free user's own team
        val selector = Robolectric.buildActivity(ZenveVexSelectorActivity::class.java, superCards).setup().get()
        val shown = waitForText(selector.window.decorView) { it == "Temporada 2023" }
        assertTrue("shown: $shown", "Quer garantir os seus Super Cards dessa temporada?" in shown)
        // a season goes on to its recap
        val recap = tap("Temporada 2023", screen = selector, view = selector.window.decorView)
        assertEquals(ZenveVexActivity::class.java.name, recap?.component?.className)
        assertEquals(2023, recap?.getIntExtra("season", 0))
        assertEquals(1, recap?.getIntExtra("teamid", 0))
        // the touchpoint's SEJA PRO opens the PRO landing page from the super cards' selector
        val pro = tap("SEJA PRO", exactly = true, screen = selector, view = selector.window.decorView)
        assertEquals("com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity", pro?.component?.className)
        assertEquals("91445", pro?.getStringExtra("ORIGIN_ID_EXTRA"))
    }

    @Test
    fun theVideosCardsPlayShareAndOpenThePlaylist() {
        // the round's videos: the stand-in's open market recommends two, shown as a track
        openDashboard { videosStateHolder.recommendationsLiveData.value != null }
        showCards("VÍDEOS DA RODADA 1", "Os destaques da rodada 1", "Gato Mestre analisa o mercado")
        val video = tap("Gato Mestre analisa o mercado")
        assertEquals("com.selvoro.cartolafc.videos.video.VideoActivity", video?.component?.className)
        assertEquals("9002", video?.getStringExtra("VIDEO_ID_EXTRA"))
        assertEquals("com.selvoro.cartolafc.videos.playlist.view.PlaylistActivity", tap("VER MAIS VÍDEOS DO ELRAVEX", exactly = true)?.component?.className)

        // the game over's videos (on their holder: the stand-in's market is open): a single video plays and shares
        dashboard.videosStateHolder.recommendationsLiveData.value = null
        dashboard.gameOverVideosStateHolder.recommendationsLiveData.value = RecommendationsState(
            38, listOf(DashboardVideoItemViewModel("", "https://videos.example/9003", 9003, null, "5 min", "Os campeões da temporada", null))
        )
        showCards("O QUE ROLOU NO BRASILEIRÃO", "Os campeões da temporada", "5 min")
        // the thumbnail (no size here: its image doesn't load), the card's clickable before its share, plays it
        val clickables = semanticsNodes(dashboard.requireView()).filter { SemanticsActions.OnClick in it.config }
        val thumbnail = clickables[clickables.indexOfFirst { texts(it) == listOf("Compartilhar") } - 1]
        assertEquals(emptyList<String>(), texts(thumbnail))
        thumbnail.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("9003", shadowOf(home).nextStartedActivity?.getStringExtra("VIDEO_ID_EXTRA"))
        val share = tap("Compartilhar", exactly = true)
        assertEquals(Intent.ACTION_CHOOSER, share?.action)
        assertEquals(
            "Confira os melhores momentos da temporada do Elravex!\nhttps://videos.example/9003",
            share?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun theGameOversAdditionalContentOpensItsPages() {
        openDashboard { misaRioStateHolder.liveData.value != null }
        // the controller says the season is over (the stand-in's market is open)
        dashboard.additionalContentStateHolder.onDone(Unit)
        showCards("AQUI O FUTEBOL NÃO PARA", "GATO MESTRE", "PORTAL ESPORTIVO")
        assertEquals("https://tips.example/especialista/", tap("GATO MESTRE")?.dataString)
        assertEquals("https://sports-portal.example/", tap("PORTAL ESPORTIVO")?.dataString)
    }

    @Test
    fun theOtherCardsOpenTheirScreens() {
        openDashboard { misaRioStateHolder.liveData.value != null && matchesPresenter.publishRound.value != null }
        // the PRO offer, the mission, the tornezo field, the prized league's touchpoint (the app's settings name no prized league here), the closed market's
        // (highlight scorers, club news) and the game over's cards, on their holders: the stand-in's market is open
        dashboard.brasaVikStateHolder.brasaVikState.value =
            BrasaVikTouchpointViewModel(zaldavanUrl = "", leagueSlug = "liga-premiada-da-temporada", title = "Liga Premiada da Temporada")
        dashboard.clubNewsStateHolder.clubNews.value =
            listOf(ItemClubNewsViewModel(262, "", "Flamengo", "FLA", true, "https://news.example/flamengo"))
        dashboard.expressCardStateHolder.onStrings("Dispute o Elravex Express", "JOGAR", "https://express.example/lobby")
        dashboard.expressContestStateHolder.onAlvoLin(listOf(ItemExpressContestViewModel("Liga dos Campeões", "", "https://express.example/champions")))
        dashboard.gamificationStateHolder.gamificationState.value = MissionState.Running.INSTANCE
        dashboard.quameRaStateHolder.onToggles(false, true)
        dashboard.valsavioStateHolder.valsavio.value = listOf(ValsavioFieldItemViewModel("Palpites da rodada", "FLA x PAL", "", ""))
        dashboard.highlightScorersStateHolder.highlights.value = HighlightScorersViewModel(
            null,
            QuariMexViewModel(HighlightType.HIGHER, 202, "Atleta Destaque", "", "ATA", "Flamengo", "", false, "12.30", R.color.green_positive, null, null),
            null
        )
        dashboard.gameOverNewsStateHolder.newsLiveData.value =
            listOf(ItemNewsGameOverViewModel("Os campeões da temporada", "https://news.example/campeoes", ""))
        dashboard.expressHighlightStateHolder.onExpressHighlights(
            listOf(ItemExpressHighlightViewModel("Prêmios da rodada", "R$ 7.500", "https://express.example/highlight", "ACESSAR", "rodada"))
        )
        showCards("POR R$ 39,90", "Titular Um", "ACOMPANHE SUA MISSÃO", "NOVIDADE PRA VOCÊ:\n BOLÃO DO ELRAVEX!", "Palpites da rodada", "Atleta Destaque", "VER TODOS OS ATLETAS", "Liga Premiada da Temporada", "SEJA PRO", "VER TODOS OS JOGOS", "FLA", "JOGAR", "Liga dos Campeões", "Prêmios da rodada", "Os campeões da temporada", "VER MAIS")

        // the most picked: a starter opens the athlete
        val athlete = tap("Titular Um")
        assertEquals("com.selvoro.cartolafc.melvivo.view.AthleteActivity", athlete?.component?.className)
        assertEquals(101, athlete?.getIntExtra("EXTRA_ATHLETE_ID", 0))
        // the running mission opens the missions
        assertEquals("com.selvoro.cartolafc.gamification.missions.MissionsActivity", tap("ACOMPANHE SUA MISSÃO")?.component?.className)
        // the tornezo field's card (its match under the pool's header) opens the hunches' feature
        assertEquals("com.selvoro.cartolafc.dralelio.splash.DralelioSplashActivity", tap("FAÇA O SEU PALPITE", exactly = true)?.component?.className)
        // the highlight scorers: a scorer opens the athlete, see all the round's scored athletes
        assertEquals(202, tap("Atleta Destaque")?.getIntExtra("EXTRA_ATHLETE_ID", 0))
        // (the most picked card below has a button of the same text: the first is the highlight scorers')
        semanticsNodes(dashboard.requireView())
            .first { SemanticsActions.OnClick in it.config && texts(it) == listOf("VER TODOS OS ATLETAS") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.selvoro.cartolafc.scoredathleteview.ScoredAthletesActivity", shadowOf(home).nextStartedActivity?.component?.className)
        // the round's matches: a match opens the clubs' comparison
        assertEquals(
            "br.com.ralratro.cartolafc.presentation.ui.activity.ClubsComparisonActivity",
            tap("SÁB. 20/12 16:00 • MARACANA")?.component?.className
        )
        // the prized league's touchpoint opens the league by its slug
        val league = tap("VER LIGA", exactly = true)
        assertEquals("com.selvoro.cartolafc.league.detail.classic.LordeTiaActivity", league?.component?.className)
        assertEquals("liga-premiada-da-temporada", league?.getStringExtra("EXTRA_SLUG"))
        // the central PRO card: a team that isn't PRO gets the landing page
        assertEquals("com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity", tap("Conteúdo exclusivo para ajudar a mitar na temporada!")?.component?.className)
        // the PRO offer's card gets it from the dashboard's origin
        val offer = tap("POR R$ 39,90")
        assertEquals("com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity", offer?.component?.className)
        assertEquals("2612", offer?.getStringExtra("ORIGIN_ID_EXTRA"))
        // the club news, the express card, an express contest and an express highlight open their pages
        assertEquals("https://news.example/flamengo", tap("FLA")?.dataString)
        assertEquals("https://express.example/lobby", tap("JOGAR")?.dataString)
        assertEquals("https://express.example/champions", tap("Liga dos Campeões")?.dataString)
        assertEquals("https://express.example/highlight", tap("Prêmios da rodada")?.dataString)
        // the game over's news: an article opens its page, see more the news home
        assertEquals("https://news.example/campeoes", tap("Os campeões da temporada")?.dataString)
        assertEquals("https://news.example/elravex/", tap("VER MAIS", exactly = true)?.dataString)
    }
}
