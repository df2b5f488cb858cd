/*
 * Carries league details and an integer origin tag as one event object, optionally with the user's
 * leagues, an invitation, market status, a slug and the user's team. Each constructor fills a
 * larger subset of the fields, and any field not passed stays null.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class RecoveredLeagueEvent {
	
	private LeagueDetailsVO leagueDetailsVO;
	private int origin;
	private MarketStatusVO marketStatusVO;
	private MyLeaguesVO myLeaguesVO;
	private LeagueInviteVO leagueInviteVO;
	private String slug;
	private MyTeamVO myTeamVO;
	
	public RecoveredLeagueEvent(LeagueDetailsVO leagueDetailsVO, int origin){
		this.leagueDetailsVO = leagueDetailsVO;
		this.origin = origin;
	}
	
	/**
	 * Parameter order (leagues, invite, market status) differs from the field declaration order;
	 * because the types are distinct, the compiler rejects swapped arguments. Slug and team stay
	 * null.
	 */
	public RecoveredLeagueEvent(LeagueDetailsVO leagueDetailsVO, MyLeaguesVO myLeaguesVO,  LeagueInviteVO leagueInviteVO, MarketStatusVO marketStatusVO, int origin) {
		this.leagueDetailsVO = leagueDetailsVO;
		this.marketStatusVO = marketStatusVO;
		this.myLeaguesVO = myLeaguesVO;
		this.leagueInviteVO = leagueInviteVO;
		this.origin = origin;
	}
	
	/**
	 * The only constructor that sets slug and myTeamVO, so getSlug and getMyTeamVO return null for
	 * events built by the other two.
	 */
	public RecoveredLeagueEvent(LeagueDetailsVO leagueDetailsVO, String slug, MyLeaguesVO myLeaguesVO, LeagueInviteVO leagueInviteVO, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO, int origin) {
		this.leagueDetailsVO = leagueDetailsVO;
		this.slug = slug;
		this.myLeaguesVO = myLeaguesVO;
		this.leagueInviteVO = leagueInviteVO;
		this.marketStatusVO = marketStatusVO;
		this.myTeamVO = myTeamVO;
		this.origin = origin;
	}
	
	public LeagueDetailsVO getLeagueDetailsVO() {
		return leagueDetailsVO;
	}
	public int getOrigin() {
		return origin;
	}
	
	public String getSlug() {
		return slug;
	}
	
	public MyLeaguesVO getMyLeaguesVO() {
		return myLeaguesVO;
	}
	
	public LeagueInviteVO getLeagueInviteVO() {
		return leagueInviteVO;
	}

	public MarketStatusVO getMarketStatusVO() {
		return marketStatusVO;
	}
	
	public MyTeamVO getMyTeamVO() {
		return myTeamVO;
	}

}
