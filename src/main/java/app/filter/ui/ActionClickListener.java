/*
 * Handles a click in one of two ways chosen by type: 0 flips the selected flag of a match's home
 * club in the filter adapter, notifies the adapter's listener and redraws the list; any other
 * value launches a touchpoint from a MineLia activity and records a tracking event. The fields are
 * fixed at construction, so each instance always runs the same branch.
 */
package app.filter.ui;

import android.view.View;

import app.analytics.Event2;
import app.items2.ClubViewModel;
import app.items2.ItemMatchViewModel;
import touchpoint.TouchPointLauncher;
import com.selvoro.cartolafc.minelia.MineLiaActivity;
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import minelia.MineLiaHeaderTouchPointViewModel;

/**
 * One click handler shared by two unrelated views. The type value picks the branch and fixes
 * what first and second must be; a mismatched object makes the cast throw.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ActionClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 has its own case; every other type, negative ones included, falls to default.
        switch (type) {
            case 0: {
                ItemMatchViewModel match = (ItemMatchViewModel) first;
                PriceAndClubFilterAdapter adapter = (PriceAndClubFilterAdapter) second;
                ClubViewModel club = match.getHome();
                // The flag is flipped in place on the adapter's data, so the listener and the
                // redraw both see the new value.
                club.setSelected(!club.getSelected());
                FilterSelectionListener listener = adapter.getInvites();
                // getInvites may return null; then only the redraw happens.
                if (listener != null) {
                    listener.onFilterToggled(club);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                MineLiaActivity activity = (MineLiaActivity) first;
                MineLiaHeaderTouchPointViewModel header = (MineLiaHeaderTouchPointViewModel) second;
                TouchPointOrigins origin = header.getOriginId();

                // The launcher comes from the activity's touchPointNavigator and receives the
                // activity plus the origin id taken from the header.
                TouchPointLauncher launcher = activity.touchPointNavigator.getValue();
                launcher.launch(activity, origin.getOriginId());

                // Tracking runs after the launch; the event has fixed category and action values
                // and a label read from the header.
                Tracker tracker = Tracker.Factory.INSTANCE.getTracker();
                Event2.Builder builder = new Event2.Builder();
                builder.category = Category.TOUCHPOINT_PRO.getValue();
                builder.action = Action.POST_ROUND.getValue();
                builder.label = header.getEventLabel().getValue();
                tracker.trackAction(builder.build());
                return;
            }
        }
    }

}
