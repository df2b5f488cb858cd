/*
 * Holds a key, a value and two flags, enabled and editable, as immutable public fields set once in
 * the constructor.
 */
package text.filter;

/**
 * Wrapper for the config.
 */
public final class TextFilterConfig {

    public final String key;
    public final String value;
    public final boolean enabled;
    public final boolean editable;

    public TextFilterConfig(String key, String value, boolean enabled, boolean editable) {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
        this.editable = editable;
    }
}
