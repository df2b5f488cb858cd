/*
 * On tap, opens the price and club filter from the activity with the fixed arguments 13, true and
 * null.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;

public final class StarterMarketPositionClickListener implements View.OnClickListener {
    public final StarterMarketActivity activity;

    public StarterMarketPositionClickListener(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onClick(View view) {
        int initialValue = StarterMarketActivity.INITIAL_VALUE;
        StarterMarketActivity activity = this.activity;
        activity.navigator.getValue().openPriceAndClubFilter(activity, 13, true, null);
    }
}
