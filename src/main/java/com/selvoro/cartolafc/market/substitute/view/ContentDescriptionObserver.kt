/*
 * Copies each emitted string, or null, into the accessibility content description of the second
 * summary button.
 */
package com.selvoro.cartolafc.market.substitute.view

import androidx.lifecycle.Observer

class ContentDescriptionObserver(val activity: SubstituteMarketActivity) : Observer<Any?> {
    override fun onChanged(contentDescription: Any?) {
        activity.binding.summaryLayout.secondButton.contentDescription = contentDescription as String?
    }
}
