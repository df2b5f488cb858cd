/*
 * Lists a lineup's athlete ids and its captain id, parsed from the atletas and capitao keys;
 * unknown keys are skipped.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueAthletesVO {

    @JsonProperty("atletas")
    private List<Integer> athleteListId;

    /**
     * Boxed, so a missing captain leaves null instead of 0.
     */
    @JsonProperty("capitao")
    private Integer captainId;

    public List<Integer> getAthleteListId() {
        return athleteListId;
    }

    public Integer getCaptainId() {
        return captainId;
    }

    public void setAthleteListId(List<Integer> athleteListId) {
        this.athleteListId = athleteListId;
    }

    public void setCaptainId(Integer captainId) {
        this.captainId = captainId;
    }
}
