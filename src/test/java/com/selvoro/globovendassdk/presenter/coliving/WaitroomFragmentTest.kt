/*
 * Exercises the wait-room fragment's countdown on a bare host, with a delay of 90 500 ms and the
 * new-org flow value. The first test reads the initial render. The second advances the main
 * looper's clock by ten seconds and recreates the activity. The rebuilt fragment must show the
 * same remaining time and bar progress rather than starting again from the full delay.
 */
package com.selvoro.globovendassdk.presenter.coliving

import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WaitroomFragmentTest {

    @Test
    fun theWaitRoomShowsTheTimeLeftOnTheTicksOfItsBar() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WaitroomFragment().apply { arguments = bundleOf("delay" to 90_500L, "flow" to ColivingEnum.NEW_ORG.value) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val bar = activity.findViewById<ProgressBar>(R.id.progressBar)
        // 90 500 ms gives 90 whole seconds. The bar's max is 90, and both the label and the bar's
        // content description read 01:30.
        assertEquals(90, bar.max)
        assertEquals("01:30", activity.findViewById<TextView>(R.id.totalBreaks).text.toString())
        assertEquals("01:30", bar.contentDescription)
    }

    @Test
    fun aRotationKeepsTheCountdownGoing() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = WaitroomFragment().apply { arguments = bundleOf("delay" to 90_500L, "flow" to ColivingEnum.NEW_ORG.value) }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // idleFor moves the paused clock forward 10 s and runs the ticks due in that span: 90 - 10
        // = 80 s, shown as 01:20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("01:20", controller.get().findViewById<TextView>(R.id.totalBreaks).text.toString())

        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // fragment with its arguments. A restart from the delay would show 01:30 again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertEquals("01:20", activity.findViewById<TextView>(R.id.totalBreaks).text.toString())
        // Progress matches the 80 seconds left.
        assertEquals(80, activity.findViewById<ProgressBar>(R.id.progressBar).progress)
    }
}
