package com.selvoro.cartolafc.market.substitute.view;

import android.view.View;

public final class SubstituteMarketRequestSecondClickListener implements View.OnClickListener {

	public final SubstituteMarketActivity activity;

	public SubstituteMarketRequestSecondClickListener(SubstituteMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SubstituteMarketActivity activity = this.activity;

		// Always passes 7777; the sibling listeners pass 6666 and 6667 to the same navigator.
		activity.navigator.getValue().openStatusFilter(activity, 7777);
	}
}
