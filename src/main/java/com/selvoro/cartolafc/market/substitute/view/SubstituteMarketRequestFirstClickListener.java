package com.selvoro.cartolafc.market.substitute.view;

import android.view.View;

public final class SubstituteMarketRequestFirstClickListener implements View.OnClickListener {

	public final SubstituteMarketActivity activity;

	public SubstituteMarketRequestFirstClickListener(SubstituteMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SubstituteMarketActivity activity = this.activity;

		// Always passes 6666; the sibling listeners pass 7777 and 6667 to the same navigator.
		activity.navigator.getValue().openSort(activity, 6666);
	}
}
