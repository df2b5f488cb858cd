/*
 * Pins down how SettableTask, MappedTask and ChainedTask deliver events to listeners. A listener
 * added late gets the latest result or the stored error. The first terminal event wins. A mapper
 * that throws turns into an error. A chained task follows the inner task its mapper returns. The
 * Recorder registers for results, errors and completion at once through addAllListeners.
 */
package app.util.task

import functions.Mapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SettableTaskTest {

    /**
     * Keeps every result, the last error and a count of completions, so repeated or missing events
     * show in the assertions.
     */
    private class Recorder : Task.ResultListener<Any>, Task.ErrorListener, Task.CompleteListener {
        val results = mutableListOf<Any>()
        var error: Throwable? = null
        var completions = 0
        override fun onResult(task: Task<*>, result: Any) { results += result }
        override fun onError(throwable: Throwable) { error = throwable }
        override fun onComplete() { completions++ }
    }

    @Test
    fun latestResultIsReplayedToALateListenerAndTheFirstTerminalEventWins() {
        val task = SettableTask<String>()
        // Both results are set before any listener exists, and only "b", the latest, is replayed
        // to the listener added later.
        task.setResult("a").setResult("b")
        val late = Recorder()
        task.addAllListeners(late)
        assertEquals(listOf("b"), late.results)

        task.complete()
        // After complete, the exception and the result that follow are both dropped: one
        // completion, no error and still only "b".
        task.setException(IllegalStateException("too late"))
        task.setResult("c")
        assertEquals(1, late.completions)
        assertNull(late.error)
        assertEquals(listOf("b"), late.results)
        assertFalse(task.isPending)
    }

    @Test
    fun aFailedTaskCallsAnErrorListenerAddedLaterAndNeverCompletes() {
        val boom = RuntimeException("boom")
        val task = SettableTask.failed(boom)
        val listener = Recorder()
        task.addAllListeners(listener)
        assertSame(boom, listener.error)
        // An error ends the task without any completion event.
        assertEquals(0, listener.completions)
        assertTrue(task.hasError())
    }

    @Test
    fun aMapperThatThrowsFailsTheMappedTaskAndCancelReachesTheSource() {
        val source = SettableTask<String>()
        val mapped = SettableTask.MappedTask(source, Mapper<String, Int> { it.toInt() })
        val listener = Recorder()
        mapped.addAllListeners(listener)

        source.setResult("42")
        assertEquals(listOf(42), listener.results)
        // "x" makes toInt throw NumberFormatException, which reaches the listener as its error.
        source.setResult("x")
        assertTrue(listener.error is NumberFormatException)

        val other = SettableTask<String>()
        // Cancelling the mapped task leaves its source no longer pending.
        SettableTask.MappedTask(other, Mapper<String, Int> { it.length }).cancel()
        assertFalse(other.isPending)
    }

    @Test
    fun aChainedTaskTakesItsResultAndCompletionFromTheTaskTheMapperReturns() {
        val source = SettableTask<String>()
        val inner = SettableTask<Int>()
        val chained = SettableTask.ChainedTask<String, Int>(source, Mapper<String, Task<Int>> { inner })
        val listener = Recorder()
        chained.addAllListeners(listener)

        source.setResult("go")
        // The source completing does not complete the chained task; the completion count moves
        // only when the inner task completes.
        source.complete()
        assertEquals(0, listener.completions)
        inner.setResult(7)
        inner.complete()
        assertEquals(listOf(7), listener.results)
        assertEquals(1, listener.completions)
    }
}
