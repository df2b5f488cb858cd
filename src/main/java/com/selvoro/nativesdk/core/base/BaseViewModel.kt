/*
 * Base ViewModel with a launcher that runs a suspend success block in a caller-supplied scope and
 * reports its failures through a callback.
 */
package com.selvoro.nativesdk.core.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseViewModel() : ViewModel()  {

    /**
     * Throwables from onSuccess are routed into onError, while CancellationException is
     * propagated.
     */
    fun launchWithCallback(scope: CoroutineScope, onSuccess: suspend () -> Unit, onError: (Throwable) -> Unit): Unit {
        // launch returns at once; onError runs inside the coroutine, on the scope's dispatcher.
        scope.launch {
            try {
                onSuccess()
            } catch(e: CancellationException) {
                throw e
            } catch(t: Throwable) {
                onError(t)
            }
        }
    }
}
