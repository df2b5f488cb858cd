package com.selvoro.cartolafc.league.customization

import android.view.View
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel
import com.selvoro.cartolafc.matches.rounds.view.MatchesActivity

/**
 * kind 0 expects a ZaldavanActivity with SVGSelectorViewModel items; any other kind expects a
 * MatchesActivity with a list of RoundViewModel.
 */
class ItemsObserver<T>(
    val target: T,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(arg: Any?) {
        when (kind) {
            0 -> (target as ZaldavanActivity).run {
                val items = arg as SVGSelectorViewModel
                view.secondSelector.setItems(items)
                view.secondSelector.setClickListener(PatternSelectionListener(this))
            }

            else -> (target as MatchesActivity).run {
                val rounds = arg as List<RoundViewModel>

                with(binding.group) {
                    visibility = View.VISIBLE
                }

                with(roundsPagerAdapter) {
                    // Rounds are replaced, not appended, so every emission resets the adapter's
                    // list.
                    this.rounds.clear()
                    this.rounds.addAll(rounds)
                    // The local list shadows the adapter's property here, so this index is within
                    // the emitted rounds only; -1 if none is checked.
                    currentPosition = rounds.indexOfFirst(RoundViewModel::isChecked)
                    notifyDataSetChanged()
                }

                // Runs after notifyDataSetChanged so the adapter already holds the new rounds and
                // position.
                scrollToCurrentRound()
            }
        }
    }
}
