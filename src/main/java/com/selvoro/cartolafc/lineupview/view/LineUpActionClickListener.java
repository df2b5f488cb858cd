/*
 * Sends a click to one of three handlers chosen by variant. Variant 0 logs a master-cat assistant
 * analytics event and opens the lineup assistant for the fragment's activity. Variant 1 fades a
 * tooltip out over 600 ms and then runs a hide action. Other variants send a back press to the
 * family management fragment's activity. Each handler does nothing when its activity is missing or
 * the tooltip is already dismissed.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.analytics.Event2;
import tooltipaction.TipHideAction;
import app.lineup.tracking.LineupTrackerViewModel;

import com.selvoro.cartolafc.tooltip.ElravexToolTip;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement.FamilyManagementFragment;

/**
 * The target's type depends on variant: 0 expects LineUpFragment, 1 expects ElravexToolTip, and
 * any other value expects FamilyManagementFragment. A mismatched target throws ClassCastException
 * only when clicked.
 */
public final class LineUpActionClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs
    public final int variant;
    public final Object target;

    public LineUpActionClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                LineUpFragment fragment = (LineUpFragment) obj;
                FragmentActivity activity = fragment.getActivity();
                // The event here is tracked only when the fragment has an activity, so clicks on a
                // detached fragment leave no analytics trace.
                if (activity != null) {
                    LineupTrackerViewModel tracker = fragment.getAnalyticsController();
                    Event2.Builder builder = new Event2.Builder();
                    builder.category = Category.LINEUP_AND_MARKET.getValue();
                    builder.action = Action.MASTER_CAT.getValue();
                    builder.label = Label.MASTER_CAT_ASSISTANT.getValue();
                    Event2 event = builder.build();
                    tracker.tracker.trackAction(event);
                    // Tracking happens before the assistant opens, so the event is recorded even
                    // if opening fails later.
                    fragment.getLineUpActions().openLineUpAssistant(activity);
                    return;
                }
                return;
            case 1:
                ElravexToolTip elravexToolTip = (ElravexToolTip) obj;
                // Clicks on a tooltip already marked dismissed are ignored.
                if (!elravexToolTip.dismissed) {
                    // Alpha animates from its current value to 0 over 600 ms. withEndAction runs
                    // TipHideAction with variant 1 only after the fade finishes, so the tooltip
                    // stays in the layout, fading, until then.
                    elravexToolTip.animate().alpha(0.0f).setDuration(600L).withEndAction(new TipHideAction(elravexToolTip, 1)).start();
                    return;
                }
                return;
            default:
                FamilyManagementFragment familyManagementFragment = (FamilyManagementFragment) obj;
                ComponentActivity activity2 = familyManagementFragment.getActivity();
                if (activity2 != null) {
                    // The activity handles this as if the system back button had been pressed.
                    activity2.onBackPressed();
                    return;
                }
                return;
        }
    }
}
