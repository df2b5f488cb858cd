/*
 * Declares the league requests: reading leagues, invites and participants, joining, leaving,
 * creating, editing, reactivating and ranking. Every one of its methods returns void, so callers
 * learn the outcome elsewhere, not from the call. Most take an int origin. Overloads of one name
 * differ mainly by which extra view objects (MyLeaguesVO, MarketStatusVO, MyTeamVO, invite lists)
 * the caller hands in.
 */
package br.com.ralratro.cartolafc.repository.http;

import androidx.annotation.Nullable;

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public interface LeagueRepositoryHttp {

    void recoverMyLeagues(int origin);

    void recoverMyLeagues(String slug, int origin);

    void recoverMyLeagues(List<HeadToHeadInviteVO> headToHeadInvites, List<LeagueVO> leaguesToRemove, int origin);

    void recoverMyLeaguesList(String slug, MarketStatusVO marketStatus, int origin);

    /**
     * Adds the caller's MyTeamVO to the three-argument form's arguments.
     */
    void recoverMyLeaguesList(String slug, MarketStatusVO marketStatus, MyTeamVO myTeamVO, int origin);

    void recoverPendingInvites(String slug, int origin);

    void recoverInvites(MyLeaguesVO myLeagues, int origin);

    void recoverInvites(MyLeaguesVO myLeagues, String slug, int origin);

    void recoverInvites(MyLeaguesVO myLeagues, List<HeadToHeadInviteVO> headToHeadInvites, List<LeagueVO> headToHeadCompetitions, int origin);

    void recoverInvitesList(String slug, MyLeaguesVO myLeagues, MarketStatusVO marketStatusVO, int origin);

    void recoverInvitesList(String slug, MyLeaguesVO myLeagues, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO, int origin);

    void participate(String slug, int origin);

    /**
     * Like requestInvite, this has an overload that also takes a syncToken string between slug and
     * origin.
     */
    void participate(String slug, String syncToken, int origin);

    void requestInvite(String slug, int origin);

    void requestInvite(String slug, String syncToken, int origin);

    void leaveLeague(String slug, int origin);

    void excludeLeague(String slug, int origin);

    void searchLeague(MyLeaguesVO myLeagues, LeagueInviteVO leaguesInvites, String slug, int origin);

    void recoverRounds(int origin);

    void recoverParticipants(String slug, int origin);

    void banTeam(String slug, List<String> ids, int origin);

    void updateLeague(String slug, LeagueVO leagueVO, int origin);

    void inviteTeams(String slug, List<String> invites, int origin);

    /**
     * A call such as acceptInvitation(1, null, 2) does not compile: null fits both the String and
     * the List overload, so pass a typed value or a cast.
     */
    void acceptInvitation(int leagueId, int origin);

    void declineInvitation(int leagueId, int origin);

    void acceptInvitation(int leagueId, String slug, int origin);

    void declineInvitation(int leagueId, String slug, int origin);

    void acceptInvitation(int leagueId, List<CompetitionInviteVO> invites, int origin);

    void declineInvitation(int leagueId, List<CompetitionInviteVO> invites, int origin);

    void validateName(String name, int origin);

    void createLeague(LeagueVO leagueVO, int origin);

    /**
     * Unlike the LeagueVO form above, this one takes no origin.
     */
    void createLeague(CreateLeagueVO createLeagueVO);

    /**
     * Here the market status arrives as an int, unlike the MarketStatusVO other methods take, and
     * no origin is passed.
     */
    void getPostRaffleLeague(String slug, int marketStatus);

    /**
     * The league's teams' athlete ids for a drawn knockout, posted as a LeagueTeamAthletesRecovered
     * with the league.
     */
    void getAthletesFromLeague(LeaguePosRaffleVO leaguePosRaffleVO, int leagueId);

    void updateEditedLeague(String slug, CreateLeagueVO createLeagueVO);

    //region reactivation
    void recoverReactivateLeagues(int origin);

    void removeReactivate(String slug, int origin);

    /**
     * isConsultantCandidacy is a nullable Boolean, so callers may pass null as a third value
     * besides true and false.
     */
    void reactivate(String slug, int conventionalPrice, @Nullable Boolean isConsultantCandidacy);
    //endregion

    //region FacebookIntegration
    void recoverLeagueAfterFacebook(String quickMarketToken, List<TeamVO> listAllFriendsSync,
                                    int origin);
    //endregion

    //region search
    void recoverLeagueAfterSearch(String quickMarketToken, List<TeamVO> listAllFriendsSync, List<TeamVO> teams, int origin);

    void recoverLeague(String slug, int origin);

    /**
     * The knockout league not yet raffled, posted as it comes (a LeaguePreRaffleVO).
     */
    void getLeaguePreRaffle(String slug);

    /**
     * Differs from the next overload by argument order and by also taking MyTeamVO; the differing
     * types let the compiler pick the right one.
     */
    void recoverLeague(String slug, MyLeaguesVO myLeagues, LeagueInviteVO leagueInvites, MarketStatusVO marketStatus, MyTeamVO myTeam, int origin);

    void recoverLeague(String slug, MarketStatusVO marketStatus, MyLeaguesVO myLeagues, LeagueInviteVO leagueInvites, int origin);

    /**
     * The first two Strings are slug then order, the reverse of the next overload; both are
     * String, so a swapped pair still compiles.
     */
    void recoverLeagueByOrder(String slug, String order, int origin, MarketStatusVO marketStatus, int page);

    void recoverLeagueByOrder(String order, String slug, int origin, MarketStatusVO marketStatus, MyTeamVO myTeamVO, MyLeaguesVO myLeagues, LeagueInviteVO leaguesInvites, int page);

    void recoverLeagueScored(int playerId, LeagueDetailsVO leagueDetails, LeagueTeamAthletesVO leagueTeamAthletes, int marketRound);
    //endregion

    //region Historic
    void recoverTeamsLeague(LeagueDetailsVO leagueDetailsFromBundle, int leaguePosition, int marketRound);

    /**
     * Takes the same arguments as the form above, with origin added first.
     */
    void recoverTeamsLeague(int origin, LeagueDetailsVO leagueDetailsFromBundle, int leaguePosition, int marketRound);
    //endregion
}
