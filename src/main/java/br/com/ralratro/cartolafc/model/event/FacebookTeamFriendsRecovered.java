/*
 * Event object carrying the TeamVO list passed to its only constructor, returned unchanged by the
 * getter; no setter exists.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class FacebookTeamFriendsRecovered {
    private List<TeamVO> teamVOList;

    public FacebookTeamFriendsRecovered(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }
}
