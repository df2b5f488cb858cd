/*
 * Packages the result of loading the user's leagues as one event, along with any IOException met
 * while loading. Five constructors each fill a different subset of the fields. Four of them carry
 * the leagues object with one of: a query, finished head-to-head disputes, or head-to-head invites
 * with reactivatable leagues. The fifth carries a flat league list with competition invites and ad
 * info. Fields a constructor skips stay null, or 0 for origin, so receivers must check which data
 * is present.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO;
import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO;
import br.com.ralratro.cartolafc.model.entities.HeadToHeadVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;

import com.selvoro.domain.AdvertisementEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecoveredMyLeaguesEvent {

    private MyLeaguesVO myLeaguesVO;
    /**
     * Set by every constructor; it is carried as a value rather than thrown, so the receiver can
     * still use whatever data came with it.
     */
    private IOException myLeaguesInvalidCacheException;
    private int origin;
    private String query;
    /**
     * Declared as ArrayList rather than List, so the matching constructor and getter require and
     * expose that concrete type.
     */
    private ArrayList<HeadToHeadVO> finishedHeadToHeadDisputeList;
    private List<HeadToHeadInviteVO> headToHeadInviteVOList;
    private List<LeagueVO> leagueVOListReactivate;
    private List<LeagueVO> leagueVOList;
    private List<CompetitionInviteVO> competitionInvitesList;
    private AdvertisementEntity adInfo;

    /**
     * The only constructor that records a query string.
     */
    public RecoveredMyLeaguesEvent(MyLeaguesVO myLeaguesVO, String query, IOException myLeaguesInvalidCacheException, int origin) {
        this.myLeaguesVO = myLeaguesVO;
        this.myLeaguesInvalidCacheException = myLeaguesInvalidCacheException;
        this.query = query;
        this.origin = origin;
    }

    public RecoveredMyLeaguesEvent(MyLeaguesVO myLeaguesVO, IOException myLeaguesInvalidCacheException, int origin) {
        this.myLeaguesVO = myLeaguesVO;
        this.myLeaguesInvalidCacheException = myLeaguesInvalidCacheException;
        this.origin = origin;
    }

    /**
     * The only constructor without a MyLeaguesVO or origin, so getMyLeaguesVO returns null and
     * getOrigin returns 0 for these events.
     */
    public RecoveredMyLeaguesEvent(List<LeagueVO> leagueVOList, List<CompetitionInviteVO> competitionInvitesList, AdvertisementEntity adInfo, IOException myLeaguesInvalidCacheException) {
        this.leagueVOList = leagueVOList;
        this.competitionInvitesList = competitionInvitesList;
        this.adInfo = adInfo;
        this.myLeaguesInvalidCacheException = myLeaguesInvalidCacheException;
    }

    public RecoveredMyLeaguesEvent(MyLeaguesVO myLeaguesVO, ArrayList<HeadToHeadVO> finishedHeadToHeadDisputeList, IOException myLeaguesInvalidCacheException, int origin) {
        this.myLeaguesVO = myLeaguesVO;
        this.finishedHeadToHeadDisputeList = finishedHeadToHeadDisputeList;
        this.myLeaguesInvalidCacheException = myLeaguesInvalidCacheException;
        this.origin = origin;
    }

    /**
     * The only constructor that sets headToHeadInviteVOList and leagueVOListReactivate.
     */
    public RecoveredMyLeaguesEvent(MyLeaguesVO myLeaguesVO, List<HeadToHeadInviteVO> headToHeadInviteVOList, List<LeagueVO> leagueVOListReactivate, IOException myLeaguesInvalidCacheException, int origin) {
        this.myLeaguesVO = myLeaguesVO;
        this.headToHeadInviteVOList = headToHeadInviteVOList;
        this.leagueVOListReactivate = leagueVOListReactivate;
        this.myLeaguesInvalidCacheException = myLeaguesInvalidCacheException;
        this.origin = origin;
    }

    public AdvertisementEntity getAdInfo() {
        return adInfo;
    }

    public List<HeadToHeadInviteVO> getHeadToHeadInviteVOList() {
        return headToHeadInviteVOList;
    }

    public List<CompetitionInviteVO> getCompetitionInvitesList() {
        return competitionInvitesList;
    }

    /**
     * The only setter in the class, so the competition invite list is the one field that can be
     * replaced after construction.
     */
    public void setCompetitionInvitesList(List<CompetitionInviteVO> competitionInvitesList) {
        this.competitionInvitesList = competitionInvitesList;
    }

    public List<LeagueVO> getLeagueVOList() {
        return leagueVOList;
    }

    public List<LeagueVO> getLeagueVOListReactivate() {
        return leagueVOListReactivate;
    }

    public MyLeaguesVO getMyLeaguesVO() {
        return myLeaguesVO;
    }

    public IOException getMyLeaguesInvalidCacheException() {
        return myLeaguesInvalidCacheException;
    }

    public String getQuery() {
        return query;
    }

    public int getOrigin() {
        return origin;
    }

    public ArrayList<HeadToHeadVO> getFinishedHeadToHeadDisputeList() {
        return finishedHeadToHeadDisputeList;
    }
}
