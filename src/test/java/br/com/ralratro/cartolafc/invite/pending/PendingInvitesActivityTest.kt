package br.com.ralratro.cartolafc.invite.pending

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.league.events2.LeagueDetailState
import bus.EventBusProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.leaveSharedBuses

@RunWith(RobolectricTestRunner::class)
class PendingInvitesActivityTest {

    /** Its presenter stays on the shared bus (the finished screen is never paused here), where a later test's events would reach it. */
    @After
    fun leaveStaleSubscribers() = leaveSharedBuses()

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

    @Test
    fun aParticipantsEventPostedWhileTheScreenIsOpenIsDeliveredOnce() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PendingInvitesActivity::class.java)
            .putExtra("EXTRA_SLUG", "liga-dos-amigos")
        val activity = Robolectric.buildActivity(PendingInvitesActivity::class.java, intent).setup().get()
        var deliveries = 0
        // counts the event's deliveries; a second one means it came back, so the presenter leaves to end the loop
        val counter = object {
            @Subscribe
            fun onParticipants(event: LeagueDetailState) {
                if (++deliveries == 2) activity.presenter.unregister()
            }
        }
        EventBusProvider.getInstance().bus.register(counter)

        EventBusProvider.getInstance().bus.post(LeagueDetailState())

        assertEquals(1, deliveries)
    }
}
