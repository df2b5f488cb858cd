package text.filter;

import androidx.annotation.NonNull;

import model.PatternRule;

/**
 * A named collection of filter rules.
 */
public final class FilterGroup {

    public final String id;
    public final PatternRule[] filters;

    /**
     * @param id A string identifier for the filter rules.
     */
    public FilterGroup(@NonNull String id, PatternRule... filters) {
        this.id = id;
        this.filters = filters;
    }
}
