/*
 * Checks the older splash and onboarding wizard. The splash test first signs out the shared
 * GloboAuth instance, then drains every activity the splash starts until the login screen is among
 * them. The wizard test builds its pages from JSON with Jackson and passes them as a Serializable
 * ArrayList extra, then reads what the first page shows right after setup().
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.PagesVO
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The older app's splash and onboarding wizard, which both build the older friends' service (FriendsServiceImpl_). */
@RunWith(RobolectricTestRunner::class)
class OlderStartScreensTest {

    @Test
    fun theSplashChecksTheVersionAndSendsASignedOutUserToSignIn() {
        // signed out, whatever an earlier test left signed in
        com.selvoro.cartolafc.auth.globoauth.GloboAuth.instance.run {
            // logout is run with a freshly built activity set on the shared auth instance.
            setActivity(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
            logout()
        }
        val splash = Robolectric.buildActivity(SplashActivity_::class.java).setup().get()
        val login = br.com.ralratro.cartolafc.auth.login.view.LoginActivity::class.java.name
        val started = mutableListOf<String?>()

        // generateSequence keeps taking nextStartedActivity until it returns null, collecting
        // every class name, so screens started before the login screen can't hide it; the loop
        // repeats until login is among them.
        runLooperUntil { generateSequence { shadowOf(splash).nextStartedActivity }.forEach { started += it.component?.className }; login in started }

        assertTrue(started.toString(), login in started)
    }

    /** The wizard, started with its pages, shows the first page, with skip and next. */
    @Test
    fun theWizardShowsTheFirstOnboardingPage() {
        val pages = listOf("Escale seu time", "Dispute ligas").map {
            // Each description repeats its title behind "Página: ", so the assertion can tell the
            // title and the description of the first page apart.
            ObjectMapper().readValue("""{"title":"$it","description":"Página: $it"}""", PagesVO::class.java)
        }
        val intent = WizardActivity_.intent(ApplicationProvider.getApplicationContext())
            .extra(WizardActivity.EXTRA_LIST_PAGES, ArrayList(pages))
            .extra(WizardActivity.EXTRA_TYPE, 4654)
            .get()
        val wizard = Robolectric.buildActivity(WizardActivity_::class.java, intent).setup().get()

        val texts = viewTexts(wizard.window.decorView)
        assertTrue(texts.toString(), "Escale seu time" in texts && "Página: Escale seu time" in texts)
        // Page index 0, the first of the two pages.
        assertEquals(0, wizard.viewPager.currentItem)
        assertEquals(View.VISIBLE, wizard.findViewById<View>(R.id.activity_wizard_text_view_skip)!!.visibility)
        assertEquals(View.VISIBLE, wizard.findViewById<View>(R.id.activity_wizard_image_view_next)!!.visibility)
    }
}
