package com.selvoro.cartolafc.profile

import androidx.appcompat.app.AppCompatActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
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
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, intent.component?.className)

        // the stand-in's signed-in team (id 1): the header is filled from its line-up
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        runLooperUntil { "Local Team" in viewTexts(profile.window.decorView) }
        val texts = viewTexts(profile.window.decorView)
        assertTrue(texts.toString(), "Local Team" in texts && "Local Player" in texts)
    }
}
