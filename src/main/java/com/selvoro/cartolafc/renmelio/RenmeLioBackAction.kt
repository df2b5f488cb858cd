/*
 * Sends a back press through the activity's dispatcher, so any enabled back callbacks run.
 */
package com.selvoro.cartolafc.renmelio

internal class RenmeLioBackAction(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
