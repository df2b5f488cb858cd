/*
 * Carries a list of teams, fixed in the constructor and returned as the same reference.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class FriendsTeamsRecovered {
    private List<TeamVO> teamVOList;

    public FriendsTeamsRecovered(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }
}
