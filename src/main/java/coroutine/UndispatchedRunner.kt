/*
 * Runs a coroutine block on the current thread without dispatching and turns its outcome into what
 * a suspending caller returns: a value, COROUTINE_SUSPENDED or a thrown exception. The
 * suppressions let the file reach internal kotlinx.coroutines members such as makeCompletingOnce
 * and unboxState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

internal object UndispatchedRunner {

    fun <T> runUndispatched(
        coroutine: ScopeCoroutine<T>,
        receiver: ScopeCoroutine<*>?,
        block: Function2<ScopeCoroutine<*>?, Continuation<T>, Any?>
    ): Any? {
        // An exception thrown synchronously by block is wrapped as an unhandled
        // CompletedExceptionally, so it takes the same completion path as a returned value.
        val result = try {
            block(receiver, coroutine)
        } catch (exception: Throwable) {
            CompletedExceptionally(
                cause = exception,
                handled = false
            )
        }

        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

        val afterResume = coroutine.makeCompletingOnce(result)
        // While children are still running, the coroutine finishes later, so the caller is told to
        // suspend.
        if (afterResume === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        // A failed completion is rethrown to the caller. Otherwise unboxState removes the internal
        // state wrapping before the value is returned.
        return if (afterResume is CompletedExceptionally) throw afterResume.cause else afterResume.unboxState()
    }
}
