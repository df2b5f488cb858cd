/*
 * Event object carrying a TeamVO list given to its only constructor; setTeamVOList swaps in
 * another list, and the getter returns the reference currently stored.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

/**
 * Evento com os times da lista de convites recuperada
 */
public class RecoverListInvitationsSuccessEvent {

    private List<TeamVO> teamVOList;

    public RecoverListInvitationsSuccessEvent(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }
}
