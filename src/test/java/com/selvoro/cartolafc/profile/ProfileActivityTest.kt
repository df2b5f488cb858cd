package com.selvoro.cartolafc.profile

import androidx.appcompat.app.AppCompatActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.standInRequests
import testsupport.viewTexts

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theUsersOwnProfileShowsItsTeamInTheHeader() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigatorImpl.openTeamProfile(1, host)
        // nextStartedActivity takes the recorded intent off the shadow's queue, so each
        // openTeamProfile call is followed by exactly one read.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, intent.component?.className)

        // the stand-in's signed-in team (id 1): the header is filled from its line-up
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // The header fills after setup, so the looper runs until the team name shows; the
        // assertion message prints every text found.
        runLooperUntil { "Local Team" in viewTexts(profile.window.decorView) }
        val texts = viewTexts(profile.window.decorView)
        assertTrue(texts.toString(), "Local Team" in texts && "Local Player" in texts)
    }

    @Test
    fun anotherTeamsProfileOffersToFollowOrUnfollowItAndSendsThePress() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the stand-in's followed list (auth/social/seguidos.json) holds team 2, not team 3; it keeps each press, so the
        // button turns, and a second press turns it back, leaving the shared stand-in as it was
        val unfollow = R.string.profile_remove_friend to "DELETE"
        val follow = R.string.profile_add_friend to "POST"
        for ((teamId, offers) in listOf(2 to listOf(unfollow, follow, unfollow), 3 to listOf(follow, unfollow, follow))) {
            NavigatorImpl.openTeamProfile(teamId, host)
            val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val button = profile.binding.leaguesPager.actionButton
            // Each press index first checks the expected label; every index but the last then
            // clicks and expects the paired method. For team 2, press 0 expects
            // profile_remove_friend and sends DELETE, and press 1 expects profile_add_friend and
            // sends POST. Press 2 only checks profile_remove_friend again.
            offers.forEachIndexed { press, (state, sent) ->
                val offer = profile.getString(state)
                runLooperUntil { button.text.toString() == offer && button.contentDescription == offer && button.isShown }
                assertEquals("team $teamId before press ${press + 1}", offer, button.text.toString())
                assertEquals(offer, button.contentDescription)
                assertTrue(button.isShown)
                if (press == offers.lastIndex) return@forEachIndexed

                // Only requests logged after this count is taken are searched, so a matching line
                // from an earlier press cannot satisfy this wait.
                val before = standInRequests.size
                button.performClick()
                runLooperUntil { "$sent /auth/social/seguir -> 200" in standInRequests.drop(before) }
                assertTrue(standInRequests.drop(before).toString(), "$sent /auth/social/seguir -> 200" in standInRequests.drop(before))
            }
        }
    }
}
