/*
 * Wraps one athlete list, set at construction with no setter; the getter hands back that same list
 * reference.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

public class SortByStatusEvent {

    private List<AthleteVO> athleteList;

    public SortByStatusEvent(List<AthleteVO> athleteList) {
        this.athleteList = athleteList;
    }

    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }

}
