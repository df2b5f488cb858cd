/*
 * Receiving side for notification state: a list of editorials and a count.
 */
package app.notifications.state;

import java.util.List;

import editorial.Editorial;

import org.jetbrains.annotations.NotNull;

public interface NotificationsSink {
   void setItems(@NotNull List<Editorial> items);

   void setCount(int count);
}
