/*
 * Watches a Boolean flag for the substitute market activity and passes that activity to
 * ActivityExtensions.finishWithOk once the flag arrives as true.
 */
package com.selvoro.cartolafc.market.substitute.view;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.extensions.ActivityExtensions;

public final class SubstituteMarketFlagObserver implements Observer<Boolean> {

	public final SubstituteMarketActivity activity;

	public SubstituteMarketFlagObserver(SubstituteMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Boolean finished) {
		// Auto-unboxing makes a null value throw NullPointerException, and false does nothing.
		if (finished) {
			ActivityExtensions.finishWithOk(this.activity);
		}
	}
}
