package com.selvoro.cartolafc.invite

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

/** The invites screen, opened as AppNavigator opens it, fetches the team's invites from the game server's stand-in and lists them. */
@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theScreenListsTheInvitesThatTheServerGives() {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val invite = "Time do Zé te convidou para a liga Desafio da Firma"
        val shown = waitForText(activity.window.decorView) { invite in it }
        assertTrue("shown: $shown", "Convites e Solicitações" in shown && shown.any { invite in it })
    }
}
