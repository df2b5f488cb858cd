/*
 * Opens the participant management screen the way the navigator does for a round-robin league and
 * checks the extras it reads. A second test checks that confirming the ban of a checked team sends
 * one removal request for that league. The before-hook detaches stale bus subscribers, and it must
 * run before the activity registers its own.
 */
package br.com.ralratro.cartolafc.league.participants

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.leaveSharedBuses
import testsupport.runLooperUntil
import testsupport.standInRequests
import app.ui.participants.ConfirmSelectionAction
import br.com.ralratro.cartolafc.model.entities.TeamVO

@RunWith(RobolectricTestRunner::class)
class ManageParticipantsActivityTest {

    /** A pending-invites presenter that an earlier test left on the shared bus posts the participants' event back to itself without end. */
    @Before
    fun leaveStaleSubscribers() = leaveSharedBuses()

    @Test
    fun opensForARoundRobinLeagueAsTheNavigatorStartsIt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ManageParticipantsActivity::class.java)
            .putExtra("EXTRA_SLUG", "liga-dos-amigos")
            .putExtra("extra_is_league_knockout", false)
            .putExtra("extra_is_league_round_robin", true)
        val activity = Robolectric.buildActivity(ManageParticipantsActivity::class.java, intent).setup().get()

        // slug and isRoundRobin come from the intent extras; the knockout flag here is false.
        assertEquals("liga-dos-amigos", activity.slug)
        assertEquals(true, activity.isRoundRobin)
        assertSame(activity.adapter, activity.recyclerView.adapter)
    }

    @Test
    fun banningACheckedTeamOfARoundRobinLeagueRemovesItFromTheLeague() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ManageParticipantsActivity::class.java)
            .putExtra("EXTRA_SLUG", "liga-dos-amigos")
            .putExtra("extra_is_league_round_robin", true)
        val activity = Robolectric.buildActivity(ManageParticipantsActivity::class.java, intent).setup().get()
        // One team, id 20, is marked checked, so the confirmation acts on it.
        activity.adapter.addAll(listOf(TeamVO().apply { teamId = 20; isChecked = true }))
        // Requests logged before this point belong to setup or to earlier tests and are dropped
        // below.
        val asked = standInRequests.size

        // what the ban confirmation runs when it is dismissed
        ConfirmSelectionAction(activity).invoke()
        // The removal completes asynchronously, and hasChanges turning true marks that the screen
        // changed.
        runLooperUntil { activity.hasChanges }
        // Exactly one request names this league: a PUT to the round-robin remove-participant path,
        // answered with 200.
        assertEquals(listOf("PUT /auth/competicoes/pontoscorridos/slug/liga-dos-amigos/removerparticipante -> 200"),
            standInRequests.drop(asked).filter { "/liga-dos-amigos/" in it })
    }
}
