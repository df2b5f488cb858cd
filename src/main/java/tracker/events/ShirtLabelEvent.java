/*
 * Customization tracker for the shirt. It supplies the shirt-on-screen label for the current color
 * and the shirt-on-modal label for the default color, and it returns null as its category. The
 * Tracker is handed straight to the base class.
 */
package tracker.events;

import app.tracking16.CustomizationTracker;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class ShirtLabelEvent extends CustomizationTracker {
    @Override
    public final Category category() {
        return null;
    }

    @Override
    @NotNull
    public final Label currentColorLabel() {
        return Label.SHIRT_ON_SCREEN;
    }

    @Override
    @NotNull
    public final Label defaultColorLabel() {
        return Label.SHIRT_ON_MODAL;
    }

    public ShirtLabelEvent(Tracker tracker) {
        super(tracker);
    }
}
