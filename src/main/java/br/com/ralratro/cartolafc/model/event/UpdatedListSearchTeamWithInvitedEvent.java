/*
 * Event pairing a team list with the teams selected from it, both as TeamVO lists.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class UpdatedListSearchTeamWithInvitedEvent {

    private List<TeamVO> teamVOList;
    private List<TeamVO> selectedVOs;

    public UpdatedListSearchTeamWithInvitedEvent() {
    }

    public UpdatedListSearchTeamWithInvitedEvent(List<TeamVO> teamVOList, List<TeamVO> selectedVOs) {
        this.teamVOList = teamVOList;
        this.selectedVOs = selectedVOs;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    /**
     * The selection has no setter and is fixed once the two-list constructor has run; the empty
     * constructor leaves it null.
     */
    public List<TeamVO> getSelectedVOs() {
        return selectedVOs;
    }
}
