/*
 * concat returns a StringBuilder holding l then r for further appending, so concat("a", "b")
 * yields a builder containing "ab".
 */
package app.util;

public final class StringUtil {

    public static StringBuilder concat(String l, String r) {
        return new StringBuilder().append(l).append(r);
    }
}
