/*
 * Shows the rootView of the activity's includedText while the observed loading flag is true, and
 * sets it GONE otherwise.
 */
package com.selvoro.cartolafc.scoredathleteview

import android.view.View
import androidx.lifecycle.Observer

class ProgressVisibilityObserver(private val activity: ScoredAthletesActivity) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) = with(activity) {
        binding.includedText.rootView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
