/*
 * Click handler that asks the activity's navigator to open the status filter, passing the activity
 * and the fixed value 12, distinct from the sort listener's 11.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;

public final class StarterMarketSecondClickListener implements android.view.View.OnClickListener {
    public final StarterMarketActivity activity;

    public StarterMarketSecondClickListener(StarterMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.navigator.getValue().openStatusFilter(activity, 12);
    }
}
