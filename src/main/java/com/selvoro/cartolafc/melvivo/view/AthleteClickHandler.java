/*
 * One click listener shared by three unrelated screens; the int type chooses what a click does and
 * how the stored listener object is cast. Type 0 opens the pro landing page from an athlete screen
 * and logs a touchpoint event, type 1 dismisses a confirm dialog, and type 2 sends a back press to
 * a fragment's activity. Any other type does nothing.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.analytics.Event2;
import app.ui3.ConfirmDialog;

import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity;
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember.FamilyAddMemberFragment;

public final class AthleteClickHandler implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener listener;

    public AthleteClickHandler(View.OnCreateContextMenuListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // A listener whose class doesn't match its type fails the cast with ClassCastException, so
        // the type and the listener must be chosen together.
        int i = this.type;
        View.OnCreateContextMenuListener listener = this.listener;
        // 0 expects AthleteActivity, 1 ConfirmDialog and 2 FamilyAddMemberFragment.
        switch (i) {
            case 0:
                AthleteActivity activity = (AthleteActivity) listener;


                String originId = TouchPointOrigins.ATHLETE_MASTER_CAT_AVERAGES.getOriginId();
                Intent intent = new Intent(activity, LandingPageActivity.class);
                // The origin id travels under the ORIGIN_ID_EXTRA key and tags this launch with
                // the master cat averages touchpoint.
                intent.putExtra("ORIGIN_ID_EXTRA", originId);
                activity.startActivity(intent);

                // Tracking runs after startActivity, so a failure in the tracker surfaces after
                // the landing page has already been requested.
                Tracker tracker = Tracker.Factory.INSTANCE.getTracker();
                Event2.Builder builder = new Event2.Builder();
                builder.category = Category.TOUCHPOINT_PRO.getValue();
                builder.action = Action.ATHLETE_DETAIL.getValue();
                builder.label = Label.AVERAGE_SCORE.getValue();
                tracker.trackAction(builder.build());
                return;

            case 1:
                ConfirmDialog confirmDialog = (ConfirmDialog) listener;


                int kindDefault = ConfirmDialog.KIND_DEFAULT;

                confirmDialog.dismiss();
                return;

            case 2:
                FamilyAddMemberFragment fragment = (FamilyAddMemberFragment) listener;
                // getActivity returns null once the fragment is detached, and in that case the
                // click does nothing.
                ComponentActivity componentActivity = fragment.getActivity();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                    return;
                }
                return;

            default:


                // The fragment's submit button has its own listener (ProductChangeDetailsFragment),
                // and no caller builds this handler with a type past 2.
                return;
        }
    }
}
