/*
 * Starts the knockout league screen with the invite flag and a slug, and checks that it opens team
 * selection at once, passing the slug on along with the type extra 1298.
 */
package br.com.ralratro.cartolafc.league.knockout

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorveMexActivityTest {

    @Test
    fun anInviteLinkOpensTheTeamSelectionForTheLeague() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LorveMexActivity::class.java)
            .putExtra("EXTRA_OPEN_INVITE", true)
            .putExtra("EXTRA_SLUG", "mata-mata")
        val activity = Robolectric.buildActivity(LorveMexActivity::class.java, intent).setup().get()

        // nextStartedActivity pops the first recorded start, so setup() alone must have triggered
        // it with no user action.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SelectTeamsActivity::class.java.name, started.component!!.className)
        assertEquals("mata-mata", started.getStringExtra("EXTRA_SLUG"))
        // The -1 default makes a missing extra fail the check instead of reading as zero.
        assertEquals(1298, started.getIntExtra("extra_type", -1))
    }
}
