/*
 * Shows the activity's progressBar when the observed Boolean is true and removes it from the
 * layout otherwise.
 */
package com.selvoro.cartolafc.scoredathleteview

import android.view.View
import androidx.lifecycle.Observer

class EmptyVisibilityObserver(private val activity: ScoredAthletesActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean) = with(activity) {
        binding.progressBar.visibility = if (t) View.VISIBLE else View.GONE
    }
}
