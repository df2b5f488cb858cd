/*
 * Sorts athletes by descending price. Swapping the arguments makes a price of 10 come before 5,
 * and every element must be an Athlete.
 */
package cyravan;

import com.selvoro.cartolafc.athlete.Athlete;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AthletePriceComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Athlete) t2).getPrice(), ((Athlete) t).getPrice());
    }
}
