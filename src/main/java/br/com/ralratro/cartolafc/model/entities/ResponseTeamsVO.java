/*
 * Wraps the "times" array of a teams reply in a list of TeamVO. Unlike the search reply, it
 * ignores other keys, and it also allows the list to be replaced.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseTeamsVO {


    @JsonProperty("times")
    private List<TeamVO> teamVOList;

    /**
     * Stores the caller's list itself, so later edits to that list show up here.
     */
    public ResponseTeamsVO(List<TeamVO> teamVOList) {

        this.teamVOList = teamVOList;
    }

    /**
     * Needed by Jackson; teamVOList stays null if the reply has no "times" key.
     */
    public ResponseTeamsVO() {
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }
}
