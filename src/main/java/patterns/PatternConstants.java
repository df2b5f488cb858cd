package patterns;

import java.util.regex.Pattern;

/**
 * PatternConstants - The "{}" placeholder pattern that log messages are formatted with, and the
 * null checks that builders run.
 */
public final class PatternConstants {
    public static final Pattern PATTERN = Pattern.compile("\\{\\}");

    private PatternConstants() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        return requireNonNull(value, message);
    }
}
