/*
 * Sets the first summary button's label to each emitted string, passing null through.
 */
package com.selvoro.cartolafc.market.substitute.view

import androidx.lifecycle.Observer

class TitleObserver(val activity: SubstituteMarketActivity) : Observer<Any?> {
    override fun onChanged(title: Any?) {
        activity.binding.summaryLayout.firstButton.setText(title as String?)
    }
}
