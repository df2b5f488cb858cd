/*
 * Bundles the results of loading a single league so they can be handed over as one event object.
 * Four constructors fill different subsets of the fields. The first two carry league details with
 * an order position, market status and origin, and the first also carries team, leagues and invite
 * data. The last two carry league details with a ranking list, league type, opt-in flag and
 * selected ranking, plus either a market status code or two IOExceptions. Any field a constructor
 * skips keeps its Java default (null, 0 or false), so a reader must know which constructor built
 * the instance before trusting a getter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO;

import java.io.IOException;
import java.util.List;

public class RecoveredLeagueByOrderEvent {

    private LeagueDetailsVO leagueDetailsVO;
    private int orderPosition;
    private MarketStatusVO marketStatusVO;
    /**
     * Integer tag passed in by the sender; only the first two constructors set it, so events built
     * by the ranking constructors report 0.
     */
    private int origin;
    private MyTeamVO myTeamVO;
    private MyLeaguesVO myLeaguesVO;
    private LeagueInviteVO leagueInviteVO;
    private List<RankingLeagueVO> rankingLeagueVOList;
    private int playerLeagueType;
    private boolean shouldShowOptIn;
    /**
     * Integer market status code, separate from marketStatusVO; only the third constructor sets
     * it, so getMarketStatus returns 0 for every other construction path.
     */
    private int marketStatus;
    /**
     * Public and without a getter, so readers access it directly and may reassign it after
     * construction; both ranking constructors set it.
     */
    public RankingLeagueVO selectedRanking;
    /**
     * Set only by the fourth constructor, as is the invitation exception below; a non-null value
     * travels with the data instead of being thrown, leaving the receiver to decide how to react.
     */
    private IOException myLeaguesInvalidCacheException;
    private IOException leagueInvitationInvalidCacheException;

    public RecoveredLeagueByOrderEvent(LeagueDetailsVO leagueDetailsVO, int orderPosition, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO, MyLeaguesVO myLeaguesVO, LeagueInviteVO leagueInviteVO, int origin) {
        this.leagueDetailsVO = leagueDetailsVO;
        this.orderPosition = orderPosition;
        this.marketStatusVO = marketStatusVO;
        this.myTeamVO = myTeamVO;
        this.myLeaguesVO = myLeaguesVO;
        this.leagueInviteVO = leagueInviteVO;
        this.origin = origin;
    }

    /**
     * Leaves myTeamVO, myLeaguesVO and leagueInviteVO null.
     */
    public RecoveredLeagueByOrderEvent(LeagueDetailsVO leagueDetailsVO, int orderPosition, MarketStatusVO marketStatusVO, int origin) {
        this.leagueDetailsVO = leagueDetailsVO;
        this.orderPosition = orderPosition;
        this.marketStatusVO = marketStatusVO;
        this.origin = origin;
    }

    public RecoveredLeagueByOrderEvent(LeagueDetailsVO leagueDetailsVO, List<RankingLeagueVO> rankingLeagueVOList, int playerLeagueType,
                                       boolean shouldShowOptIn, int marketStatus, RankingLeagueVO selectedRanking) {
        this.leagueDetailsVO = leagueDetailsVO;
        this.rankingLeagueVOList = rankingLeagueVOList;
        this.playerLeagueType = playerLeagueType;
        this.shouldShowOptIn = shouldShowOptIn;
        this.marketStatus = marketStatus;
        this.selectedRanking = selectedRanking;
    }

    /**
     * Unlike the third constructor, takes the two IOExceptions instead of a market status code, so
     * marketStatus stays 0 here.
     */
    public RecoveredLeagueByOrderEvent(LeagueDetailsVO leagueDetailsVO, List<RankingLeagueVO> rankingLeagueVOList, int playerLeagueType, boolean shouldShowOptIn,
                                       RankingLeagueVO selectedRanking, IOException myLeaguesInvalidCacheException, IOException leagueInvitationInvalidCacheException) {
        this.leagueDetailsVO = leagueDetailsVO;
        this.rankingLeagueVOList = rankingLeagueVOList;
        this.playerLeagueType = playerLeagueType;
        this.shouldShowOptIn = shouldShowOptIn;
        this.selectedRanking = selectedRanking;
        this.myLeaguesInvalidCacheException = myLeaguesInvalidCacheException;
        this.leagueInvitationInvalidCacheException = leagueInvitationInvalidCacheException;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public MyLeaguesVO getMyLeaguesVO() {
        return myLeaguesVO;
    }

    public LeagueInviteVO getLeagueInviteVO() {
        return leagueInviteVO;
    }

    public int getMarketStatus() {
        return marketStatus;
    }

    public LeagueDetailsVO getLeagueDetailsVO() {
        return leagueDetailsVO;
    }

    public int getOrigin() {
        return origin;
    }

    public int getPlayerLeagueType() {
        return playerLeagueType;
    }

    public List<RankingLeagueVO> getRankingLeagueVOList() {
        return rankingLeagueVOList;
    }

    public int getOrderPosition() {
        return orderPosition;
    }

    public boolean shouldShowOptIn() { return shouldShowOptIn; }

    public IOException getMyLeaguesInvalidCacheException() {
        return myLeaguesInvalidCacheException;
    }

    public IOException getLeagueInvitationInvalidCacheException() {
        return leagueInvitationInvalidCacheException;
    }
}
