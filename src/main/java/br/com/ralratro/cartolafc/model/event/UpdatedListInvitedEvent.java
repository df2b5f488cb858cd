/*
 * Event carrying a list of teams together with the teams selected from it, as TeamVO lists.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class UpdatedListInvitedEvent {

    private List<TeamVO> teamVOList;
    private List<TeamVO> selectedTeamsVO;

    public UpdatedListInvitedEvent() {
    }

    public UpdatedListInvitedEvent(List<TeamVO> teamVOList, List<TeamVO> selectedTeamsVO) {
        this.teamVOList = teamVOList;
        this.selectedTeamsVO = selectedTeamsVO;
    }

    /**
     * Only the selection is set, so getTeamVOList returns null unless setTeamVOList is called
     * afterwards.
     */
    public UpdatedListInvitedEvent(List<TeamVO> selectedTeamVOs) {
        this.selectedTeamsVO = (selectedTeamVOs);
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    /**
     * No setter exists, so the selection can only be given through a constructor.
     */
    public List<TeamVO> getSelectedTeamsVO() {
        return selectedTeamsVO;
    }
}
