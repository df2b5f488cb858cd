package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.dralelio.ranking.DralelioRankingPresenter
import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.selvoro.cartolafc.home.HomeActivity
import testsupport.clickComposeText
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.shownTexts
import testsupport.trackedPages
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp") // tall enough that the list composes the ranking below the header
class DralelioActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aSharedDralelioLinkOpensTheDralelioWithItsRanking() {
        trackedPages()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a dralelio link, on the path the dralelio's share sends (NavigatorImpl.openDralelio)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cartolafc://deeplink/palpites/bolao/bolao-da-firma")).setPackage(app.packageName)
        val trampoline = Robolectric.buildActivity(ParseDeepLinkActivity::class.java, link).setup().get()
        var opened: Intent? = null
        runLooperUntil { opened = opened ?: shadowOf(trampoline).nextStartedActivity; opened != null }
        assertEquals(DralelioActivity::class.java.name, opened?.component?.className)
        assertEquals("bolao-da-firma", opened?.getStringExtra(DralelioActivity.DRALELIO_SLUG_EXTRA_KEY))

        // the dralelio from the stand-in's /auth/palpites/bolao/bolao-da-firma: its header, then its owner first in the ranking
        val activity = Robolectric.buildActivity(DralelioActivity::class.java, opened).setup().get()
        // here a lazy list composes its items only in a composition that starts with their data: once the controller
        // has given the ranking, the screen's view is attached again
        val ranking = activity.controller.resultCallback as DralelioRankingPresenter
        runLooperUntil { ranking.rankingItemsLiveData.value != null }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val screen = content.getChildAt(0)
        content.removeView(screen)
        content.addView(screen)
        val texts = waitForText(activity.window.decorView) { it == "Classificação geral" }
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "BOLÃO DA FIRMA", "Campeonato: Campeonato Brasileiro", "Presidente: Ana", "PARTICIPAR DO BOLÃO"
        )))
        // a ranking row reads as one description
        val rows = semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertTrue(rows.toString(), "1º lugar: Ana. 12 pontos" in rows)
    }

    @Test
    fun joiningThePoolTakesTheUserIntoItsRanking() {
        // as the navigator opens a pool that the user is not in (Ana's)
        val intent = Intent(ApplicationProvider.getApplicationContext(), DralelioActivity::class.java)
            .putExtra(DralelioActivity.DRALELIO_SLUG_EXTRA_KEY, "bolao-da-firma")
        val activity = Robolectric.buildActivity(DralelioActivity::class.java, intent).setup().get()
        val ranking = activity.controller.resultCallback as DralelioRankingPresenter
        runLooperUntil { ranking.rankingItemsLiveData.value != null }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val screen = content.getChildAt(0)
        content.removeView(screen)
        content.addView(screen)
        waitForText(activity.window.decorView) { it == "PARTICIPAR DO BOLÃO" }

        clickComposeText(activity.window.decorView, "PARTICIPAR DO BOLÃO")
        // the pool loads again, the user (Bia) in its ranking and no longer offered to join
        runLooperUntil { ranking.rankingItemsLiveData.value.orEmpty().size == 2 && "PARTICIPAR DO BOLÃO" !in shownTexts(activity.window.decorView) }
        assertTrue(ranking.rankingItemsLiveData.value.toString(), ranking.rankingItemsLiveData.value.orEmpty().size == 2)
        assertTrue("PARTICIPAR DO BOLÃO" !in shownTexts(activity.window.decorView))

        // a member leaves through the toolbar's exit icon and its dialog, which takes the user home: the stand-in is back
        fun exitIcon() = semanticsNodes(activity.window.decorView).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.children.any { "Sair do bolão" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
        runLooperUntil { exitIcon() != null }
        exitIcon()!!.config[SemanticsActions.OnClick].action!!.invoke()
        var dialog: Dialog? = null
        runLooperUntil { dialog = ShadowDialog.getLatestDialog(); dialog != null }
        waitForText(dialog!!.window!!.decorView) { it == "SAIR DESTE BOLÃO" }
        clickComposeText(dialog!!.window!!.decorView, "SAIR DESTE BOLÃO")
        var home: Intent? = null
        runLooperUntil { home = home ?: shadowOf(activity).nextStartedActivity; home != null }
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
