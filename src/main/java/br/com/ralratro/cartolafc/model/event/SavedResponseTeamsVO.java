/*
 * Wraps one list of teams; the no-argument constructor leaves it null, and with no setter the list
 * reference is fixed once built.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class SavedResponseTeamsVO {

    private List<TeamVO> teamVOList;

    public SavedResponseTeamsVO(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public SavedResponseTeamsVO() {
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }
}
