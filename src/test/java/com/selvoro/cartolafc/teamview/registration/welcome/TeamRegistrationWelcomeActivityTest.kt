/*
 * Resolves AppNavigator from the global Koin context and asks it to open the registration welcome
 * from a bare host activity. The recorded intent must target TeamRegistrationWelcomeActivity; the
 * welcome is then built from it, and the test waits until both the greeting and the start button
 * are shown.
 */
package com.selvoro.cartolafc.teamview.registration.welcome

import androidx.appcompat.app.AppCompatActivity
import home.viewmodel.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

/** The error views' team-creation action opens the welcome through the app's navigator; it greets once the team check answers. */
@RunWith(RobolectricTestRunner::class)
class TeamRegistrationWelcomeActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theNavigatorOpensTheWelcomeWhichGreetsAfterTheTeamCheck() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Uses the AppNavigator that the app's Koin graph provides, so the test checks that wiring
        // too.
        KoinContextHandler.get().get<AppNavigator>().openTeamRegistrationWelcome(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TeamRegistrationWelcomeActivity::class.java.name, intent.component?.className)

        val welcome = Robolectric.buildActivity(TeamRegistrationWelcomeActivity::class.java, intent).setup().get()
        // waitForText returns the texts on screen, so the message lists all of them if either
        // check fails.
        val shown = waitForText(welcome.window.decorView) { it == "Bem-vindo, cartoleiro(a)!" }
        assertTrue("shown: $shown", "Bem-vindo, cartoleiro(a)!" in shown && "COMEÇAR" in shown)
    }
}
