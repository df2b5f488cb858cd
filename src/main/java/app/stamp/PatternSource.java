/*
 * Supplies custom patterns, either as the whole list or as one entry looked up by integer id.
 */
package app.stamp;

import pattern.CustomPattern;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PatternSource {

    @NotNull
    List<CustomPattern> getPatterns();

    @NotNull
    CustomPattern getPattern(int id);
}
