/*
 * Puts a recording Tracker into Koin, creates the banner fragment by class name through
 * FragmentFactory, adds it at once and clicks its button. The test then checks that exactly one
 * screen and one action were tracked and that the click started LandingPageActivity with the
 * origin extra "1911".
 */
package com.selvoro.cartolafc.touchpointpro.banner.view

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import app.analytics.Event2
import app.route.Route
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.FragmentFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TouchPointProBannerFragmentTest {

    /**
     * One instance per test; the factory below hands out this same object, so everything the
     * fragment tracks lands in its lists.
     */
    private val tracker = RecordingTracker()

    @Test
    fun theProTabBannerTracksItsScreenAndOpensTheLandingPageFromTheBottomNavigationOrigin() {
        // override = true replaces the Tracker already defined in Koin; this must run before the
        // fragment exists so the fragment resolves the fake.
        loadKoinModules(module { factory<Tracker>(override = true) { tracker } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FragmentFactory.create(
            activity.supportFragmentManager,
            "com.selvoro.cartolafc.touchpointpro.banner.view.TouchPointProBannerFragment"
        )
        // commitNow adds the fragment at once, so requireView below does not throw.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }

        fragment.requireView().findViewById<Button>(R.id.button).performClick()

        // List equality means exactly one setCurrentScreen call, with this name, before the
        // assertion.
        assertEquals(listOf("#!/nav-bar/bottom-navigation"), tracker.screens)
        // single fails unless exactly one action was tracked.
        assertEquals("quero ser pro", tracker.actions.single().label)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity", started.component!!.className)
        assertEquals("1911", started.getStringExtra("ORIGIN_ID_EXTRA"))
    }

    /**
     * Only setCurrentScreen and trackAction record anything; the other members do nothing or
     * return null or an empty string.
     */
    private class RecordingTracker : Tracker {
        /**
         * Nullable because setCurrentScreen accepts null; a null call would be recorded and break
         * the equality above.
         */
        val screens = mutableListOf<String?>()
        val actions = mutableListOf<Event2>()
        override fun setUserId(id: String?) {}
        override fun setCustomerId(id: String) {}
        override suspend fun fetchAdvertisingId(): String? = null
        override suspend fun fetchDeviceId(): String? = null
        override fun trackScreen(property: userproperty.UserProperty) {}
        override fun setCurrentScreen(screenName: String?) {
            screens += screenName
        }
        override fun trackAction(event: Event2) {
            actions += event
        }
        override fun setUserProperty(key: String, value: String) {}
        override fun getSessionId() = ""
        override fun logError(message: String) {}
        override fun trackEvent(route: Route) {}
        override fun send(message: String) {}
    }
}
