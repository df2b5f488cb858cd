/*
 * Declares the league operations a service offers: recovering leagues, invites, rounds and
 * participants; creating, updating, leaving and excluding leagues; joining, requesting, accepting
 * and declining; banning teams; and formatting value objects. Most operations return void and take
 * an int origin, so their outcomes cannot come back through the return value, while a few
 * formatters and checks answer directly. It extends Bus.Bind.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.LeagueKnockoutVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface LeagueService extends Bus.Bind {
    void formatStatus(final LeagueVO emptyLeagueVO, final MyLeaguesVO myLeagues);

    void insertInviteInformation(final LeagueItemVO leagueInfoVO, final LeagueInviteVO leagueInviteVO);

    void formatInviteStatus(final LeagueVO emptyLeagueVO, final LeagueInviteVO leagueInvitationVO);

    /**
     * Overloaded below with a form that also takes head-to-head invites and a league list.
     */
    void recoverMyLeaguesAndMyInvites(final int origin);
    void checkNameExistence(final String leagueOption, final int origin);
    /**
     * Returns a list directly, unlike the request methods around it.
     */
    ArrayList<String> readSlugList();

    void createLeague(LeagueVO leagueVO, int origin);
    void updateLeague(LeagueVO leagueVO, int origin);
    void participate(final String slug, final int origin);

    void requestInvite(final String invite, final int origin);

    /**
     * The only formatter here that returns its result, a LeagueDetailsVO.
     */
    LeagueDetailsVO formatLeagueDetailsVO(final LeagueDetailsVO leagueDetailsVO);
    void recoverRounds(final int origin);

    void recoverParticipants(String slug, int origin);
    void recoverPendingInvites(String slug, int origin);
    void leaveLeague(String slug, int origin);
    /**
     * Answers with a boolean from an editorial and a league.
     */
    boolean shouldShowOptIn(final EditorialVO editorialVO, final LeagueVO league);
    void acceptAgeOfMajorityCondition(int origin);
    void acceptInvitation(int acceptRequestId, int origin);
    void declineInvitation(int declineRequestId, int origin);
    /**
     * Takes both the slug of the team to ban and a list of teams.
     */
    void banTeam(String teamToBanSlug, List<TeamVO> teamsToBeBannedList, int origin);

    void excludeLeague(String slug, int origin);

    /**
     * Types a knockout league the user is invited to as an invitation, with the invitation's message id.
     */
    void setTypeLeagueInfo(LeagueKnockoutVO league);

    /**
     * Each team's partial: the scored points of its athletes (ids by team id as a string) and how
     * many of them scored.
     */
    void formatLorveMexPartial(List<AthleteVO> scoredAthletes, List<TeamVO> teams, Map<String, List<Integer>> athleteIdsByTeam);

    /**
     * Marks every key of the group that holds the league's current phase as partial content.
     */
    void formatLastKnockoutKey(Map<Integer, List<KnockoutKeyVO>> knockoutKeys, LeagueVO leagueVO);
    /**
     * Same name as the origin-only form, with head-to-head invites and a league list added.
     */
    void recoverMyLeaguesAndMyInvites(List<HeadToHeadInviteVO> updateHeadToHeadInviteVOList, List<LeagueVO> leagueVOList, int origin);

}
