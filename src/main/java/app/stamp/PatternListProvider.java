/*
 * Adapts a PatternSource to the ItemProvider interface: get returns the source's full pattern
 * list, so results follow whatever that source holds.
 */
package app.stamp;

import pattern.CustomPattern;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PatternListProvider implements ItemProvider {

    @NotNull
    public final PatternSource source;

    public PatternListProvider(@NotNull PatternSource source) {
        this.source = source;
    }

    @NotNull
    @Override
    public final List<CustomPattern> get() {
        return this.source.getPatterns();
    }
}
