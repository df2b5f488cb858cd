/*
 * Click handler that retries loading by asking the activity's controller for the shirts again.
 */
package com.selvoro.cartolafc.customization.shirt

import android.view.View

internal class ErrorRetryListener(private val activity: ShirtActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.controller.getShirts()
    }
}
