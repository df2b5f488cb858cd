/*
 * Carries one result of fetching league invites: the invite data, the user's leagues, an int
 * origin and an IOException, plus, depending on the constructor, either a query string or two
 * extra lists of head-to-head invites and leagues to reactivate. Each constructor sets only its
 * own subset, so the fields it skips stay null and their getters return null. A receiver should
 * therefore check which fields are set, and check the exception, before using the data. There are
 * no setters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;

import java.io.IOException;
import java.util.List;

public class LeagueInvitesRecovered {
    private LeagueInviteVO leagueInviteVO;
    private MyLeaguesVO myLeaguesVO;
    private int origin;
    /**
     * Holds whatever exception the creator passed along with the data; null if none was given.
     */
    private IOException leagueInvitationException;
    private String query;
    private List<HeadToHeadInviteVO> headToHeadInviteVOList;
    private List<LeagueVO> leagueVOListReactivate;

    /**
     * Note the order (invite, query, leagues, origin, exception); this is the only constructor
     * that sets query, and it leaves both extra lists null.
     */
    public LeagueInvitesRecovered(LeagueInviteVO leagueInviteVO, String query, MyLeaguesVO myLeaguesVO, int origin, IOException leagueInvitationException) {
        this.query = query;
        this.leagueInviteVO = leagueInviteVO;
        this.myLeaguesVO = myLeaguesVO;
        this.origin = origin;
        this.leagueInvitationException = leagueInvitationException;
    }

    /**
     * Minimal form: query and both extra lists stay null.
     */
    public LeagueInvitesRecovered(LeagueInviteVO leagueInviteVO, MyLeaguesVO myLeaguesVO, int origin, IOException leagueInvitationException) {
        this.leagueInviteVO = leagueInviteVO;
        this.myLeaguesVO = myLeaguesVO;
        this.origin = origin;
        this.leagueInvitationException = leagueInvitationException;
    }

    /**
     * Sets both extra lists but not query, which stays null.
     */
    public LeagueInvitesRecovered(LeagueInviteVO leagueInviteVO, List<HeadToHeadInviteVO> headToHeadInviteVOList, List<LeagueVO> leagueVOListReactivate, MyLeaguesVO myLeaguesVO, int origin, IOException leagueInvitationException) {
        this.leagueInviteVO = leagueInviteVO;
        this.headToHeadInviteVOList = headToHeadInviteVOList;
        this.leagueVOListReactivate = leagueVOListReactivate;
        this.myLeaguesVO = myLeaguesVO;
        this.origin = origin;
        this.leagueInvitationException = leagueInvitationException;
    }

    public List<LeagueVO> getLeagueVOListReactivate() {
        return leagueVOListReactivate;
    }

    public List<HeadToHeadInviteVO> getHeadToHeadInviteVOList() {
        return headToHeadInviteVOList;
    }

    public int getOrigin() {
        return origin;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Returns the same leagueInviteVO the constructor stored; no separate cache field exists.
     */
    public LeagueInviteVO getCachedInvite() {
        return leagueInviteVO;
    }

    public MyLeaguesVO getMyLeaguesVO() {
        return myLeaguesVO;
    }

    public IOException getLeagueInvitationException() {
        return leagueInvitationException;
    }
}
