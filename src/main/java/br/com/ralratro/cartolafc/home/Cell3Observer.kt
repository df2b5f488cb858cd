package br.com.ralratro.cartolafc.home

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import market.lineup.Cell3Section

/**
 * Fills the header's third cell (its label, the currency when asked, the value in its colour); no section
 * hides the cell.
 */
internal class Cell3Observer(private val activity: HomeActivity) : Observer<Cell3Section?> {
    override fun onChanged(value: Cell3Section?) {
        activity.headerCell3Section.isVisible = value != null
        value ?: return
        activity.headerCell3label.setText(value.labelResId)
        activity.headerCell3Currency.isVisible = value.showCurrency
        activity.headerCell3value.animateToValue(value.value)
        activity.headerCell3value.setTextColor(ContextCompat.getColor(activity, value.valueColorResId))
    }
}
