/*
 * Orders athletes by score, lowest first, using compareValues, which puts a null score ahead of
 * any number.
 */
package app.sorting;

import com.selvoro.cartolafc.athlete.Athlete;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ScoreComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Athlete) first).getScore(), ((Athlete) second).getScore());
    }
}
