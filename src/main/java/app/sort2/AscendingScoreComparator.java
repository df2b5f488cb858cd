/*
 * Orders athletes by score from low to high with Kotlin's compareValues, so a null score sorts
 * before any number; each argument is cast to Athlete.
 */
package app.sort2;

import com.selvoro.cartolafc.athlete.Athlete;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AscendingScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        return ComparisonsKt.compareValues(((Athlete) t).getScore(),
                ((Athlete) t1).getScore());
    }
}
