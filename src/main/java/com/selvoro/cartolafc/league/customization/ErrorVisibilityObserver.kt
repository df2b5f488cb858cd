/*
 * Shows or hides a ZaldavanActivity's error view from an observed Boolean, attaching a retry
 * listener whenever it is shown.
 */
package com.selvoro.cartolafc.league.customization

import android.view.View
import androidx.lifecycle.Observer

class ErrorVisibilityObserver(val activity: ZaldavanActivity) : Observer<Any?> {

    override fun onChanged(arg: Any?) {
        // A null or non-Boolean value throws ClassCastException.
        val showError = arg as Boolean

        if (showError) {
            activity.view.errorView.visibility = View.VISIBLE
            activity.view.errorView.setRetryListener(ErrorRetryListener(activity))
        } else {
            activity.view.errorView.visibility = View.GONE
        }
    }
}
