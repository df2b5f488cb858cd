/*
 * A list item that attaches a scaled image result to an id and a timestamp. It starts enabled, and
 * the enabled flag is the only field that can change after construction.
 */
package agentmessage;

import java.util.Date;

import imaging.ScaledImageResult;
import app.listadapter.IdentifiableItem;

public final class ValueEvent implements IdentifiableItem {
    public boolean enabled;
    public final String id;
    public final ScaledImageResult value;
    public final Date timestamp;

    public ValueEvent(String id, ScaledImageResult scaledImageResult, Date date) {
        this.enabled = true;
        this.id = id;
        this.value = scaledImageResult;
        this.timestamp = date;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final Date getTimestamp() {
        return this.timestamp;
    }

}
