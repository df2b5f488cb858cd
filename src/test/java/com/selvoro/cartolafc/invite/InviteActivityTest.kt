package com.selvoro.cartolafc.invite

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.clickComposeText
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.shownTexts
import testsupport.waitForText

/** The invites screen, opened as AppNavigator opens it, fetches the team's invites from the game server's stand-in and lists them. */
@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private val invite = "Time do Zé te convidou para a liga Desafio da Firma"

    @Test
    fun theScreenListsTheInvitesThatTheServerGives() {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val shown = waitForText(activity.window.decorView) { invite in it }
        assertTrue("shown: $shown", "Convites e Solicitações" in shown && shown.any { invite in it })
    }

    /** Answers the first invite with [button]; the screen lists the invites again only once the server took the answer. */
    private fun answerTheInviteWith(button: String) {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val view = activity.window.decorView
        waitForText(view) { invite in it }
        val listed = activity.presenter.invitesLiveData.value

        clickComposeText(view, button)
        runLooperUntil { activity.presenter.invitesLiveData.value !== listed }

        assertNotSame(listed, activity.presenter.invitesLiveData.value)
        val shown = waitForText(view) { invite in it }
        assertTrue("shown: $shown", shown.any { invite in it } && shown.none { it.startsWith("Verifique sua conexão") })
    }

    @Test
    fun acceptingAnInviteListsTheInvitesAgain() = answerTheInviteWith("ACEITAR")

    @Test
    fun refusingAnInviteListsTheInvitesAgain() = answerTheInviteWith("RECUSAR")

    @Test
    fun aRoundRobinInviteThatTheServerRefusesShowsTheError() {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        waitForText(activity.window.decorView) { invite in it }
        // the stand-in has no invite 42 (404), as for an invite withdrawn before the user accepts it
        activity.controller.acceptRoundRobinLeagueInviteFree(42)
        val shown = waitForText(activity.window.decorView) { it.startsWith("Verifique sua conexão") }
        assertTrue("shown: $shown", shown.any { it.startsWith("Verifique sua conexão") })
    }
}
