/*
 * Loads a sponsor league over HTTP, then turns each league event it receives into a formatted,
 * sorted result event for the screens. The recover methods only start the repository request. The
 * two @Subscribe handlers run on the main thread while this object is registered on the bus's
 * repository channel, and they post their output on the service channel. Both handlers share one
 * pipeline: format the details, set the membership and invite status, put the user's ranking team
 * first, sort, and post. The by-order handler picks the ranking from a tab position. The plain
 * handler picks it from the editorial ranking type. Missing data yields a RecoveredEmptyEvent.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.RecoveredCaptainLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueByOrderEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredSponsorLeagueEvent;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SponsorLeagueServiceImpl implements SponsorLeagueService {
    /**
     * The bus, league service and sort service are not set here; the generated subclass assigns
     * them in its init_.
     */
    Bus bus;

    LeagueService leagueService;

    SortService sortService;

    /**
     * Unlike the other collaborators, the repository is built by this field initializer and not
     * injected.
     */
    LeagueRepositoryHttp leagueRepositoryHttp = new LeagueRepositoryHttpImpl();

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverLeagueByOrder(String slug, String title, int idInviteStatus, MarketStatusVO marketStatusVO, int order) {
        leagueRepositoryHttp.recoverLeagueByOrder(slug, title, idInviteStatus, marketStatusVO, order);
    }

    @Override
    public void recoverLeague(String slug, int order) {
        leagueRepositoryHttp.recoverLeague(slug, order);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLeagueByOrderEvent(RecoveredLeagueByOrderEvent event) {
        LeagueDetailsVO leagueDetailsVO = event.getLeagueDetailsVO();
        // This path also needs the market status, because its market status value goes into the
        // posted result.
        if ((leagueDetailsVO == null) || (leagueDetailsVO.getLeagueVO() == null) || (event.getMarketStatusVO() == null)) {
            bus.getService().post(new RecoveredEmptyEvent(null, null));
        } else {
            // Format and sort content by default order
            leagueDetailsVO = leagueService.formatLeagueDetailsVO(leagueDetailsVO);
            // These are read after formatting, so they come from the object returned by
            // formatLeagueDetailsVO and not from the raw event.
            LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
            MarketStatusVO marketStatusVO = event.getMarketStatusVO();
            TeamVO rankingTeam = leagueDetailsVO.getMyRankingTeam();
            EditorialVO editorialVO = leagueDetailsVO.getEditorialVO();

            //Trata o status das ligas
            leagueVO.setStatus(leagueDetailsVO.isMember() ? 1010 : 2020);
            // Runs after setStatus, so the invite formatting receives a league whose status is
            // already 1010 or 2020.
            leagueService.formatInviteStatus(leagueVO, event.getLeagueInviteVO());

            // The user's own ranking team goes at index 0 of the list. Inserting into an existing
            // list requires that list to accept additions. When there is no list, a one-element
            // list is created instead.
            if (rankingTeam != null) {
                if (leagueDetailsVO.getTeamVOList() != null) {
                    leagueDetailsVO.getTeamVOList().add(0, rankingTeam);
                } else {
                    leagueDetailsVO.setTeamVOList(Collections.singletonList(rankingTeam));
                }
            }

            boolean shouldShowOptIn = leagueService.shouldShowOptIn(editorialVO, leagueVO);

            // Captain rankings skip the tab list: the teams are sorted by "capitao" and a captain
            // event carries only the details and the opt-in flag.
            if (editorialVO != null && editorialVO.getRankingType().equals("capitao")) {
                sortService.sortByRanking("capitao", leagueDetailsVO.getTeamVOList());
                bus.getService().post(new RecoveredCaptainLeagueEvent(leagueDetailsVO, shouldShowOptIn));
                return;
            } else {
                // Only five tabs are offered, and their order defines the valid positions 0 to 4.
                // ROUND_SCORED and TOTAL_SCORED are never in this list.
                List<RankingLeagueVO> rankingLeagueVOList = new ArrayList<RankingLeagueVO>(Arrays.asList(
                        RankingLeagueVO.CHAMPIONSHIP,
                        RankingLeagueVO.TURN,
                        RankingLeagueVO.MONTH,
                        RankingLeagueVO.ROUND,
                        RankingLeagueVO.PATRIMONY
                ));
                // The event's order position indexes straight into the tab list. For example,
                // position 3 selects ROUND. Any position outside 0 to 4 throws
                // IndexOutOfBoundsException.
                RankingLeagueVO rankingLeagueVO = rankingLeagueVOList.get(event.getOrderPosition());
                if (rankingLeagueVO != null && rankingLeagueVO.getType() != null) {
                    sortService.sortByRanking(rankingLeagueVO.getType(), leagueDetailsVO.getTeamVOList());
                }

                // Posts the same event type it received, but on the service channel, now carrying
                // the tab list, the chosen ranking and the market status.
                bus.getService().post(
                        new RecoveredLeagueByOrderEvent(leagueDetailsVO, rankingLeagueVOList, 2020, shouldShowOptIn, marketStatusVO.getMarketStatus(), rankingLeagueVO)
                );
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLeagueEvent(RecoveredLeagueEvent event) {
        LeagueDetailsVO leagueDetailsVO = event.getLeagueDetailsVO();
        // Unlike the by-order path, no market status is required here.
        if ((leagueDetailsVO == null) || (leagueDetailsVO.getLeagueVO() == null)) {
            bus.getService().post(new RecoveredEmptyEvent(null, null));
        } else {
            // Format and sort content by default order
            leagueDetailsVO = leagueService.formatLeagueDetailsVO(leagueDetailsVO);
            LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
            TeamVO rankingTeam = leagueDetailsVO.getMyRankingTeam();
            EditorialVO editorialVO = leagueDetailsVO.getEditorialVO();

            //Trata o status das ligas
            leagueVO.setStatus(leagueDetailsVO.isMember() ? 1010 : 2020);
            leagueService.formatInviteStatus(leagueVO, event.getLeagueInviteVO());

            if (rankingTeam != null) {
                if (leagueDetailsVO.getTeamVOList() != null) {
                    leagueDetailsVO.getTeamVOList().add(0, rankingTeam);
                } else {
                    leagueDetailsVO.setTeamVOList(Collections.singletonList(rankingTeam));
                }
            }

            boolean shouldShowOptIn = leagueService.shouldShowOptIn(editorialVO, leagueVO);

            if (editorialVO != null && editorialVO.getRankingType().equals("capitao")) {
                sortService.sortByRanking("capitao", leagueDetailsVO.getTeamVOList());
                bus.getService().post(new RecoveredCaptainLeagueEvent(leagueDetailsVO, shouldShowOptIn));
                return;
            } else {

                List<RankingLeagueVO> rankingLeagueVOList = new ArrayList<RankingLeagueVO>(Arrays.asList(
                        RankingLeagueVO.CHAMPIONSHIP,
                        RankingLeagueVO.TURN,
                        RankingLeagueVO.MONTH,
                        RankingLeagueVO.ROUND,
                        RankingLeagueVO.PATRIMONY
                ));
                // The ranking comes from the editorial's type, and defaults to "campeonato"
                // (CHAMPIONSHIP) when the league has no editorial.
                RankingLeagueVO rankingLeagueVO = extractRankingLeagueFromType(editorialVO != null ? editorialVO.getRankingType() : "campeonato");
                sortService.sortByRanking(rankingLeagueVO.getType(), leagueDetailsVO.getTeamVOList());
                // The selected tab index for the screen. For example, "mes" gives MONTH at index
                // 2. "round_scored" and "total_scored" give -1, because their rankings are not in
                // the list.
                int order = rankingLeagueVOList.indexOf(rankingLeagueVO);

                bus.getService().post(new RecoveredSponsorLeagueEvent(leagueDetailsVO, rankingLeagueVOList, order, 2020, shouldShowOptIn));
            }

        }

    }

    /**
     * Maps a ranking type string to its ranking. "campeonato" and any unknown string both give
     * CHAMPIONSHIP. A null type makes the String switch throw NullPointerException.
     */
    private RankingLeagueVO extractRankingLeagueFromType(String type) {
        switch (type) {
            case "turno":
                return RankingLeagueVO.TURN;
            case "mes":
                return RankingLeagueVO.MONTH;
            case "patrimonio":
                return RankingLeagueVO.PATRIMONY;
            case "rodada":
                return RankingLeagueVO.ROUND;
            case "round_scored":
                return RankingLeagueVO.ROUND_SCORED;
            case "total_scored":
                return RankingLeagueVO.TOTAL_SCORED;
            case "campeonato":
            default:
                return RankingLeagueVO.CHAMPIONSHIP;
        }
    }

}
