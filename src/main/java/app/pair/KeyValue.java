/*
 * Immutable pair of a string key with a value of any type.
 */
package app.pair;

public final class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.value = value;
        this.key = key;
    }
}
