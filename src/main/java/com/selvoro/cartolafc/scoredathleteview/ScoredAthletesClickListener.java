/*
 * Sends every click on the view it is attached to straight to the activity, which then applies its
 * current search text.
 */
package com.selvoro.cartolafc.scoredathleteview;

import android.view.View;

public final class ScoredAthletesClickListener implements View.OnClickListener {

    public final ScoredAthletesActivity activity;

    public ScoredAthletesClickListener(ScoredAthletesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.applySearchText();
    }

}
