/*
 * On tap, asks the activity's router to open its destination for a result under the fixed code
 * 1414, which the activity must match when the result returns.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;

public final class StarterMarketSearchClickListener implements View.OnClickListener {
    public final StarterMarketActivity activity;

    public StarterMarketSearchClickListener(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onClick(View view) {
        int initialValue = StarterMarketActivity.INITIAL_VALUE;
        StarterMarketActivity activity = this.activity;
        activity.getRouter().openForResult(activity, 1414);
    }
}
