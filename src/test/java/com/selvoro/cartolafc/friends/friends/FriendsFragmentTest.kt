/*
 * Creates the Friends fragment by class name through FragmentFactory and adds it to a bare
 * FragmentActivity. It then idles the main looper until the fragment's header turns visible or
 * fifteen seconds pass, and checks the recorded page and the header. trackedPages is called before
 * the fragment exists, so the fragment's page view is captured.
 */
package com.selvoro.cartolafc.friends.friends

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import com.selvoro.core.FragmentFactory
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.trackedPages

@RunWith(RobolectricTestRunner::class)
class FriendsFragmentTest {

    @Test
    fun theFriendsTabTracksItsPageAndShowsTheUsersOwnLineUpHeader() {
        // Taken first so the fragment's tracking, which runs on creation, lands in this list.
        val pages = trackedPages()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The home screen's Friends tab creates the fragment by this name
        val fragment = FragmentFactory.create(activity.supportFragmentManager, "com.selvoro.cartolafc.friends.friends.FriendsFragment")
        // commitNow makes the view exist right away, which requireView below needs.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }

        // The header stays hidden until the controller has the user's line-up for the round
        val header = fragment.requireView().findViewById<View>(R.id.fragment_friends_cl)
        // The deadline bounds the wait. On timeout the visibility assertion reports the failure.
        val deadline = System.currentTimeMillis() + 15_000
        while (header.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeping gives background loading time to finish between looper idles.
            Thread.sleep(50)
        }

        // Exactly one page must be tracked, so a repeated or extra page fails.
        assertEquals(listOf("#!/comparacao-de-times/inicio"), pages)
        assertEquals(View.VISIBLE, header.visibility)
    }

    companion object {
        @JvmStatic @BeforeClass fun standIn() = pointAtSharedStandIn()
    }
}
