package br.com.ralratro.cartolafc.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    @Test
    fun theQuickAccessTilesAndTheNewsOpenTheirScreens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dashboard = home.supportFragmentManager.fragments.single { it is DashboardFragment } as DashboardFragment
        val root = dashboard.requireView()
        // here the tab's list composes its items only in a composition that starts with their data, and its host can be
        // laid out at height 0: once the controller's load has given the quick access track and the news, the tab's view is attached
        // again and gets a size of its own. The stand-in's open market gives the open market's track, whose first tiles
        // are the season's news and the game's rules
        runLooperUntil { dashboard.quickAccessStateHolder.state.value != null && dashboard.newsStateHolder.tipsLiveData.value != null }
        val host = root.parent as ViewGroup
        host.removeView(root)
        host.addView(root)
        runLooperUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 411, 2400)
            shownTexts(root).containsAll(listOf("ENTENDA O JOGO", "Rodada 1: o mercado está aberto"))
        }
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        fun tap(label: String) = semanticsNodes(root)
            .first { SemanticsActions.OnClick in it.config && texts(it) == listOf(label) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // a screen of the app: the season's news
        tap("NOVIDADES")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.selvoro.cartolafc.onboarding.news.NewsActivity", shadowOf(home).nextStartedActivity?.component?.className)

        // a web page: the game's rules
        tap("ENTENDA O JOGO")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://fantasy.example/#!/entenda-mais?app=1", shadowOf(home).nextStartedActivity?.dataString)

        // the news card's first article opens its page
        semanticsNodes(root).first { SemanticsActions.OnClick in it.config && "Rodada 1: o mercado está aberto" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://news.example/rodada-1", shadowOf(home).nextStartedActivity?.dataString)
    }
}
