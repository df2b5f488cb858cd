/*
 * Carries one list of teams, set at construction and returned as the same reference, not a copy.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class FacebookTeamListRecovered {
    private List<TeamVO> teamVOList;

    public FacebookTeamListRecovered(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }
}
