/*
 * Builds OnboardingActivity with Robolectric after Koin overrides replace the Tracker with a
 * recording one and the Authenticator with either the real Login or one that only counts its
 * calls. The first test checks the three-page ViewPager, the first StepFragment's drawables, and
 * that the next button advances the pager and tracks an action labelled with the new page. The
 * second jumps to the last page, clicks its action button and expects one sign-in, a started
 * HomeActivity and a finishing onboarding.
 */
package com.selvoro.cartolafc.onboarding.view

import analytics4.AppsFlyerTracker
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.analytics.Event2
import app.route.Route
import auth.Authenticator
import br.com.ralratro.cartolafc.auth.login.Login
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.cartolafc.onboarding.R
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.Tracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/** With nobody signed in the splash opens onboarding: its steps page on with the next button, each page tracked. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    companion object {
        // the splash behind onboarding reaches ElravexAPI, which keeps the first server address it reads
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh recorder, and the
     * factories below hand out this same object every time.
     */
    private val tracker = RecordingTracker()

    @Test
    fun showsTheStepsAndPagesOnWithNext() {
        // What the app module binds for onboarding, in place of its own: the tracker and the sign-in (Login)
        loadKoinModules(module {
            // override = true lets these definitions replace any existing bindings for the same
            // types.
            factory<Tracker>(override = true) { tracker }
            factory<Authenticator>(override = true) {
                // The real Login needs the Room database instance to exist, which the non-null
                // assertion requires.
                Login(tracker, AppsFlyerTracker, NotificationTagRepositoryImpl(AppDatabase.instance!!.notificationTagDao()))
            }
        })
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        // the first step draws its illustration in the icon and its background behind it
        runLooperUntil { activity.supportFragmentManager.fragments.any { it is StepFragment && it.isResumed } }
        // Among the step fragments, the resumed one is taken as the page being shown.
        val firstStep = activity.supportFragmentManager.fragments.filterIsInstance<StepFragment>().first { it.isResumed }.requireView()
        // createdFromResId gives the drawable resource Robolectric loaded into the ImageView.
        fun drawn(id: Int) = shadowOf(firstStep.findViewById<ImageView>(id).drawable).createdFromResId
        assertEquals(com.selvoro.cartolafc.R.drawable.onboarding_step_one_image, drawn(com.selvoro.cartolafc.R.id.step_icon))
        assertEquals(com.selvoro.cartolafc.R.drawable.onboarding_step_one_background, drawn(com.selvoro.cartolafc.R.id.step_header_image))

        activity.findViewById<View>(R.id.nextButton).performClick()

        assertEquals(1, pager.currentItem)
        // After one click the pager is on page 1, and the last tracked action carries that index
        // as its label, here "1".
        assertEquals("1", tracker.actions.last().label)
    }

    @Test
    fun theLastStepsButtonSignsInThenOpensHomeAndClosesOnboarding() {
        // The sign-in service is not rebuilt: the authenticator here completes at once
        var signIns = 0
        loadKoinModules(module {
            factory<Tracker>(override = true) { tracker }
            factory<Authenticator>(override = true) {
                object : Authenticator {
                    override suspend fun execute() { signIns++ }
                    override fun attachActivity(activity: android.app.Activity) {}
                    override suspend fun performSso() = false
                }
            }
        })
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // Jumps straight to the last of the three pages, index 2.
        pager.currentItem = 2
        // Waits until the resumed step's view exists and shows its action button.
        runLooperUntil { activity.supportFragmentManager.fragments.any { it is StepFragment && it.isResumed && it.view?.findViewById<View>(com.selvoro.cartolafc.R.id.action_button)?.visibility == View.VISIBLE } }
        val lastStep = activity.supportFragmentManager.fragments.filterIsInstance<StepFragment>().first { it.isResumed }
        // Only the last step shows the sign-in button
        assertEquals(View.VISIBLE, lastStep.requireView().findViewById<View>(com.selvoro.cartolafc.R.id.action_button).visibility)

        lastStep.requireView().findViewById<View>(com.selvoro.cartolafc.R.id.action_button).performClick()
        // Sign-in is a suspend call, so the looper is pumped until the activity finishes before
        // the count and the started activity are checked.
        runLooperUntil { activity.isFinishing }
        assertEquals(1, signIns)
        assertEquals(
            com.selvoro.cartolafc.home.HomeActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
        assertTrue(activity.isFinishing)
    }

    /**
     * Keeps only trackAction events; every other Tracker call does nothing, or returns null or an
     * empty session id.
     */
    private class RecordingTracker : Tracker {
        val actions = mutableListOf<Event2>()
        override fun setUserId(id: String?) {}
        override fun setCustomerId(id: String) {}
        override suspend fun fetchAdvertisingId(): String? = null
        override suspend fun fetchDeviceId(): String? = null
        override fun trackScreen(property: userproperty.UserProperty) {}
        override fun setCurrentScreen(screenName: String?) {}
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
