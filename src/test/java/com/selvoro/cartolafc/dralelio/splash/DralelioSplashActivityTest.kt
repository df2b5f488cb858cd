package com.selvoro.cartolafc.dralelio.splash

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import com.selvoro.cartolafc.dralelio.home.DralelioHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DralelioSplashActivityTest {

    @Test
    fun theSplashOpensTheDralelioHomeAfterItsWait() {
        // as NavigatorImpl.openDralelioSplash opens it
        val activity = Robolectric.buildActivity(DralelioSplashActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        var next: Intent? = null
        for (step in 0 until 40) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadow.peekNextStartedActivity()
            if (next != null) break
        }

        assertEquals(DralelioHomeActivity::class.java.name, next?.component?.className)
    }
}
