/*
 * Reacts to a Boolean error flag on the crest screen. True shows the error view and sets
 * ErrorRetryAction on its retry button; false hides the view.
 */
package com.selvoro.cartolafc.customization.crest

import android.view.View
import androidx.lifecycle.Observer

class CrestErrorObserver(private val activity: CrestActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val value = data as Boolean
        if (value) {
            activity.binding.errorView.visibility = View.VISIBLE
            activity.binding.errorView.setRetryClickListener(ErrorRetryAction(activity))
        } else {
            activity.binding.errorView.visibility = View.GONE
        }
    }
}
