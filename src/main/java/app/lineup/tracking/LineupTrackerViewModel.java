/*
 * Sends lineup and market analytics events to a Tracker. Each track method fills an Event2 builder
 * with a category, action and label value and passes the built event to trackAction. Saving a
 * lineup also reports a label to the Airship tracker.
 */
package app.lineup.tracking;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.analytics.Event2;
import app.horizon.HorizonEventTracker;
import app.horizon.SessionManager;

import com.selvoro.cartolafc.notification.analitycs.UAirshipLabel;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import notification.airship.AirshipTracker;
import notification.airship.UAirshipTracker;

import org.jetbrains.annotations.NotNull;

public final class LineupTrackerViewModel extends ViewModel {

    @NotNull
    public final Tracker tracker;

    @NotNull
    public final SessionManager lineupRepository;

    @NotNull
    public final AirshipTracker airshipTracker;

    public static final class ContextHolder {
        public Context context;
    }

    /**
     * The label varies per call; a null label fails at getValue before anything is tracked.
     */
    public final void trackLineupSaved(Label label) {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.SAVE_LINEUP.getValue();
        builder.label = label.getValue();
        tracker.trackAction(builder.build());
        // The Airship label is sent after the main event, so if trackAction throws it is never
        // sent.
        airshipTracker.trackLabel(UAirshipLabel.LINEUP_SAVED);
    }

    /**
     * Records the minimum-to-value dialog finishing, with a fixed category, action and label.
     */
    public final void trackMinimumToValueDialogFinish() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.MODAL_MINIMUM_TO_VALUE.getValue();
        builder.label = Label.MINIMUM_TO_VALUE_DIALOG_FINISH.getValue();
        tracker.trackAction(builder.build());
    }

    /**
     * Unlike the other dialog events this one uses the TOUCHPOINT_PRO category and the
     * MINIMUM_TO_VALUE action.
     */
    public final void trackBecomeProClick(@NotNull String productName) {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.TOUCHPOINT_PRO.getValue();
        builder.action = Action.MINIMUM_TO_VALUE.getValue();
        // The label value serves as a format pattern with productName as its argument, so the
        // result depends on the placeholders in that pattern.
        builder.label = String.format(Label.MINIMUM_TO_VALUE_DIALOG_BECOME_PRO.getValue(), productName);
        tracker.trackAction(builder.build());
    }

    /**
     * Records a tap on partials inside the minimum-to-value modal.
     */
    public final void trackMinimumToValuePartialsClick() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.MODAL_MINIMUM_TO_VALUE.getValue();
        builder.label = Label.PARTIALS.getValue();
        tracker.trackAction(builder.build());
    }

    /**
     * Shares category and action with the other modal events; only the label marks the pro choice.
     */
    public final void trackMinimumToValueDialogPro() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.MODAL_MINIMUM_TO_VALUE.getValue();
        builder.label = Label.MINIMUM_TO_VALUE_DIALOG_PRO.getValue();
        tracker.trackAction(builder.build());
    }

    /**
     * Uses its own action, with the lineup list label.
     */
    public final void trackKnowMoreMinimumToValue() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.KNOW_MORE_MINIMUM_TO_VALUE.getValue();
        builder.label = Label.LINEUP_LIST.getValue();
        tracker.trackAction(builder.build());
    }

    /**
     * Accepts a HorizonEventTracker and stores it as a SessionManager; the Airship tracker is
     * always the shared UAirshipTracker instance, not a parameter.
     */
    public LineupTrackerViewModel(@NotNull Tracker tracker, @NotNull HorizonEventTracker lineupRepository) {
        this.tracker = tracker;
        this.lineupRepository = lineupRepository;
        this.airshipTracker = UAirshipTracker.instance;
    }
}
