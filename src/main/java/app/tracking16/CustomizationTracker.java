/*
 * Sends customization analytics through the tracker, with subclasses supplying the category and
 * the two color labels. Each track method builds an Event2 from category, action and label strings
 * and passes it to trackAction.
 */
package app.tracking16;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public abstract class CustomizationTracker {
    @NotNull
    public final Tracker tracker;

    public abstract Category category();

    @NotNull
    public abstract Label currentColorLabel();

    @NotNull
    public abstract Label defaultColorLabel();

    public CustomizationTracker(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public final void trackDefaultColorSelection() {
        Event2.Builder builder = new Event2.Builder();
        // Color events always use the CUSTOMIZATION category, whatever category() returns; only
        // the label differs between the default and current variants.
        builder.category = Category.CUSTOMIZATION.getValue();
        builder.action = Action.COLOR_SELECTION.getValue();
        builder.label = defaultColorLabel().getValue();
        this.tracker.trackAction(builder.build());
    }

    public final void trackCurrentColorSelection() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.CUSTOMIZATION.getValue();
        builder.action = Action.COLOR_SELECTION.getValue();
        builder.label = currentColorLabel().getValue();
        this.tracker.trackAction(builder.build());
    }

    public final void trackOrnamentSelection(@NotNull String name) {
        // Unlike the labels, category() is not marked @NotNull; a null category drops the ornament
        // event silently instead of failing.
        Category category = category();
        if (category == null) {
            return;
        }
        Event2.Builder builder = new Event2.Builder();
        builder.category = category.getValue();
        builder.action = Action.SELECT_ORNAMENT.getValue();
        // The ornament name is sent as the label exactly as given.
        builder.label = name;
        this.tracker.trackAction(builder.build());
    }
}
