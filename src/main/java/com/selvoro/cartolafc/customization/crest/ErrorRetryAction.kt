/*
 * Re-runs the same three loads that onCreate starts (crests, patterns and ornaments), so a failed
 * screen can be refilled from a view click.
 */
package com.selvoro.cartolafc.customization.crest

import android.view.View

/**
 * Retries loading crests, patterns and ornaments.
 */
internal class ErrorRetryAction(private val activity: CrestActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        with(activity) {
            crestController.loadCrests()
            patternController.getPatternAsync()
            ornamentController.getOrnamentsAsync()
        }
    }
}
