/*
 * Reports notification toggles to the tracker by building one event with the notifications
 * category, the given action and an activate or deactivate label, then sending it.
 */
package app.tracking.notifications;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class NotificationTracker {
   @NotNull
   public final Tracker tracker;

   public NotificationTracker(@NotNull Tracker tracker) {
      this.tracker = tracker;
   }

   public final void trackToggle(@NotNull Action action, boolean enabled) {
      Event2.Builder builder = new Event2.Builder();
      builder.category = Category.NOTIFICATIONS.getValue();
      builder.action = action.getValue();
      Label label;
      // The label follows the new state, e.g. enabled false sends DEACTIVATE.
      if (enabled) {
         label = Label.ACTIVATE;
      } else {
         label = Label.DEACTIVATE;
      }

      builder.label = label.getValue();
      Event2 event = builder.build();
      this.tracker.trackAction(event);
   }
}
