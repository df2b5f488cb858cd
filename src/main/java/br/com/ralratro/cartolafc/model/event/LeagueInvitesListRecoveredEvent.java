/*
 * Gathers in one read-only object the results for one load of league invites: the invite data, the
 * user's leagues, market status, optionally the user's team, a slug, an int origin code and an
 * IOException. Keeping the exception as a field lets the invite data and a failure travel together
 * in one event instead of aborting the whole delivery, so a receiver should check
 * getLeagueInvitationException alongside the data. Nothing changes after construction, as there
 * are no setters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import java.io.IOException;

public class LeagueInvitesListRecoveredEvent {
    private LeagueInviteVO leagueInviteVO;
    private MyLeaguesVO myLeaguesVO;
    private MarketStatusVO marketStatusVO;
    private MyTeamVO myTeamVO;
    private String slug;
    private int origin;
    /**
     * Set from the constructor argument; a null here means none was passed.
     */
    private IOException leagueInvitationException;

    public LeagueInvitesListRecoveredEvent(LeagueInviteVO leagueInviteVO, MyLeaguesVO myLeaguesVO, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO, String slug, int origin, IOException leagueInvitationException) {
        this.leagueInviteVO = leagueInviteVO;
        this.myLeaguesVO = myLeaguesVO;
        this.marketStatusVO = marketStatusVO;
        this.myTeamVO = myTeamVO;
        this.slug = slug;
        this.origin = origin;
        this.leagueInvitationException = leagueInvitationException;
    }

    /**
     * Same as the first constructor minus the team argument, so myTeamVO stays null and
     * getMyTeamVO returns null for events built this way.
     */
    public LeagueInvitesListRecoveredEvent(LeagueInviteVO leagueInviteVO, MyLeaguesVO myLeaguesVO, MarketStatusVO marketStatusVO, String slug, int origin, IOException leagueInvitationException) {
        this.leagueInviteVO = leagueInviteVO;
        this.myLeaguesVO = myLeaguesVO;
        this.marketStatusVO = marketStatusVO;
        this.slug = slug;
        this.origin = origin;
        this.leagueInvitationException = leagueInvitationException;
    }

    public LeagueInviteVO getLeagueInviteVO() {
        return leagueInviteVO;
    }

    public MyLeaguesVO getMyLeaguesVO() {
        return myLeaguesVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public String getSlug() {
        return slug;
    }

    public int getOrigin() {
        return origin;
    }

    public IOException getLeagueInvitationException() {
        return leagueInvitationException;
    }
}
