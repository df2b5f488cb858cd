/*
 * Awaits the controller's item fetch inside a coroutine, and when it reports false, opens an
 * activity for result through the app navigator.
 */
package com.selvoro.cartolafc.dralelio.home

import kotlinx.coroutines.CoroutineScope

internal class DralelioHomeActivityFetchItems1(
    private val activity: DralelioHomeActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = activity.dralelioHomeController.fetchItems().await()
        if (!result) {
            // Nothing is opened while resultLauncher is null.
            activity.resultLauncher?.let {
                activity.appNavigator.openComponentActivityForResult(activity, it)
            }
        }
    }
}
