package app.zaldavan.tracking;

import app.tracking16.CustomizationTracker;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies zaldavan-specific category and labels to CustomizationTracker: the modal label for the
 * default color, the screen label for the current color.
 */
public final class ZaldavanTrackingEvents extends CustomizationTracker {
    @Override // app.tracking16.CustomizationTracker
    @NotNull
    public final Label defaultColorLabel() {
        return Label.ZALDAVAN_ON_MODAL;
    }

    @Override // app.tracking16.CustomizationTracker
    @NotNull
    public final Category category() {
        return Category.CUSTOMIZE_ZALDAVAN;
    }

    @Override // app.tracking16.CustomizationTracker
    @NotNull
    public final Label currentColorLabel() {
        return Label.ZALDAVAN_ON_SCREEN;
    }

    public ZaldavanTrackingEvents(Tracker tracker) {
        super(tracker);
    }
}
