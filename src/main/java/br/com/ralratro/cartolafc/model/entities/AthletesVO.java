/*
 * Mutable wrapper for a list of athletes, with unknown JSON keys ignored.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AthletesVO implements Serializable {

    private List<AthleteVO> athletes;

    /**
     * The accessors are named athletesList while the field is athletes, so the bean property name
     * differs from the field name.
     */
    public List<AthleteVO> getAthletesList() {
        return athletes;
    }

    public void setAthletesList(List<AthleteVO> athletes) {
        this.athletes = athletes;
    }


}
