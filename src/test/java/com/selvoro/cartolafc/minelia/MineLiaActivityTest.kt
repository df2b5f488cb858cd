package com.selvoro.cartolafc.minelia

import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The post-round screen, as NavigatorImpl.openContextWithOptionalInt opens it (the dashboard's quick access). */
@RunWith(RobolectricTestRunner::class)
class MineLiaActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun showsTheTeamsHeaderForTheLastRound() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openContextWithOptionalInt(caller, null)
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(MineLiaActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        runLooperUntil { "Local Team" in viewTexts(root) }
        // the line-up's team (stubs/data/auth/time.json) with its level among the server's (rankings.json), round 0's
        // line-up, substitutions and highlights answering without an error
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("Local Team", "Nível Bronze")))
        assertTrue(viewTexts(root).toString(), "Sem conexão" !in viewTexts(root))
    }
}
