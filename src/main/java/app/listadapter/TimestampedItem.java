/*
 * An item exposing a Date, which the adapter compares to group neighbouring entries.
 */
package app.listadapter;

import java.util.Date;

public interface TimestampedItem {
    Date getTimestamp();
}
