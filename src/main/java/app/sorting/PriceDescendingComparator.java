/*
 * Orders athletes by price, most expensive first, by swapping the arguments to compareValues, so
 * null prices sort last.
 */
package app.sorting;

import com.selvoro.cartolafc.athlete.Athlete;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriceDescendingComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Athlete) second).getPrice(), ((Athlete) first).getPrice());
    }
}
