/*
 * Retry button handler: each tap asks the activity's status filter controller to fetch the status
 * items again, with no check of the current state.
 */
package com.selvoro.cartolafc.market.filter.statusfilter;

import android.view.View;

import com.selvoro.cartolafc.market.filter.statusfilter.controller.StatusFilterController;

public final class StatusFilterRetryClickListener implements View.OnClickListener {

    public final StatusFilterActivity activity;

    public StatusFilterRetryClickListener(StatusFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatusFilterController controller = activity.controller.getValue();
        controller.fetchItems();
    }
}
