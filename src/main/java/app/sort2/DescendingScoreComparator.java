/*
 * Orders athletes by score from high to low by swapping the arguments to compareValues, which puts
 * athletes with a null score last.
 */
package app.sort2;

import com.selvoro.cartolafc.athlete.Athlete;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        return ComparisonsKt.compareValues(((Athlete) t1).getScore(),
                ((Athlete) t).getScore());
    }
}
