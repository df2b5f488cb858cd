/*
 * Shows the status screen's progress bar while the observed flag is true, and sets it to GONE,
 * taking no layout space, when false.
 */
package com.selvoro.cartolafc.market.filter.statusfilter

import android.view.View
import androidx.lifecycle.Observer

class BooleanVisibilityObserver(
    private val activity: StatusFilterActivity
) :
    Observer<Boolean> {

    override fun onChanged(state: Boolean) {
        activity.binding.run {
            progressBar.visibility = if (state) View.VISIBLE else View.GONE
        }
    }
}
