package br.com.ralratro.cartolafc.home

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import market.lineup.LineupPriceSection

/**
 * Counts the header's line-up price up to the new value; no price hides its section.
 */
internal class LineupPriceObserver(private val activity: HomeActivity) : Observer<LineupPriceSection?> {
    override fun onChanged(value: LineupPriceSection?) {
        activity.headerLineupPriceSection.isVisible = value != null
        value ?: return
        activity.headerLineupPrice.animateToValue(value.price)
    }
}
