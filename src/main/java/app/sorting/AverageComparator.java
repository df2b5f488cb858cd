/*
 * Orders athletes by average, highest first, by comparing the arguments swapped, so a null average
 * sorts after every number.
 */
package app.sorting;

import com.selvoro.cartolafc.athlete.Athlete;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AverageComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Athlete) second).getAverage(), ((Athlete) first).getAverage());
    }
}
