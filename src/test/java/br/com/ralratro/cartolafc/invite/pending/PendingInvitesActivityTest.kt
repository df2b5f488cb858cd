package br.com.ralratro.cartolafc.invite.pending

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PendingInvitesActivityTest {

    @Test
    fun backWithoutChangesHandsTheSlugBackUnchanged() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PendingInvitesActivity::class.java)
            .putExtra("EXTRA_SLUG", "mata-mata")
            .putExtra("extra_is_league_knockout", true)
        val activity = Robolectric.buildActivity(PendingInvitesActivity::class.java, intent).setup().get()
        assertSame(activity.adapter, activity.recyclerView.adapter)

        activity.onBackPressed()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("mata-mata", shadowOf(activity).resultIntent.getStringExtra("EXTRA_SLUG"))
    }
}
