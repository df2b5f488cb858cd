/*
 * Immutable wrapper for one String value, which may be null.
 */
package app.league.events2;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
