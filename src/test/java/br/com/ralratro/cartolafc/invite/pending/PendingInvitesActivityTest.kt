/*
 * Opens the pending-invites screen for a knockout league and checks that leaving with back and no
 * changes cancels but still returns the slug it was given.
 */
package br.com.ralratro.cartolafc.invite.pending

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.leaveSharedBuses

@RunWith(RobolectricTestRunner::class)
class PendingInvitesActivityTest {

    /** Its presenter, left on the shared bus, would post a later test's participants' event back to itself without end. */
    @After
    fun leaveStaleSubscribers() = leaveSharedBuses()

    @Test
    fun backWithoutChangesHandsTheSlugBackUnchanged() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PendingInvitesActivity::class.java)
            .putExtra("EXTRA_SLUG", "mata-mata")
            .putExtra("extra_is_league_knockout", true)
        val activity = Robolectric.buildActivity(PendingInvitesActivity::class.java, intent).setup().get()
        // The activity's adapter must be the very one attached to its list during setup().
        assertSame(activity.adapter, activity.recyclerView.adapter)

        activity.onBackPressed()

        // RESULT_CANCELED marks that nothing changed, yet the result intent still carries
        // EXTRA_SLUG with its input value.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("mata-mata", shadowOf(activity).resultIntent.getStringExtra("EXTRA_SLUG"))
    }
}
