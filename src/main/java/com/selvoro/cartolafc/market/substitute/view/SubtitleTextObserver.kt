/*
 * Sets the second summary button's label to each emitted string, passing null through.
 */
package com.selvoro.cartolafc.market.substitute.view

import androidx.lifecycle.Observer

class SubtitleTextObserver(val activity: SubstituteMarketActivity) : Observer<Any?> {
    override fun onChanged(subtitleText: Any?) {
        activity.binding.summaryLayout.secondButton.setText(subtitleText as String?)
    }
}
