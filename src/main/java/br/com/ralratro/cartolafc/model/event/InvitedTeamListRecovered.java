/*
 * Holds a list of teams, given at construction and replaceable later through the setter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class InvitedTeamListRecovered {
    private List<TeamVO> teamVOList;

    public InvitedTeamListRecovered(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    /**
     * Swaps in a new list reference; a receiver holding the old reference keeps seeing the old
     * list.
     */
    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }
}
