/*
 * Pairs a starting key with its current value and the rules that go with it. getKey returns the
 * current value, and isEnabled is true only when it differs from the original, so "a" to "b" is
 * enabled.
 */
package text.filter;

import model.PatternRule;
import model.SelectableItem;

/**
 * Wrapper for the filter rules that can be changed.
 */
public final class ChangeableFilter implements SelectableItem {

    public final String original;
    public final String current;
    public final PatternRule[] filters;

    public ChangeableFilter(String original, String current, PatternRule[] filters) {
        this.original = original;
        this.current = current;
        this.filters = filters;
    }

    @Override
    public final String getKey() {
        return this.current;
    }

    @Override
    public final boolean isEnabled() {
        // A null original throws NullPointerException here.
        return !this.original.equals(this.current);
    }
}
