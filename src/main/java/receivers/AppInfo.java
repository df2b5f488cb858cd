/*
 * Mutable holder of four public strings: source, tag, key and value.
 */
package receivers;

public final class AppInfo {
    public String source;
    public String tag;
    public String key;
    public String value;
}
