/*
 * Passes the second athlete's partial points first to Kotlin's compareValues, which reverses the
 * natural order.
 */
package br.com.ralratro.cartolafc.club.comparison.repository.service;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/* Orders athletes by partial points, highest first. */
public final class PartialPointsComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // compareValues ranks null as the smallest value, so athletes without partial points land
        // last.
        return ComparisonsKt.compareValues(((AthleteVO) t2).getPartialPoints(), ((AthleteVO) t).getPartialPoints());
    }
}
