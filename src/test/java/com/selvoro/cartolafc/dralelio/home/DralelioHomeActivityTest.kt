package com.selvoro.cartolafc.dralelio.home

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.dralelio.home.deeplink.Deeplink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.clickComposeText
import testsupport.pointAtSharedStandIn
import testsupport.shownTexts
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class DralelioHomeActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aRegisteredUserGetsTheHomeWithTheNicknameForTheMenu() {
        // the stand-in answers a user who is registered for the game
        val activity = Robolectric.buildActivity(DralelioHomeActivity::class.java).setup().get()
        waitForText(activity.window.decorView) { it == "Bolão do Elravex" }

        assertTrue(shownTexts(activity.window.decorView).toString(), "Bolão do Elravex" in shownTexts(activity.window.decorView))
        assertEquals("Bia", activity.menuStateHolder.observable.value)
        // registered, so the registration screen is not opened
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun itsValsavioTabShowsTheOpenMatchesAndTheResultsFromTheStandIn() {
        // the stand-in's /palpites holds two matches to come, /palpites/encerrados one closed
        val activity = Robolectric.buildActivity(DralelioHomeActivity::class.java).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "Flamengo x Palmeiras" }

        // the bottom bar's two tabs, the championship's tab and the first match's picks
        for (text in listOf("Palpites", "Bolões", "Campeonato Brasileiro", "FLAMENGO", "EMPATE", "PALMEIRAS", "SIGA OS RESULTADOS")) {
            assertTrue("$text in $texts", text in texts)
        }
    }

    @Test
    fun aPickOfTheFirstMatchIsSavedAndTheMatchSaysSo() {
        val activity = Robolectric.buildActivity(DralelioHomeActivity::class.java).setup().get()
        val view = activity.window.decorView
        waitForText(view) { it == "Flamengo x Palmeiras" }

        // the home side of the first match; the match's pill tells once the server took the pick
        clickComposeText(view, "FLAMENGO")
        val texts = waitForText(view) { it == "Palpite realizado com sucesso!" }
        assertTrue(texts.toString(), "Palpite realizado com sucesso!" in texts)
        assertTrue(texts.toString(), "Não foi possível salvar seu palpite!" !in texts)
    }

    @Test
    fun aTaldaviaDeepLinkOpensTheTaldaviaTabOnTheUsersActiveDralelios() {
        // as ParseDeepLinkActivity opens the home for a dralelio link; the stand-in's /auth/palpites/bolao
        // holds the user's two dralelios
        val intent = Intent(ApplicationProvider.getApplicationContext(), DralelioHomeActivity::class.java)
            .putExtra("DEEPLINK_KEY", Deeplink.TALDAVIA)
        val activity = Robolectric.buildActivity(DralelioHomeActivity::class.java, intent).setup().get()
        // its actives page counts them against the free user's limit of two (/palpites/config); under Robolectric
        // the tab has no height, so its list shows just that header
        val texts = waitForText(activity.window.decorView) { it == "BOLÕES ATIVOS (2/2)" }

        for (text in listOf("EXPLORAR", "ATIVOS", "ENCERRADOS")) {
            assertTrue("$text in $texts", text in texts)
        }
    }
}
