/*
 * Wraps a map from string keys to LeagueAthletesVO, ignoring unknown JSON keys. The constructor
 * starts with an empty HashMap, so the getter returns null only if null was passed to the setter.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueTeamAthletesVO {

    private Map<String, LeagueAthletesVO> leagueAthleteMap;

    public LeagueTeamAthletesVO() {
        this.leagueAthleteMap = new HashMap<>();
    }

    public Map<String, LeagueAthletesVO> getLeagueAthleteMap() {
        return leagueAthleteMap;
    }

    public void setLeagueAthleteMap(Map<String, LeagueAthletesVO> leagueAthleteMap) {
        this.leagueAthleteMap = leagueAthleteMap;
    }
}
