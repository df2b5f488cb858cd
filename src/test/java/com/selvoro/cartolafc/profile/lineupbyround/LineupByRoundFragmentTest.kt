/*
 * Robolectric test that a round tab of ProfileActivity shows the line-up loaded for that round.
 * The profile is opened through NavigatorImpl.openTeamProfile and its header is awaited. A
 * one-round list is then fed straight to ProfileTabsObserver, so a LineupByRoundFragment page is
 * created. The test waits until that page has a view and a filled lineupLiveData, then checks the
 * athlete names, the hidden empty container, the tab title and that the error text is absent.
 */
package com.selvoro.cartolafc.profile.lineupbyround

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.push.tasks.ScoredAthleteViewModel
import app.round.RoundViewModel2
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.profile.ProfileActivity
import com.selvoro.cartolafc.profile.ProfileTabsObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

@RunWith(RobolectricTestRunner::class)
class LineupByRoundFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aRoundTabOfTheProfileLoadsThatRoundsLineUp() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigatorImpl.openTeamProfile(1, host)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        runLooperUntil { "Local Team" in viewTexts(profile.window.decorView) }

        // the rounds as the header presenter posts them once a round has passed (the stand-in's market is still in round 1)
        ProfileTabsObserver(profile).onChanged(listOf(RoundViewModel2(1, "Rodada 1", true, false)))
        // This is a lambda, not a value, because the fragment only exists after the tabs are set;
        // each call looks it up again and yields null until then.
        val page = { profile.supportFragmentManager.fragments.filterIsInstance<LineupByRoundFragment>().firstOrNull() }
        // the stand-in's round 1 line-up of the team (Tiago, Bruno): the page shows its athletes, and no error
        runLooperUntil { page()?.view != null && !page()!!.presenter.lineupLiveData.value.isNullOrEmpty() }
        // Drains the work still posted on the main thread before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        // filterIsInstance drops every other item type, so only athlete rows are compared, in
        // their order.
        val athletes = page()!!.presenter.lineupLiveData.value!!.filterIsInstance<ScoredAthleteViewModel>().map { it.athleteName }
        assertEquals(listOf("Tiago", "Bruno"), athletes)
        assertEquals(View.GONE, page()!!.binding!!.containerEmpty.container.visibility)
        assertEquals("Rodada 1", profile.binding.tabLayout.getTabAt(0)?.text)
        assertFalse(viewTexts(profile.window.decorView).toString(), "Tentar novamente" in viewTexts(profile.window.decorView))
    }
}
