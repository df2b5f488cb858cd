/*
 * Click handler that forwards every click, whatever view was clicked, to the activity's refresh
 * method.
 */
package com.selvoro.cartolafc.market.substitute.view;

import android.view.View;

public final class SubstituteMarketRefreshClickListener implements View.OnClickListener {

	public final SubstituteMarketActivity activity;

	public SubstituteMarketRefreshClickListener(SubstituteMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.refresh();
	}
}
