/*
 * Suspends for delayed milliseconds, then runs action in the caller's own coroutine context.
 */
package tv.com.selvoro.globocastsdk.commons.threading

import kotlinx.coroutines.delay

suspend fun runOnBackgroundDelayed(delayed: Long,
                                   action: () -> Unit) {
        delay(delayed)
        action()

}
