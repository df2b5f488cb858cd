package com.selvoro.cartolafc.competition.results.view

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.color.ColorOption
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption
import com.selvoro.cartolafc.league.customization.ZaldavanActivity
import com.selvoro.cartolafc.matches.matches.view.MatchesFragment
import app.home.feed.FeedAdapter
import kotlin.math.max
import kotlin.math.min

/**
 * Observer shared by several screens; [kind] selects how [target] handles the observed value.
 */
internal class CompetitionObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // kind 0 expects a CompetitionResultsFragment and a nullable list. kind 1 expects a
        // ZaldavanActivity and a non-null list. Any other kind expects a MatchesFragment and a
        // Boolean. A mismatched target or value throws ClassCastException.
        when (kind) {
            0 -> {
                val fragment = target as CompetitionResultsFragment
                // The refresh spinner stops even when the adapter is missing or is not a
                // FeedAdapter. A null value is passed on to submitList.
                val viewModels = value as List<Nothing>?
                fragment.binding?.refreshLayout?.isRefreshing = false
                val adapter = fragment.binding?.recyclerView?.adapter
                (adapter as? FeedAdapter)?.submitList(viewModels)
            }
            1 -> {
                val activity = target as ZaldavanActivity
                val list = value as List<ColorOption>
                // The sheet offers the same options as the list.
                activity.colorSelector.updateOptions(list.map { DefaultColorOption(it.name, it.hex, it.colorName) })
                activity.colorAdapter.submitList(list)
                // Span count examples: 0 items gives 1 column, 3 gives 3, 7 gives 4. The max keeps
                // GridLayoutManager from getting a span below one, which it rejects.
                activity.view.athletesList.layoutManager =
                    GridLayoutManager(activity, min(4, max(1, list.size)))
            }
            else -> MatchesFragment.onLoadingChanged(target as MatchesFragment, value as Boolean)
        }
    }
}
