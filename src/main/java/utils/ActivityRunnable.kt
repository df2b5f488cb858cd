package utils

import android.app.Activity

/** Runs the block on the activity's UI thread unless the activity is finishing by then. */
class ActivityRunnable(private val activity: Activity, private val block: () -> Unit) : Runnable {
    override fun run() {
        if (!activity.isFinishing) block()
    }
}
