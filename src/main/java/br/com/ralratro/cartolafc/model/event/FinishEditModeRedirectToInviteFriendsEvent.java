/*
 * Event object carrying a TeamVO list that must be given at construction, since no no-argument
 * constructor exists, and can later be replaced through the setter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class FinishEditModeRedirectToInviteFriendsEvent {
    private List<TeamVO> teamVOList;

    public FinishEditModeRedirectToInviteFriendsEvent(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }
}
