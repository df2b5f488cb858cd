package logging;

import java.util.HashSet;

/**
 * LogTags - The tags of every LogRecord created so far.
 */
public final class LogTags {
    public static final HashSet<String> tags = new HashSet<>();

    private LogTags() {
    }
}
