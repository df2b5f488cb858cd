/*
 * Checks that the tracker, built for the Phase and Metric enums, moves to the first phase whose
 * metrics are not all set and reports that phase's metric timeout on the main looper. The
 * tracker() helper records each listener call as a string in events, so each test compares the
 * whole ordered list of state changes and timeouts.
 */
package lifecycle

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LifecycleStateTrackerTest {
    enum class Metric(private val timeout: Int?) : TimeoutMetric {
        /**
         * SOCKET has no timeout, so a phase waiting on it never reports one; AUTH times out after
         * 5000 ms.
         */
        SOCKET(null), AUTH(5000);

        override fun getTimeoutMs(): Int? = timeout
    }

    enum class Phase(private val metrics: Array<Metric>) : MetricsProvider<Metric> {
        /**
         * READY has no metrics, so it is where the tracker ends once SOCKET and AUTH are both set.
         */
        CONNECTING(arrayOf(Metric.SOCKET)), CONNECTED(arrayOf(Metric.AUTH)), READY(emptyArray());

        override fun getMetrics(): Array<Metric> = metrics
    }

    private val events = mutableListOf<String>()

    private fun tracker() = LifecycleStateTracker.LifecycleStateTrackerBuilder<Phase, Metric>()
        .build(Phase::class.java, Metric::class.java)
        .also {
            it.listeners.add(object : TrackerListener<Phase, Metric> {
                override fun onMetricTimeout(metric: Metric) { events += "timeout $metric" }
                override fun onStateChanged(state: Phase, previousState: Phase) { events += "$previousState->$state" }
            })
        }

    @Test
    fun stateAdvancesToTheFirstWithAMissingMetricAndItsTimeoutIsReportedOnce() {
        val tracker = tracker()
        tracker.setMetricState(Metric.SOCKET, true)
        tracker.evaluatePendingState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("CONNECTING->CONNECTED"), events)

        // Exactly AUTH's 5000 ms pass, and a single timeout event is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertEquals(listOf("CONNECTING->CONNECTED", "timeout AUTH"), events)
    }

    @Test
    fun allMetricsSetReachesTheLastStateWithoutTimeouts() {
        val tracker = tracker()
        tracker.setMetricState(Metric.SOCKET, true)
        tracker.setMetricState(Metric.AUTH, true)
        tracker.evaluatePendingState()
        // Twice AUTH's timeout passes, yet no timeout appears, since READY waits on no metric.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000))
        assertEquals(listOf("CONNECTING->READY"), events)
    }
}
