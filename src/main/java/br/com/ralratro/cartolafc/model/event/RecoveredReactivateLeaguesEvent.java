/*
 * Delivers a list of leagues together with an integer origin tag. The list reference is final, and
 * origin has no setter, so neither changes after construction.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import java.util.List;

public class RecoveredReactivateLeaguesEvent {

	private final List<LeagueVO> leagueVOListReactivate;
    private int origin;

    public RecoveredReactivateLeaguesEvent(List<LeagueVO> leagueVOListReactivate, int origin) {
		this.leagueVOListReactivate = leagueVOListReactivate;
        this.origin = origin;
    }

    public List<LeagueVO> getLeagueVOListReactivate() {
		return leagueVOListReactivate;
	}

    public int getOrigin() {
        return origin;
    }

}
