/*
 * A list item identified only by its timestamp. It groups a varargs array of event items, stored
 * by reference, with a mutable payload slot typed by a marker interface.
 */
package agentmessage;

import java.util.Date;

import event.EventItem;
import app.listadapter.TimestampedItem;

public final class TimestampedArrayEvent implements TimestampedItem {
    public final EventItem[] items;
    public EventPayloadMarker payload;
    public final Date timestamp;

    public TimestampedArrayEvent(Date date, EventItem... items) {
        this.timestamp = date;
        this.items = items;
    }

    @Override
    public final Date getTimestamp() {
        return this.timestamp;
    }

    public interface EventPayloadMarker {}
}
