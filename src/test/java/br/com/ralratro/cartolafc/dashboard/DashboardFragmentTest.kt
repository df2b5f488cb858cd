package br.com.ralratro.cartolafc.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel
import com.selvoro.cartolafc.dashboard.clubnews.view.ItemClubNewsViewModel
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel
import com.selvoro.cartolafc.home.HomeActivity
import org.junit.Assert.assertEquals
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
    private fun tap(text: String, exactly: Boolean = false): Intent? {
        semanticsNodes(dashboard.requireView())
            .last { SemanticsActions.OnClick in it.config && if (exactly) texts(it) == listOf(text) else text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(home).nextStartedActivity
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
    fun theOtherCardsOpenTheirScreens() {
        openDashboard { misaRioStateHolder.liveData.value != null && matchesPresenter.publishRound.value != null }
        // the prized league's touchpoint (the app's settings name no prized league here), the closed market's and the game
        // over's cards, on their holders: the stand-in's market is open
        dashboard.brasaVikStateHolder.brasaVikState.value =
            BrasaVikTouchpointViewModel(zaldavanUrl = "", leagueSlug = "liga-premiada-da-temporada", title = "Liga Premiada da Temporada")
        dashboard.clubNewsStateHolder.clubNews.value =
            listOf(ItemClubNewsViewModel(262, "", "Flamengo", "FLA", true, "https://news.example/flamengo"))
        dashboard.expressCardStateHolder.onStrings("Dispute o Elravex Express", "JOGAR", "https://express.example/lobby")
        dashboard.expressContestStateHolder.onAlvoLin(listOf(ItemExpressContestViewModel("Liga dos Campeões", "", "https://express.example/champions")))
        dashboard.expressHighlightStateHolder.onExpressHighlights(
            listOf(ItemExpressHighlightViewModel("Prêmios da rodada", "R$ 7.500", "https://express.example/highlight", "ACESSAR", "rodada"))
        )
        showCards("Titular Um", "Liga Premiada da Temporada", "SEJA PRO", "VER TODOS OS JOGOS", "FLA", "JOGAR", "Liga dos Campeões", "Prêmios da rodada")

        // the most picked: a starter opens the athlete
        val athlete = tap("Titular Um")
        assertEquals("com.selvoro.cartolafc.melvivo.view.AthleteActivity", athlete?.component?.className)
        assertEquals(101, athlete?.getIntExtra("EXTRA_ATHLETE_ID", 0))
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
        // the club news, the express card, an express contest and an express highlight open their pages
        assertEquals("https://news.example/flamengo", tap("FLA")?.dataString)
        assertEquals("https://express.example/lobby", tap("JOGAR")?.dataString)
        assertEquals("https://express.example/champions", tap("Liga dos Campeões")?.dataString)
        assertEquals("https://express.example/highlight", tap("Prêmios da rodada")?.dataString)
    }
}
