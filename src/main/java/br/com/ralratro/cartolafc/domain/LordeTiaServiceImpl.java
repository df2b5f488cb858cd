/*
 * Loads a league and its ranking through a chain of repository calls, each started by the event
 * the previous one produced, and ends by posting one result event. recoverLeague starts at my
 * leagues list, then invites, then league details; recoverLeagueByOrder enters at league details.
 * When the market status is 2, the league has an owner team and at most 100 members, two more
 * steps fetch team lineups and scored athletes to build a live partial ranking. The handlers only
 * receive events after register(). Two fields keep the last cache exceptions and travel in every
 * result event.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.PointsVO;
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.LeagueInvitesListRecoveredEvent;
import br.com.ralratro.cartolafc.model.event.LeagueScoredRecovered;
import br.com.ralratro.cartolafc.model.event.MyLeaguesListRecoveredEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredLordeTiaEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueByOrderEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredTeamsLeague;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LordeTiaServiceImpl implements LordeTiaService {

    /**
     * Position sent with the first teams request; onLeagueScoredRecovered indexes its three scored
     * rankings by the event position, where 0 is ROUND_SCORED.
     */
    private static final int DEFAULT_ORDER_POSITION = 0;
    @Bean
    Bus bus;
    @Bean
    TeamService teamService;
    @Bean
    LeagueService leagueService;
    @Bean
    SortService sortService;
    @Bean
    Elravex elravex;
    LeagueRepositoryDisk leagueRepositoryDisk;
    TeamRepositoryDisk teamRepositoryDisk;

    LeagueRepositoryHttp leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
    /**
     * Overwritten by the list and invites events and copied into every result or empty event; they
     * are never reset, so a later load can carry an exception from an earlier one.
     */
    private IOException myLeaguesInvalidCacheException;
    private IOException leagueInvitationInvalidCacheException;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverLeague(String slug, MarketStatusVO marketStatusVO, int origin) {
        leagueRepositoryHttp.recoverMyLeaguesList(slug, marketStatusVO, origin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyLeaguesListRecoveredEvent(MyLeaguesListRecoveredEvent event) {
        myLeaguesInvalidCacheException = event.getException();
        leagueRepositoryHttp.recoverInvitesList(event.getSlug(), event.getMyLeaguesVO(), event.getMarketStatusVO(), event.getOrigin());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueInvitesListRecoveredEvent(LeagueInvitesListRecoveredEvent event) {
        leagueInvitationInvalidCacheException = event.getLeagueInvitationException();
        leagueRepositoryHttp.recoverLeague(event.getSlug(), event.getMarketStatusVO(), event.getMyLeaguesVO(), event.getLeagueInviteVO(),
                event.getOrigin());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLeagueEvent(RecoveredLeagueEvent event) {
        LeagueDetailsVO leagueDetailsVO = event.getLeagueDetailsVO();
        // Missing details, league or market status ends the chain with an empty event instead of a
        // ranking.
        if (leagueDetailsVO == null || leagueDetailsVO.getLeagueVO() == null || event.getMarketStatusVO() == null) {
            bus.getService().post(new RecoveredEmptyEvent(myLeaguesInvalidCacheException, leagueInvitationInvalidCacheException));
            return;
        }

        // The formatted copy returned by the league service replaces the local reference, so later
        // steps work on it.
        leagueDetailsVO = leagueService.formatLeagueDetailsVO(leagueDetailsVO);
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        MarketStatusVO marketStatusVO = event.getMarketStatusVO();
        leagueService.formatStatus(leagueVO, event.getMyLeaguesVO());
        leagueService.formatInviteStatus(leagueVO, event.getLeagueInviteVO());

        // Only a league in market status 2 with an owner team and at most 100 members takes the
        // live partial path; for example a 150-member league is posted with its stored ranking.
        if ((marketStatusVO.getMarketStatus() == 2) && (leagueVO.getTeamIdOwner() != null)
                && leagueVO.getMembers() <= 100) {
            leagueRepositoryHttp.recoverTeamsLeague(DEFAULT_ORDER_POSITION, leagueDetailsVO, leagueVO.getLeagueId(), event.getOrigin());
        } else {
            TeamVO myRankingTeam = leagueDetailsVO.getMyRankingTeam();
            if (myRankingTeam != null) {
                // Puts the user's team at the head of the list; when there was no list, the
                // replacement is a fixed one-element list, so later code must not add to it.
                if (leagueDetailsVO.getTeamVOList() != null) {
                    leagueDetailsVO.getTeamVOList().add(0, myRankingTeam);
                } else {
                    leagueDetailsVO.setTeamVOList(Collections.singletonList(myRankingTeam));
                }
            }

            ArrayList<RankingLeagueVO> rankingLeagueVOList = new ArrayList<>(Arrays.asList(RankingLeagueVO.CHAMPIONSHIP, RankingLeagueVO.TURN, RankingLeagueVO.MONTH, RankingLeagueVO.ROUND, RankingLeagueVO.PATRIMONY));

            // League id 61 opens on PATRIMONY, any other on CHAMPIONSHIP; indexOf then gives the
            // tab position, 4 or 0.
            RankingLeagueVO rankingLeagueVO = (leagueVO.getLeagueId() == 61) ? RankingLeagueVO.PATRIMONY : RankingLeagueVO.CHAMPIONSHIP;

            sortService.sortByRanking(rankingLeagueVO.getType(), leagueDetailsVO.getTeamVOList());

            int rankingPosition = rankingLeagueVOList.indexOf(rankingLeagueVO);

            boolean attendantResourceToShow = leagueService.shouldShowOptIn(leagueDetailsVO.getEditorialVO(), leagueVO);

            bus.getService().post(new RecoveredLordeTiaEvent(leagueDetailsVO, rankingLeagueVOList, rankingPosition,
                    2020, attendantResourceToShow, myLeaguesInvalidCacheException,
                    leagueInvitationInvalidCacheException));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsLeagueRecovered(RecoveredTeamsLeague event) {
        // Passes the position through so the scored step knows which partial ranking to build.
        leagueRepositoryHttp.recoverLeagueScored(event.getPosition(), event.getLeagueDetailsVO(), event.getLeagueTeamAthleteVO(), event.getOrigin());
    }

    /**
     * Runs on a background thread, unlike the other handlers, while still reading the shared cache
     * exception fields.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLeagueScoredRecovered(LeagueScoredRecovered event) {
        LeagueDetailsVO leagueDetailsVO = event.getLeagueDetailsVO();
        List<TeamVO> teamVOList = leagueDetailsVO.getTeamVOList();
        ScoredVO scoredVO = event.getScoredVO();

        // Partial points are applied only when the scored athlete list is present; otherwise each
        // team keeps the values it already has.
        if (scoredVO != null && scoredVO.getScoredAthletesVO() != null && scoredVO.getScoredAthletesVO().getAthleteVOList() != null) {
            List<AthleteVO> athleteVOList = scoredVO.getScoredAthletesVO().getAthleteVOList();

            teamService.formatTeamPartial(leagueDetailsVO.getMyRankingTeam(), athleteVOList,
                    event.getLeagueTeamAthletesVO(), leagueDetailsVO.getLeagueVO().isWithoutCaptain());
            teamService.formatTeamListPartial(teamVOList, athleteVOList, event.getLeagueTeamAthletesVO(),
                    leagueDetailsVO.getLeagueVO().isWithoutCaptain());
        }

        ArrayList<RankingLeagueVO> rankingLeagueVOList = new ArrayList<>(Arrays.asList(RankingLeagueVO.ROUND_SCORED,
                RankingLeagueVO.MONTH_SCORED, RankingLeagueVO.TOTAL_SCORED));
        // The position must be 0, 1 or 2, or get throws IndexOutOfBoundsException.
        RankingLeagueVO rankingLeagueVO = rankingLeagueVOList.get(event.getPosition());
        String ranking = rankingLeagueVO.getType();
        List<TeamVO> teamVOARrayList = new ArrayList<>();

        // The string cases must equal the getType() values of the three scored rankings; an
        // unmatched type leaves the new list empty. round_scored and total_scored fill totalValue
        // as partial plus championship, month_scored as partial plus month.
        switch (ranking) {
            case "round_scored":
                calculateTeamListTotalPartial(leagueDetailsVO);
                teamVOARrayList.addAll(sortService.sortLeagueRankingByPartial(teamVOList));
                break;
            case "month_scored":
                calculateTeamListMonthPartial(leagueDetailsVO);
                teamVOARrayList.addAll(sortService.sortLeagueRankingByPartial(teamVOList));
                break;
            case "total_scored":
                calculateTeamListTotalPartial(leagueDetailsVO);
                teamVOARrayList.addAll(sortService.sortLeagueRankingByTotalPartial(teamVOList));
                break;
        }

        // The sorted copy replaces the league's list before positions are numbered, so positions
        // follow the partial sort.
        leagueDetailsVO.setTeamVOList(teamVOARrayList);
        formatPartialRankingPosition(leagueDetailsVO.getTeamVOList());

        sortService.sortByRanking(ranking, teamVOList);

        TeamVO myRankingTeam = leagueDetailsVO.getMyRankingTeam();
        if (myRankingTeam != null) {
            // The user's team is found by id and a second reference is put at index 0, so it shows
            // at the top and at its ranked place with the same position. The break right after the
            // insert ends iteration before the iterator could see the change.
            for (TeamVO teamVO : leagueDetailsVO.getTeamVOList()) {
                if (teamVO.getTeamId() == myRankingTeam.getTeamId()) {
                    leagueDetailsVO.getTeamVOList().add(0, teamVO);
                    break;
                }
            }
        }

        boolean attendantResourceToShow = leagueService.shouldShowOptIn(leagueDetailsVO.getEditorialVO(), leagueDetailsVO.getLeagueVO());

        // Origin 10050 gets the default-load event with the tab position; any other origin gets
        // the by-order event carrying the chosen ranking.
        bus.getService().post(
                (event.getOrigin() == 10050) ?
                        new RecoveredLordeTiaEvent(leagueDetailsVO, rankingLeagueVOList, event.getPosition(),
                                1010, attendantResourceToShow, myLeaguesInvalidCacheException,
                                leagueInvitationInvalidCacheException) :
                        new RecoveredLeagueByOrderEvent(leagueDetailsVO, rankingLeagueVOList,
                                1010, attendantResourceToShow, rankingLeagueVO, myLeaguesInvalidCacheException,
                                leagueInvitationInvalidCacheException));
    }

    @Override
    public void recoverLeagueByOrder(String slug, String myTeamId, int orderPosition, MarketStatusVO marketStatusVO, int origin) {
        leagueRepositoryHttp.recoverLeagueByOrder(slug, myTeamId, orderPosition, marketStatusVO, origin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLeagueByOrderEvent(RecoveredLeagueByOrderEvent event) {
        LeagueDetailsVO leagueDetailsVO = event.getLeagueDetailsVO();
        if (leagueDetailsVO == null || leagueDetailsVO.getLeagueVO() == null || event.getMarketStatusVO() == null) {
            bus.getService().post(new RecoveredEmptyEvent(myLeaguesInvalidCacheException, leagueInvitationInvalidCacheException));
            return;
        }

        leagueDetailsVO = leagueService.formatLeagueDetailsVO(leagueDetailsVO);
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();

        // Same partial-path test as the default load, but the caller's order position is sent
        // instead of 0; unlike the default load, no membership or invite status is formatted here.
        if ((event.getMarketStatusVO().getMarketStatus() == 2) && (leagueVO.getTeamIdOwner() != null)
                && leagueVO.getMembers() <= 100) {
            leagueRepositoryHttp.recoverTeamsLeague(event.getOrderPosition(), leagueDetailsVO, leagueVO.getLeagueId(), event.getOrigin());
        } else {
            TeamVO myRankingTeam = leagueDetailsVO.getMyRankingTeam();
            if (myRankingTeam != null) {
                if (leagueDetailsVO.getTeamVOList() != null) {
                    leagueDetailsVO.getTeamVOList().add(0, myRankingTeam);
                } else {
                    leagueDetailsVO.setTeamVOList(Collections.singletonList(myRankingTeam));
                }
            }

            ArrayList<RankingLeagueVO> rankingLeagueVOList = new ArrayList<>(Arrays.asList(RankingLeagueVO.CHAMPIONSHIP,
                    RankingLeagueVO.TURN, RankingLeagueVO.MONTH, RankingLeagueVO.ROUND, RankingLeagueVO.PATRIMONY));
            // The order position must be 0 to 4 here, or get throws IndexOutOfBoundsException;
            // sorting is skipped when the entry or its type is null.
            RankingLeagueVO rankingLeagueVO = rankingLeagueVOList.get(event.getOrderPosition());
            if (rankingLeagueVO != null && rankingLeagueVO.getType() != null) {
                sortService.sortByRanking(rankingLeagueVO.getType(), leagueDetailsVO.getTeamVOList());
            }

            boolean attendantResourceToShow = leagueService.shouldShowOptIn(leagueDetailsVO.getEditorialVO(), leagueVO);

            bus.getService().post(new RecoveredLeagueByOrderEvent(leagueDetailsVO, rankingLeagueVOList,
                    2020, attendantResourceToShow, rankingLeagueVO, myLeaguesInvalidCacheException,
                    leagueInvitationInvalidCacheException));
        }
    }

    private void calculateTeamListTotalPartial(LeagueDetailsVO leagueDetailsVO) {
        // Expects a non-null team list.
        for (TeamVO teamVO : leagueDetailsVO.getTeamVOList()) {
            calculateTotalPartial(teamVO);
        }
    }

    /**
     * Null teams are skipped, but each team must have points. Null values count as 0: partial 12.5
     * and championship 300.0 give 312.5.
     */
    private void calculateTotalPartial(TeamVO teamVO) {
        if (teamVO == null) {
            return;
        }

        PointsVO pointsVO = teamVO.getPointsVO();
        teamVO.setTotalValue(
                ((teamVO.getTeamPartial() != null) ? teamVO.getTeamPartial() : 0.0) +
                        ((pointsVO.getChampionship() != null) ? pointsVO.getChampionship() : 0.0));
    }

    private void calculateTeamListMonthPartial(LeagueDetailsVO leagueDetailsVO) {
        for (TeamVO teamVO : leagueDetailsVO.getTeamVOList()) {
            calculateMonthPartial(teamVO);
        }
    }

    /**
     * Same as the total version but adds the month points: partial 12.5 and month 80.0 give 92.5.
     */
    private void calculateMonthPartial(TeamVO teamVO) {
        if (teamVO == null) {
            return;
        }

        PointsVO pointsVO = teamVO.getPointsVO();
        teamVO.setTotalValue(
                ((teamVO.getTeamPartial() != null) ? teamVO.getTeamPartial() : 0.0) +
                        ((pointsVO.getMonth() != null) ? pointsVO.getMonth() : 0.0));
    }

    private void formatPartialRankingPosition(List<TeamVO> list) {
        // Positions are 1-based in list order, so three teams get 1, 2 and 3; every team needs a
        // ranking object.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getRankingVO().setPartial(i + 1);
        }
    }
}
