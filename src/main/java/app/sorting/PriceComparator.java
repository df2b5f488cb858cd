/*
 * Orders athletes by price, cheapest first, through compareValues, which places a null price
 * before any number.
 */
package app.sorting;

import com.selvoro.cartolafc.athlete.Athlete;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriceComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Athlete) first).getPrice(), ((Athlete) second).getPrice());
    }
}
