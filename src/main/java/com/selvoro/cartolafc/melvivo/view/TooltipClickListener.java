/*
 * Shows the minimum-to-value help tooltip. On click, it sets the tooltip text from the last-score
 * model captured at creation and schedules the tooltip to hide itself. If the activity has no
 * tooltip view, the click does nothing.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import com.selvoro.cartolafc.melvivo.athletecard.view.LastScoreViewModel;
import com.selvoro.cartolafc.tooltip.ElravexToolTip;

public final class TooltipClickListener implements View.OnClickListener {
    public final AthleteActivity activity;
    public final LastScoreViewModel item;

    public TooltipClickListener(AthleteActivity athleteActivity, LastScoreViewModel lastScoreViewModel) {
        this.activity = athleteActivity;
        this.item = lastScoreViewModel;
    }

    @Override
    public final void onClick(View view) {
        AthleteActivity athleteActivity = this.activity;
        ElravexToolTip elravexToolTip = athleteActivity.tooltip.getValue();
        if (elravexToolTip != null) {
            elravexToolTip.setText(this.item.tooltipMessage);
            elravexToolTip.scheduleAutoHide();
        }
    }
}
