package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn

/** Picking a person for a head-to-head, as PickPeopleFragment's search row (MultiActionClickListener) opens it. */
@RunWith(RobolectricTestRunner::class)
class SearchPeopleActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun listsTheFriendsWithThoseAlreadyInTheHeadToHeadDisabled() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchPeopleActivity::class.java)
            .putIntegerArrayListExtra("PEOPLE_DISABLED", arrayListOf(2))
        val activity = Robolectric.buildActivity(SearchPeopleActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 15_000
        while (activity.adapter.items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // the stand-in's one followed team, already in the head-to-head
        assertEquals(listOf(2 to false), activity.adapter.items.map { it.id to it.enabled })
    }
}
