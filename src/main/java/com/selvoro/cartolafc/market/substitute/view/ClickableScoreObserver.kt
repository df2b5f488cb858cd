/*
 * Each emitted score replaces the first summary button's click listener with a
 * SubstituteMarketFloatClickListener that carries the score as a Float.
 */
package com.selvoro.cartolafc.market.substitute.view

import androidx.lifecycle.Observer

class ClickableScoreObserver(
    val activity: SubstituteMarketActivity
) : Observer<Any?> {
    override fun onChanged(score: Any?) {
        activity.binding.summaryLayout.firstButton.setOnClickListener(
            SubstituteMarketFloatClickListener(
                activity, score as Float
            )
        )
    }
}
