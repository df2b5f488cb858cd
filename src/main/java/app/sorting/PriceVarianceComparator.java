/*
 * Orders athletes by price variance ascending, so the most negative variance comes first and a
 * null variance comes before every number.
 */
package app.sorting;

import com.selvoro.cartolafc.athlete.Athlete;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriceVarianceComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Athlete) first).getPriceVariance(), ((Athlete) second).getPriceVariance());
    }
}
