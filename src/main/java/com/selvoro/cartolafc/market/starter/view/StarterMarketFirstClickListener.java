/*
 * Click handler that asks the activity's navigator to open the sort screen, passing the activity
 * itself and the fixed value 11.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;

public final class StarterMarketFirstClickListener implements android.view.View.OnClickListener {
    public final StarterMarketActivity activity;

    public StarterMarketFirstClickListener(StarterMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.navigator.getValue().openSort(activity, 11);
    }
}
