/*
 * Shows or hides the activity's error view as the observed flag changes.
 */
package com.selvoro.cartolafc.customization.shirt

import android.view.View
import androidx.lifecycle.Observer

class ErrorVisibilityObserver(
    private val activity: ShirtActivity
) : Observer<Boolean> {

    override fun onChanged(visibility: Boolean) {
        if (visibility) {
            activity.view.errorView.visibility = View.VISIBLE
            // A new ErrorRetryListener is attached every time the flag turns true, while false
            // only hides the view.
            activity.view.errorView.setRetryClickListener(ErrorRetryListener(activity))
        } else {
            activity.view.errorView.visibility = View.GONE
        }
    }

}
