/*
 * Specializes CustomizationTracker for crests by returning fixed category and label constants from
 * its overridden methods. The same Tracker is passed to the superclass and also kept in tracker4.
 */
package app.tracking21;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import app.tracking16.CustomizationTracker;

import org.jetbrains.annotations.NotNull;

public final class CrestTracker extends CustomizationTracker {
    @NotNull
    public final Tracker tracker4;

    public CrestTracker(@NotNull Tracker tracker) {
        super(tracker);
        this.tracker4 = tracker;
    }

    @Override
    @NotNull
    public final Label defaultColorLabel() {
        // The default colour label is the modal crest label, while currentColorLabel below returns
        // the on-screen one.
        return Label.CREST_ON_MODAL;
    }

    @Override
    @NotNull
    public final Category category() {
        return Category.CUSTOMIZE_CREST;
    }

    @Override
    @NotNull
    public final Label currentColorLabel() {
        return Label.CREST_ON_SCREEN;
    }
}
