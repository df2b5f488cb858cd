/*
 * Read-only rule with identifying strings and an array of regex patterns.
 */
package model;

import java.util.regex.Pattern;

public interface PatternRule {
    String getId();
    String getName();
    String getAction();
    String getCategory();
    Pattern[] getPatterns();
}
