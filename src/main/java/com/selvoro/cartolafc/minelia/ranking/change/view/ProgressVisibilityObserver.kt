/*
 * Observes a Boolean from the presenter and shows the detail group while it is true, removing it
 * from layout (GONE) while false.
 */
package com.selvoro.cartolafc.minelia.ranking.change.view

import android.view.View
import androidx.lifecycle.Observer

class ProgressVisibilityObserver(private val activity: TalmeRoActivity) : Observer<Boolean> {
    override fun onChanged(submitting: Boolean) {
        activity.binding.detailGroup.visibility = if (submitting) View.VISIBLE else View.GONE
    }
}
