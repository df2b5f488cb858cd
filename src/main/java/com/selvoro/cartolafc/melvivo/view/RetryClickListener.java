/*
 * Retries loading by asking the activity's controller to fetch the items again; nothing else on
 * screen is reset by the click.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final AthleteActivity activity;

    public RetryClickListener(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.controller.getValue().fetchItems();
    }
}
