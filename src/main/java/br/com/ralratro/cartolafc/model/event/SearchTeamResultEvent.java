/*
 * Holds a list of teams found by a search. The list can be given at construction or set later, and
 * it is the only state the class keeps.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

/**
 * Evento que informa o sucesso em uma busca por times
 */
@Deprecated
public class SearchTeamResultEvent {

    private List<TeamVO> teamVOList;

    @Deprecated
    public SearchTeamResultEvent(final List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    /**
     * Leaves the list null until setTeamVOList is called.
     */
    public SearchTeamResultEvent() {
    }

    @Deprecated
    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    @Deprecated
    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

}
