/*
 * Event object holding a list of TeamVO, given at construction or later through the setter; the
 * list reference is stored as passed.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class EditModeDisabledEvent {
    private List<TeamVO> teamVOList;

    /**
     * Leaves teamVOList null until setTeamVOList is called.
     */
    public EditModeDisabledEvent() { }

    public EditModeDisabledEvent(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }
}
