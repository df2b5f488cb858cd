/*
 * Wraps a list of athlete comparisons for listeners. The list is set once and returned as given,
 * not copied.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthletesComparisonVO;

import java.util.List;

public class TeamsComparedEvent {

   private final List<AthletesComparisonVO> athletesComparisonList;

    public TeamsComparedEvent(final List<AthletesComparisonVO> athletesComparisonList) {
        this.athletesComparisonList = athletesComparisonList;
    }

    public List<AthletesComparisonVO> getAthletesComparisonList() {
        return athletesComparisonList;
    }
}
