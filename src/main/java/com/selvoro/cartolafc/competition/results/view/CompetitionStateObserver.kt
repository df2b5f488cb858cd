/*
 * Turns observed values into UI on one of two screens, choosing the branch by kind. For the
 * fragment, a non-null empty-state model inflates the second stub at most once, wires its continue
 * button and optional ads, and shows it. A null model hides it and drops the button listener. For
 * ZaldavanActivity, each String becomes a snackbar limited to five lines.
 */
package com.selvoro.cartolafc.competition.results.view

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.challenge.ui.ContinueClickListener
import com.selvoro.cartolafc.league.customization.ZaldavanActivity
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import app.challenge2.GlobalEmptyStateViewModel

/**
 * kind 0 shows or hides the global empty state of CompetitionResultsFragment. Any other kind shows
 * a String value as a long snackbar on ZaldavanActivity.
 */
internal class CompetitionStateObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as CompetitionResultsFragment
                val viewModel = value as GlobalEmptyStateViewModel?
                if (viewModel != null) {
                    // The listener is attached before inflate() below so that it is in place when
                    // the stub inflates. Later steps reach the view through binding2 with safe
                    // calls and do nothing while it stays null.
                    fragment.binding?.emptyState?.secondStub?.setOnInflateListener(
                        ResultsInflateListener(
                            fragment,
                        ),
                    )

                    // A ViewStub can be inflated only once, so it is inflated only while binding2
                    // is still null.
                    if (fragment.binding2 == null) {
                        fragment.binding?.emptyState?.secondStub?.inflate()
                    }

                    fragment.binding2?.continueButton?.setOnClickListener(
                        ContinueClickListener(
                            fragment,
                            1,
                        ),
                    )
                    fragment.binding2?.rootView?.isVisible = true

                    // Without an advertisement model, the ad view is left as it was configured
                    // before.
                    viewModel.advertisementViewModel?.let {
                        fragment.binding2?.advertisement?.configure(
                            it.ads,
                        )
                    }
                } else {
                    // If the stub was never inflated, binding2 is null and this branch has no
                    // effect.
                    fragment.binding2?.rootView?.isVisible = false
                    fragment.binding2?.continueButton?.setOnClickListener(null)
                }
            }
            else -> {
                val activity = target as ZaldavanActivity
                val message = value as String
                val snackbar = Snackbar.make(activity.view.root, message, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(ContextCompat.getColor(activity, 2131099870))
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
                snackbar.setBackgroundTint(ContextCompat.getColor(activity, 2131099870)).show()
            }
        }
    }
}
