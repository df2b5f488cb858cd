/*
 * Waits delayed milliseconds, returning at once if non-positive, then runs action on the caller's
 * dispatcher.
 */
package tv.com.selvoro.globocastsdk.commons.threading

import kotlinx.coroutines.delay

suspend fun runOnUIDelayed(delayed: Long,
                           action: () -> Unit) {
        delay(delayed)
        action()

}
