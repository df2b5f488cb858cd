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

@RunWith(RobolectricTestRunner::class)
class SelectTeamsActivityTest {

    companion object {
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
        assertEquals(activity.resources.getInteger(R.integer.number_ten), activity.maxTeams)
    }

    /** The round-robin league's invite, as its screen opens the picker (NavigatorImpl.openActivityWithIntentLauncher). */
    @Test
    fun typingPartOfATeamsNameListsThatTeamToInvite() {
        leaveSharedBuses()
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val launcher = caller.activityResultRegistry.register("invite", ActivityResultContracts.StartActivityForResult()) {}
        NavigatorImpl.openActivityWithIntentLauncher(caller, "liga-dos-amigos", launcher)
        val screen = Robolectric.buildActivity(SelectTeamsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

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
}
