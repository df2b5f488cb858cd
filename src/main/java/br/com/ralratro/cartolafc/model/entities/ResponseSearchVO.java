/*
 * Wraps the "times" array of a team search reply in a list of TeamVO.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ResponseSearchVO {


    @JsonProperty("times")
    private List<TeamVO> teamVOList;

    public ResponseSearchVO(List<TeamVO> teamVOList) {

        this.teamVOList = teamVOList;
    }

    /**
     * Needed by Jackson to build an instance; the list stays null until "times" is read.
     */
    public ResponseSearchVO() {
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }
}
