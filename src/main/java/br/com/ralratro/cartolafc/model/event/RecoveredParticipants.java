/*
 * Pairs league details with an integer origin tag in an event object; the constructor sets both
 * values once, and getters expose them.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;

public class RecoveredParticipants {
	
	private LeagueDetailsVO leagueDetailsVO;
	private int origin;

	public RecoveredParticipants(LeagueDetailsVO leagueDetailsVO, int origin) {
		this.leagueDetailsVO = leagueDetailsVO;
		this.origin = origin;
	}

	public LeagueDetailsVO getLeagueDetailsVO() {
		return leagueDetailsVO;
	}

	public int getOrigin() {
		return origin;
	}

}
