/*
 * Follows a deep link from a signed-out start. The link goes to ParseDeepLinkActivity, whose first
 * started screen must be LoginActivity. That screen is built from the started intent, and its
 * button is tapped once it has a listener. The next screen it starts must be DalnevexActivity. The
 * logout has to come before the trampoline is built.
 */
package br.com.ralratro.cartolafc.auth.login.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dalnevex.DalnevexActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.trackedPages

/** A link opened while nobody is signed in goes to the sign-in screen; signing in there goes on to the user's screens. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aSignedOutLinkOpensLoginWhoseButtonSignsInAndGoesOn() {
        trackedPages()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Runs to completion before the link is built, so the trampoline starts with nobody signed
        // in.
        runBlocking { Auth.AuthHolder.instance.logout() }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cartolafc://deeplink/escalacao")).setPackage(app.packageName)
        val trampoline = Robolectric.buildActivity(ParseDeepLinkActivity::class.java, link).setup().get()
        var opened: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so the elvis keeps the
        // first one found while the looper runs.
        runLooperUntil { opened = opened ?: shadowOf(trampoline).nextStartedActivity; opened != null }
        assertEquals(LoginActivity::class.java.name, opened?.component?.className)

        // nobody signed in: the single sign-on finds no session and leaves the button to sign in
        val login = Robolectric.buildActivity(LoginActivity::class.java, opened).setup().get()
        val button = login.findViewById<View>(R.id.loading_action_button)
        // A tap made before any listener is set would do nothing, so the test waits for the screen
        // to attach one.
        runLooperUntil { button.hasOnClickListeners() }
        button.performClick()
        var next: Intent? = null
        runLooperUntil { next = next ?: shadowOf(login).nextStartedActivity; next != null }
        assertEquals(DalnevexActivity::class.java.name, next?.component?.className)
    }
}
