/*
 * Records a click on the market widget by building an analytics event from the widget category,
 * the market-widget action and the click label, then passing it to the tracker.
 */
package tracker.widget;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class WidgetTrackingEvents {

    @NotNull
    public final Tracker tracker;

    public WidgetTrackingEvents(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public final void trackMarketWidgetClick() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.WIDGET.getValue();
        builder.action = Action.WIDGET_MARKET.getValue();
        builder.label = Label.WIDGET_CLICK.getValue();
        // A new event is built on every call.
        Event2 build = builder.build();
        this.tracker.trackAction(build);
    }
}
