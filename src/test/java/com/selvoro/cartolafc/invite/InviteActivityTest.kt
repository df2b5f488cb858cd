package com.selvoro.cartolafc.invite

import android.os.Looper
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.clearSharedStandIn
import testsupport.pointAtSharedStandIn
import testsupport.shownTexts

/** The invites screen, opened as AppNavigator opens it, fetches the team's invites from the game server's stand-in and lists them. */
@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()

        @AfterClass @JvmStatic
        fun stopStandIn() = clearSharedStandIn()
    }

    @Test
    fun theScreenListsTheInvitesThatTheServerGives() {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val invite = "Time do Zé te convidou para a liga Desafio da Firma"
        val deadline = System.currentTimeMillis() + 15_000
        while (shownTexts(activity.window.decorView).none { invite in it } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val shown = shownTexts(activity.window.decorView)
        assertTrue("shown: $shown", "Convites e Solicitações" in shown && shown.any { invite in it })
    }
}
