/*
 * Event object carrying a TeamVO list set at construction and replaceable through the setter; the
 * getter returns the same list reference that was stored.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class ListInvitedUpdatedEvent {
    private List<TeamVO> teamVOList;

    public ListInvitedUpdatedEvent(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }
}
