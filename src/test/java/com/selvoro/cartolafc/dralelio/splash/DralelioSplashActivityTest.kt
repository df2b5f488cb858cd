/*
 * Starts DralelioSplashActivity and runs the main looper until the activity has started another
 * one, then checks that the started activity is DralelioHomeActivity.
 */
package com.selvoro.cartolafc.dralelio.splash

import android.content.Intent
import com.selvoro.cartolafc.dralelio.home.DralelioHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DralelioSplashActivityTest {

    @Test
    fun theSplashOpensTheDralelioHomeAfterItsWait() {
        // as NavigatorImpl.openDralelioSplash opens it
        val activity = Robolectric.buildActivity(DralelioSplashActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        var next: Intent? = null
        // The condition stores each peeked intent in next, so the intent asserted below is the one
        // that ended the wait.
        runLooperUntil(Duration.ofMillis(100)) { shadow.peekNextStartedActivity().also { next = it } != null }

        assertEquals(DralelioHomeActivity::class.java.name, next?.component?.className)
    }
}
