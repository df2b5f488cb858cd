/*
 * Waits 600 ms, then tracks the dralelio details route using the header loaded at that moment. If
 * the header is still null by then, no route is tracked.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.runtime.State
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.route.Route

internal class DralelioLayoutSyncLambda(
    private val headerState: State<DralelioHeaderViewModel?>,
    private val activity: DralelioActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(600)
        headerState.value?.let {
            val tracker = activity.taldaviaTracker
            tracker.analyticsTracker.trackRoute(Route.DetailsDralelio(it.internalTTId))
        }
    }
}
