/*
 * Delivers league details and league team athlete data with an integer origin tag, optionally with
 * an integer position.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;

public class RecoveredTeamsLeague {
	
	private LeagueDetailsVO leagueDetailsVO;
	private LeagueTeamAthletesVO leagueTeamAthletesVO;
	private int origin;
	private int position;

	/**
	 * The only constructor that sets position, which it takes as the first argument.
	 */
	public RecoveredTeamsLeague(int position, LeagueDetailsVO leagueDetailsVO, LeagueTeamAthletesVO leagueTeamAthletesVO, int origin) {
		this.leagueDetailsVO = leagueDetailsVO;
		this.leagueTeamAthletesVO = leagueTeamAthletesVO;
		this.origin = origin;
		this.position = position;
	}

	/**
	 * Takes the athlete data before the league details, the reverse of the other constructor, and
	 * leaves position at 0, so getPosition cannot tell this case apart from a real position of 0.
	 */
	public RecoveredTeamsLeague(LeagueTeamAthletesVO leagueTeamAthletesVO, LeagueDetailsVO leagueDetailsVO, int origin) {
		this.leagueTeamAthletesVO = leagueTeamAthletesVO;
		this.leagueDetailsVO = leagueDetailsVO;
		this.origin = origin;
	}
	
	public LeagueDetailsVO getLeagueDetailsVO() {
		return leagueDetailsVO;
	}

	public LeagueTeamAthletesVO getLeagueTeamAthleteVO() {
		return leagueTeamAthletesVO;
	}

	public int getOrigin() {
		return origin;
	}

	public int getPosition() {
		return position;
	}

}
