package com.selvoro.cartolafc.competition.results.view

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.league.customization.ZaldavanActivity

/**
 * kind 0 shows or hides the results list from a Boolean. Any other kind passes an Int to the
 * zaldavan view. Wrong value types throw ClassCastException.
 */
class CompetitionVisibilityObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as CompetitionResultsFragment
                val isVisibleValue = value as Boolean
                fragment.binding?.recyclerView?.isVisible = isVisibleValue
            }
            else -> {
                val activity = target as ZaldavanActivity
                val intValue = value as Int
                activity.view.zaldavanView.update(intValue)
            }
        }
    }
}
