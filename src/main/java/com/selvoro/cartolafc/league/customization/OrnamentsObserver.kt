package com.selvoro.cartolafc.league.customization

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel
import com.selvoro.cartolafc.matches.rounds.view.MatchesActivity

/**
 * kind 0 fills a ZaldavanActivity's first selector with ornaments; any other kind reads arg as a
 * Boolean error flag for a MatchesActivity.
 */
class OrnamentsObserver<T>(
    val target: T,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(arg: Any?) {
        when (kind) {
            0 -> (target as ZaldavanActivity).run {
                val items = arg as SVGSelectorViewModel
                view.firstSelector.setItems(items)
                view.firstSelector.setClickListener(OrnamentSelectionListener(this))
            }

            else -> {
                val isError = arg as Boolean
                MatchesActivity.setErrorVisible(target as MatchesActivity, isError)
            }
        }
    }
}
