package castutils

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/** Tells its listener once when a scheduled time has passed, unless cancelled before. */
interface TimeoutScheduler {

    interface TimeoutListener {
        fun onSchedulerExecute()
    }

    var listener: WeakReference<TimeoutListener>?

    fun schedule(delay: Long, tag: String)

    fun cancel()

    /** Times on the main thread; a new schedule replaces the pending one. */
    class DelayedTimer(private val delay: Long) : TimeoutScheduler {
        override var listener: WeakReference<TimeoutListener>? = null
        private val handler = Handler(Looper.getMainLooper())
        private val timeout = Runnable { listener?.get()?.onSchedulerExecute() }

        override fun schedule(delay: Long, tag: String) {
            cancel()
            handler.postDelayed(timeout, delay)
        }

        override fun cancel() {
            handler.removeCallbacks(timeout)
        }
    }
}
