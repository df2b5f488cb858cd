/*
 * Carries either league details or a list of invitation requests, never both, since each
 * constructor sets one field and leaves the other null.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;

import java.util.List;

public class RecoveredPendingInvitesEvent {

	private LeagueDetailsVO leagueDetailsVO;
	private List<LeagueInvitationVO> requests;

	public RecoveredPendingInvitesEvent(LeagueDetailsVO leagueDetailsVO){
		this.leagueDetailsVO = leagueDetailsVO;
	}

	/**
	 * Both constructors take one argument of different types, so passing a bare null literal would
	 * not compile without a cast.
	 */
	public RecoveredPendingInvitesEvent(List<LeagueInvitationVO> requests){
		this.requests = requests;
	}

	public List<LeagueInvitationVO> getRequests() {
		return requests;
	}
	
	public LeagueDetailsVO getLeagueDetailsVO() {
		return leagueDetailsVO;
	}

}
