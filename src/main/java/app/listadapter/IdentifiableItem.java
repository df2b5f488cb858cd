/*
 * A timestamped item that also carries a string id, which is compared when grouping entries.
 */
package app.listadapter;

public interface IdentifiableItem extends TimestampedItem {
    String getId();
}
