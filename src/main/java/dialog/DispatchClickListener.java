/*
 * Routes a view click to one of three actions picked by an integer kind: dismissing a
 * ConfirmationDialog, opening a landing page from a SortActivity after logging an analytics event,
 * or calling a function with the clicked view. The constructor only stores the target and kind,
 * and the cast to the target's type happens on each click.
 */
package dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.Event2;

import com.selvoro.cartolafc.market.sort.SortActivity;
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity;
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.jvm.functions.Function1;

/**
 * One listener class serves several targets. mKind picks the branch, and mTarget must have the
 * type that branch casts to, or onClick throws ClassCastException. Any kind other than 0, 1 or 2
 * does nothing.
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final Object mTarget;
    // Selects which click action runs for mTarget.
    public final int mKind;

    public DispatchClickListener(Object target, int kind) {
        this.mKind = kind;

        this.mTarget = target;
    }


    @Override
    public final void onClick(View view) {
        switch (mKind) {
            case 0: {
                ((ConfirmationDialog) mTarget).dismiss();
                return;
            }
            case 1: {
                openMinimumToValueLandingPage((SortActivity) mTarget);
                return;
            }
            case 2: {
                ((Function1) mTarget).invoke(view);
                return;
            }
        }
    }

    /**
     * Tracks the event before starting the activity, so the event is already recorded even if the
     * launch then fails.
     */
    private void openMinimumToValueLandingPage(SortActivity activity) {
        // The activity itself is the Context for both the intent and startActivity, so no new-task
        // flag is needed.
        Context context = activity;
        Tracker tracker = Tracker.Factory.INSTANCE.getTracker();
        // Category, action and label are filled from the values of tracking enums before build
        // creates the event that is sent.
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.TOUCHPOINT_PRO.getValue();
        builder.action = Action.SORT.getValue();
        builder.label = Label.MINIMUM_TO_VALUE.getValue();
        tracker.trackAction(builder.build());
        // The origin goes under the ORIGIN_ID_EXTRA key, and the receiving activity has to read
        // that exact key to get it.
        String originId = TouchPointOrigins.MINIMUM_TO_VALUE_ASSORTMENT.getOriginId();
        Intent intent = new Intent(context, LandingPageActivity.class);
        intent.putExtra("ORIGIN_ID_EXTRA", originId);
        context.startActivity(intent);
    }

}
