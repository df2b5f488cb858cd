/*
 * A list item holding an id, a name and a timestamp, all marked not null. The id and name can be
 * reassigned after construction while the timestamp cannot, and getId and getTimestamp return the
 * fields directly.
 */
package agentmessage;

import java.util.Date;

import app.listadapter.IdentifiableItem;

import org.jetbrains.annotations.NotNull;

public final class TimestampedEntry implements IdentifiableItem {
    @NotNull
    public String id;
    @NotNull
    public String name;
    @NotNull
    public final Date timestamp;

    public TimestampedEntry(@NotNull String id, @NotNull String name, @NotNull Date timestamp) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    @NotNull
    public final String getId() {
        return this.id;
    }

    @Override
    @NotNull
    public final Date getTimestamp() {
        return this.timestamp;
    }

}
