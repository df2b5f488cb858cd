/*
 * Binds each header valuation to its text, spoken description and arrow; the view model supplies
 * ready text and resource ids, so nothing is formatted here.
 */
package br.com.ralratro.cartolafc.home

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import header.HeaderValuationViewModel

/**
 * Shows the team's valuation with its arrow and colour; no valuation hides both.
 */
internal class ValuationObserver(private val activity: HomeActivity) : Observer<HeaderValuationViewModel?> {
    override fun onChanged(value: HeaderValuationViewModel?) {
        // Set before the null check, so a null value hides both views and leaves their last
        // contents in place.
        activity.headerValuationValue.isVisible = value != null
        activity.headerArrowImageView.isVisible = value != null
        value ?: return
        activity.headerValuationValue.text = value.value
        activity.headerValuationValue.contentDescription = value.contentDescription
        activity.headerValuationValue.setTextColor(ContextCompat.getColor(activity, value.colorResId))
        activity.headerArrowImageView.setImageResource(value.iconResId)
    }
}
