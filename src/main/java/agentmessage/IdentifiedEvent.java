/*
 * A list item that carries an id, a name, a timestamp and labeled attributes, and exposes the id
 * and timestamp to the list adapter through getId and getTimestamp. It starts enabled and has a
 * mutable payload slot typed by a marker interface.
 */
package agentmessage;

import java.util.Date;

import model.LabeledIndex;
import app.listadapter.IdentifiableItem;

public final class IdentifiedEvent implements IdentifiableItem {
    public final LabeledIndex[] attributes;
    public boolean enabled;
    public final String id;
    public final String name;
    public final Date timestamp;
    public EventDetailsMarker payload;

    public IdentifiedEvent(String id, String name, Date date, LabeledIndex... labels) {
        this.enabled = true;
        this.id = id;
        this.name = name;
        this.timestamp = date;
        // The varargs array is stored as passed, so a caller that passes an existing array shares
        // it with this object.
        this.attributes = labels;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final Date getTimestamp() {
        return this.timestamp;
    }

    public interface EventDetailsMarker {}
}
