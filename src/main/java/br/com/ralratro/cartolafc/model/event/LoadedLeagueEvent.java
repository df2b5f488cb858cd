/*
 * Holds one LeagueVO in a final field set by the constructor and returned as is.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueVO;

public class LoadedLeagueEvent {

    private final LeagueVO leagueVO;

    public LoadedLeagueEvent(LeagueVO leagueVO) {
        this.leagueVO = leagueVO;
    }

    public LeagueVO getLeagueVO() {
        return leagueVO;
    }
}
