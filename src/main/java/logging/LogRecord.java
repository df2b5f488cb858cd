package logging;

import android.util.Log;

import java.util.regex.Matcher;

import patterns.PatternConstants;

/**
 * LogRecord - A named logger that writes to the Android log. Levels run from 1 (verbose) to 5
 * (error); each "{}" in a message takes the next argument.
 */
public final class LogRecord {
    public final String tag;
    public final String name;

    public LogRecord(String tag, String name) {
        this.tag = tag;
        this.name = name;
        synchronized (LogTags.tags) {
            LogTags.tags.add(tag);
        }
    }

    public void log(int level, String format, Object... args) {
        StringBuilder message = new StringBuilder();
        if (name != null) {
            message.append(name).append(": ");
        }
        Matcher matcher = PatternConstants.PATTERN.matcher(format);
        int start = 0;
        int next = 0;
        while (matcher.find()) {
            message.append(format, start, matcher.start());
            message.append(args != null && next < args.length ? String.valueOf(args[next++]) : "{}");
            start = matcher.end();
        }
        message.append(format.substring(start));
        Log.println(Math.min(Math.max(level + 1, Log.VERBOSE), Log.ERROR), tag, message.toString());
    }
}
