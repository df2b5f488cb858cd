/*
 * Sets the summary message view's text to each emitted string, passing null through.
 */
package com.selvoro.cartolafc.market.substitute.view

import androidx.lifecycle.Observer

class SubtitleObserver(val activity: SubstituteMarketActivity) : Observer<Any?> {
    override fun onChanged(subtitle: Any?) {
        activity.binding.summaryLayout.messageView.setText(subtitle as String?)
    }
}
