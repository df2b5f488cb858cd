/*
 * Exercises the picker used to invite teams to a league. One test builds it straight from an
 * intent for a knockout league. The others reach it through roundRobinPicker, which launches it
 * from a host activity the way NavigatorImpl does, so it gets that call's extras. The tests then
 * drive the adapter, the toolbar search field, the presenter's invite call and the event bus,
 * waiting on the main looper for asynchronous results.
 */
package br.com.ralratro.cartolafc.team.select

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.leaveSharedBuses
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.standInRequests
import app.league.events2.ResponseMessageWrapper
import android.app.Activity
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@RunWith(RobolectricTestRunner::class)
class SelectTeamsActivityTest {

    companion object {
        /**
         * Runs pointAtSharedStandIn once for the whole class, before any picker is built.
         */
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun invitingToAKnockoutLeagueOpensWithTheFreeTeamLimit() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectTeamsActivity::class.java)
            .putExtra("EXTRA_SLUG", "mata-mata")
            .putExtra("extra_is_league_knockout", true)
            .putExtra("extra_type", 1298)
        val activity = Robolectric.buildActivity(SelectTeamsActivity::class.java, intent).setup().get()

        assertSame(activity.adapter, activity.recyclerView.adapter)
        // A knockout league's picker caps the selection at the R.integer.number_ten resource
        // value, read from resources here rather than written as a literal.
        assertEquals(activity.resources.getInteger(R.integer.number_ten), activity.maxTeams)
    }

    /** The round-robin league's invite, as its screen opens the picker (NavigatorImpl.openActivityWithIntentLauncher). */
    private fun roundRobinPicker(): SelectTeamsActivity {
        leaveSharedBuses()
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val launcher = caller.activityResultRegistry.register("invite", ActivityResultContracts.StartActivityForResult()) {}
        NavigatorImpl.openActivityWithIntentLauncher(caller, "liga-dos-amigos", launcher)
        // nextStartedActivity is the intent the navigator handed to the launcher, so the picker is
        // built with exactly the extras a real launch would carry.
        return Robolectric.buildActivity(SelectTeamsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun typingPartOfATeamsNameListsThatTeamToInvite() {
        val screen = roundRobinPicker()

        // before anything is typed, the picker lists the followed teams that aren't in the league
        runLooperUntil { screen.adapter.itemCount > 0 }
        assertEquals(listOf("Friend Team"), screen.adapter.items.map { it.teamName })

        val field = screen.toolbar.searchEditText
        assertEquals(View.VISIBLE, field.visibility)
        field.setText("buscado")
        runLooperUntil { screen.adapter.items.map { it.teamName } == listOf("Rival Buscado EC") }
        assertEquals(listOf("Rival Buscado EC"), screen.adapter.items.map { it.teamName })
        assertEquals(View.VISIBLE, screen.recyclerView.visibility)
    }

    @Test
    fun theCheckedTeamIsInvitedToTheRoundRobinLeagueAndThePickerCloses() {
        val screen = roundRobinPicker()
        runLooperUntil { screen.adapter.itemCount > 0 }
        screen.onItemClick(0, null)
        // Records how many requests were made so far, so the assertion below sees only the ones
        // the invite sends.
        val asked = standInRequests.size

        // what the footer's invite button runs for a round-robin league
        screen.presenter.inviteTeamsByIds(screen.slug, screen.selectedTeams)
        runLooperUntil { screen.isFinishing }
        assertEquals(listOf("POST /auth/competicoes/pontoscorridos/slug/liga-dos-amigos/convidar -> 200"),
            standInRequests.drop(asked).filter { "/liga-dos-amigos/" in it })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** Counts the invite replies that reach the bus; a second one means the reply came round again. */
    class InviteReplies(private val screen: SelectTeamsActivity) {
        var count = 0

        @Subscribe
        fun onReply(event: ResponseMessageWrapper) {
            // The pre-increment makes the first reply count 1. At the second reply the presenter's
            // eventRegistry is unregistered, so a reply that keeps coming back stops there and the
            // count of 2 fails the test.
            if (++count == 2) screen.presenter.eventRegistry.unregister()
        }
    }

    @Test
    fun oneInviteReplyClosesThePickerOnce() {
        val screen = roundRobinPicker()
        val replies = InviteReplies(screen)
        // Registered before the post so this counter sees the same reply that the picker's
        // presenter handles.
        EventBus.getDefault().register(replies)

        EventBus.getDefault().post(ResponseMessageWrapper(ResponseMessageVO().apply { message = "Convites enviados com sucesso!" }))
        EventBus.getDefault().unregister(replies)
        assertEquals(1, replies.count)
        // The single reply both closes the picker with RESULT_OK and is counted exactly once.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
