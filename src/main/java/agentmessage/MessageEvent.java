/*
 * A list item that pairs a fixed id and timestamp with mutable text and a counter starting at
 * zero. getId and getTimestamp return the fixed fields directly.
 */
package agentmessage;

import java.util.Date;

import app.listadapter.IdentifiableItem;

public final class MessageEvent implements IdentifiableItem {
    public int count;
    public final String id;
    public CharSequence text;
    public final Date timestamp;

    public MessageEvent(String id, CharSequence charSequence, Date date) {
        this.count = 0;
        this.id = id;
        this.text = charSequence;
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
