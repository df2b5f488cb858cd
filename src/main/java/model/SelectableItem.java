package model;

/**
 * Represents an item that can be enabled and is identified by a key.
 */
public interface SelectableItem {

    /**
     * Indicates whether this item is enabled.
     *
     * @return true if the item is enabled, false otherwise
     */
    boolean isEnabled();

    /**
     * Returns the key identifying this item.
     *
     * @return the key
     */
    String getKey();
}
