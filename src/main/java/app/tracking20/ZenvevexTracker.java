/*
 * Sends one analytics event when the home option in the selector is chosen, building it from fixed
 * category, action and label values and passing it to the injected Tracker.
 */
package app.tracking20;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class ZenvevexTracker {
   @NotNull
   public final Tracker tracker;

   public ZenvevexTracker(@NotNull Tracker tracker) {
      this.tracker = tracker;
   }

   public final void trackHomeSelected() {
      Event2.Builder builder = new Event2.Builder();
      builder.category = Category.ZENVEVEX.getValue();
      builder.action = Action.ZENVEVEX_SELECTOR_HOME.getValue();
      builder.label = Label.SUPER_CARDS_SELECTOR_GET_TO_KNOW.getValue();
      // Each call builds a new Event2, so every selection is reported separately.
      this.tracker.trackAction(builder.build());
   }
}
