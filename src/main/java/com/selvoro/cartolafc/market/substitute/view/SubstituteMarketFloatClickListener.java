/*
 * Click handler that opens the price and club filter through the activity's navigator with the
 * stored float amount, then clears the activity's pendingAmountRequest flag.
 */
package com.selvoro.cartolafc.market.substitute.view;

import android.view.View;

public final class SubstituteMarketFloatClickListener implements View.OnClickListener {

	public final SubstituteMarketActivity activity;
	public final float amount;

	public SubstituteMarketFloatClickListener(SubstituteMarketActivity activity, float amount) {
		this.activity = activity;
		this.amount = amount;
	}

	@Override
	public final void onClick(View v) {
		activity.navigator.getValue().openPriceAndClubFilter(this.activity, 6667, false, this.amount);
		// Runs only after the navigator call returns, so a throwing call leaves the flag
		// unchanged.
		activity.pendingAmountRequest = false;
	}
}
