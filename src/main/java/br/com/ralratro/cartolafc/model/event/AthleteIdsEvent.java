/*
 * Wraps a list of athlete ids as Integer values; the setter can swap in another list after
 * construction, and neither method rejects null.
 */
package br.com.ralratro.cartolafc.model.event;

import java.util.List;

public class AthleteIdsEvent {

    private List<Integer> athleteIdsList;

    public AthleteIdsEvent(List<Integer> athleteIds) {
        this.athleteIdsList = athleteIds;
    }

    public List<Integer> getAthleteIdsList() {
        return athleteIdsList;
    }

    public void setAthleteIdsList(List<Integer> athleteIdsList) {
        this.athleteIdsList = athleteIdsList;
    }
}
