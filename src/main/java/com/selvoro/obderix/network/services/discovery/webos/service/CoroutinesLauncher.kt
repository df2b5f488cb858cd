/*
 * Runs actions in coroutines, either at once or after a delay, on an IO-dispatched scope or a
 * main-thread scope.
 */
package com.selvoro.obderix.network.services.discovery.webos.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoroutinesLauncher : WebOsService {
    /**
     * Created on first use; without a SupervisorJob, one failing child cancels this scope's job
     * and later launches in it.
     */
    private val IOScope : CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * SupervisorJob keeps one failing action from cancelling the other actions launched in this
     * scope.
     */
    private val UIScope : CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }


    private fun runOnBackground(action: () -> Unit) {
        IOScope.launch { action.invoke() }
    }

    private fun runOnBackgroundDelayed(delayed: Long, action: () -> Unit) {
        IOScope.launch {
            // Suspends for the given number of milliseconds without blocking an IO thread.
            delay(delayed)
            action.invoke()
        }
    }

    private fun runOnUI(action: () -> Unit) {
        UIScope.launch {
            action.invoke()
        }
    }

    private fun runOnUIDelayed(delayed: Long, action: () -> Unit) {
        UIScope.launch {
            delay(delayed)
            action.invoke()
        }
    }
}
