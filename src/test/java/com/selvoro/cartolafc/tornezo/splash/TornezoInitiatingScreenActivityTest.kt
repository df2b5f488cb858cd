/*
 * Builds the splash activity directly and runs the looper until it records an activity start, then
 * checks that the start targets DralelioHomeActivity.
 */
package com.selvoro.cartolafc.tornezo.splash

import android.content.Intent
import com.selvoro.cartolafc.dralelio.home.DralelioHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil
import testsupport.trackedPages
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TornezoInitiatingScreenActivityTest {

    @Test
    fun theSplashOpensTheTornezoCenterAfterItsWait() {
        // Called before the activity is built; its result is not used here.
        trackedPages()
        // from the manifest: nothing in the program opens it
        val activity = Robolectric.buildActivity(TornezoInitiatingScreenActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        var next: Intent? = null
        // peek leaves the start in the queue, and also copies it into next so the lambda's last
        // value can be checked after the wait.
        runLooperUntil(Duration.ofMillis(100)) { shadow.peekNextStartedActivity().also { next = it } != null }

        // the navigator's tornezo center (central de palpites)
        assertEquals(DralelioHomeActivity::class.java.name, next?.component?.className)
    }
}
