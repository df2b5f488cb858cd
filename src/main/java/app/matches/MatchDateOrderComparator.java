/*
 * Orders Match objects by their date strings with Kotlin compareValues, so a null date sorts
 * before any other.
 */
package app.matches;

import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MatchDateOrderComparator<T> implements Comparator{
    @Override
    public final int compare(Object a, Object b) {
        // Either argument that is not a Match throws ClassCastException; string comparison is
        // chronological only for zero-padded dates.
        return ComparisonsKt.compareValues(((Match) a).getDate(), ((Match) b).getDate());
    }
}
