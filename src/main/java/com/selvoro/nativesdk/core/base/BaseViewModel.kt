package com.selvoro.nativesdk.core.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseViewModel() : ViewModel()  {

    /**
     * Catching Throwable also routes CancellationException from onSuccess into onError instead of
     * propagating it.
     */
    fun launchWithCallback(scope: CoroutineScope, onSuccess: suspend () -> Unit, onError: (Throwable) -> Unit): Unit {
        scope.launch {
            try {
                onSuccess()
            } catch(t: Throwable) {
                onError(t)
            }
        }
    }
}
