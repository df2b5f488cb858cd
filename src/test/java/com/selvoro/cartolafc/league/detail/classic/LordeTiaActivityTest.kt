package com.selvoro.cartolafc.league.detail.classic

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class LordeTiaActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theLeagueOfTheSlugIsShown() {
        // as NavigatorImpl.openContextWithUrl opens it from the competitions tab, with the league's slug
        val intent = Intent(ApplicationProvider.getApplicationContext(), LordeTiaActivity::class.java)
            .putExtra("EXTRA_SLUG", "liga-dos-amigos")
        val activity = Robolectric.buildActivity(LordeTiaActivity::class.java, intent).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "LIGA DOS AMIGOS" }

        // the header comes from the league's answer, not the layout's preview
        assertTrue(texts.toString(), "LIGA DOS AMIGOS" in texts)
        assertTrue(texts.toString(), texts.none { it.startsWith("nome da liga gigante") })
    }
}
