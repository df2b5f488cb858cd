/*
 * Orders Number values by their int value in ascending order.
 */
package app.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IntComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // intValue truncates, so 2.7 and 2.1 compare equal. A non-Number argument throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((Number) a).intValue(), ((Number) b).intValue());
    }
}
