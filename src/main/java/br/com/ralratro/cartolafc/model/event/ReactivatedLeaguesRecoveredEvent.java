/*
 * Holds a list of LeagueVO and returns that same reference from its getter, without copying it.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import java.util.List;

public class ReactivatedLeaguesRecoveredEvent {

    private List<LeagueVO> leagueList;

    public ReactivatedLeaguesRecoveredEvent(List<LeagueVO> leagueList) {
        this.leagueList = leagueList;
    }

    public List<LeagueVO> getLeagueList() {
        return leagueList;
    }
}
