/*
 * Wraps a list of athletes for Jackson binding. The list starts empty rather than null, so callers
 * can loop over it before anything is set.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoredAthletesVO {

    private List<AthleteVO> athleteVOList = new ArrayList<>();

    public List<AthleteVO> getAthleteVOList() {
        return athleteVOList;
    }

    /**
     * Replaces the list reference itself, so passing null makes the getter return null.
     */
    public void setAthleteVOList(List<AthleteVO> athleteVOList) {
        this.athleteVOList = athleteVOList;
    }
}
