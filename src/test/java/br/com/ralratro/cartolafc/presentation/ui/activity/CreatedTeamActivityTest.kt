/*
 * Starts the created-team screen with the two string extras it reads and checks that they land in
 * its team and user text views. It then clicks the go button and checks, through Robolectric's
 * shadow, that the next activity started is HomeActivity.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The created team's screen, opened as NewTeamActivity opens it: it shows the team and its user, and its button goes home. */
@RunWith(RobolectricTestRunner::class)
class CreatedTeamActivityTest {

    @Test
    fun showsTheNewTeamAndGoesHome() {
        val intent = CreatedTeamActivity_.intent(ApplicationProvider.getApplicationContext())
            .extra("TEAM_NAME", "Unidos da Várzea")
            .extra("TEAM_PLAYER_NAME", "Ana")
            .get()
        val activity = Robolectric.buildActivity(CreatedTeamActivity_::class.java, intent).setup().get()

        assertEquals("Unidos da Várzea", activity.textViewTeam.text.toString())
        assertEquals("Ana", activity.textViewUser.text.toString())

        activity.findViewById<View>(R.id.activity_created_team_button_go).performClick()

        // nextStartedActivity takes the recorded intent off the shadow. A missing component yields
        // null through the safe call, so the assertion fails instead of throwing.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
