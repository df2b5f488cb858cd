/*
 * Orders elements by ClubVO id through Kotlin's compareValues; every element is cast to ClubVO, so
 * passing any other type throws ClassCastException.
 */
package br.com.ralratro.cartolafc.match.repository.http;

import br.com.ralratro.cartolafc.model.entities.ClubVO;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ClubIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((ClubVO) first).getId(), ((ClubVO) second).getId());
    }
}
