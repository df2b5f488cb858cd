/*
 * Connects scored-points requests to HTTP repositories and turns their event replies into
 * formatted results for listeners. The public recover methods forward straight to a repository.
 * The @Subscribe handlers receive events once register() has put this object on the repository
 * bus, and they post their outcomes on the service bus. The handlers form a chain: a
 * RecoverAllAthleteEvent's market feeds a matches request, and a RecoverAllMatchesEvent's market
 * and matches feed a scored-with-all-athletes request. That last reply is filtered, formatted and
 * sorted on a background thread, while onRecoverScoredEvent formats the team held by elravex; the
 * totals are computed directly and search posts its result at once.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.RecoverAllAthleteEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllMatchesEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllScoredEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoverScoredEvent;
import br.com.ralratro.cartolafc.model.event.RecoverDorroVoEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoverScoredWithAllAthletesEvent;
import br.com.ralratro.cartolafc.model.event.SearchAthleteEvent;
import br.com.ralratro.cartolafc.model.event.SearchEmptyEvent;
import br.com.ralratro.cartolafc.repository.http.AthleteRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoredServiceImpl implements ScoredService {


    ScoutService scoutService;
    SearchService searchService;
    SortService sortService;
    Bus bus;
    Elravex elravex;
    ScoredRepositoryHttp scoredRepositoryHttp;
    MatchesRepositoryHttp matchesRepositoryHttp;
    MatchService matchService;
    AthleteService athleteService;
    /**
     * Built in afterInject instead of being assigned like the other collaborators, so it stays
     * null until that runs; recoverAllAthlete depends on it.
     */
    private AthleteRepositoryHttpImpl athleteRepositoryHttp;

    /**
     * Called at the end of ScoredServiceImpl_.init_, after every other field is set, and again on
     * each rebind, which swaps in a fresh repository object.
     */
    public void afterInject() {
        athleteRepositoryHttp = new AthleteRepositoryHttpImpl();
    }

    @Override
    public void register() {
        // Adds this object's @Subscribe methods to the repository bus; until this runs none of the
        // handlers below receive events, and unregister removes them again.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverAllAthlete(int origin) {
        athleteRepositoryHttp.recoverAllAthlete(origin);
    }

    @Override
    public void recoverScored(MatchesVO matchesVO, int origin) {
        scoredRepositoryHttp.recoverScored(matchesVO, origin);
    }

    @Override
    public void recoverScored(boolean isPartial, List<ReportVO> reportVO, List<MatchInfoVO> matchInfoVO, int origin) {
        scoredRepositoryHttp.recoverScored(isPartial, reportVO, matchInfoVO, origin);
    }

    @Override
    public void recoverScored(int origin) {
        scoredRepositoryHttp.recoverScored(origin);
    }

    @Override
    public void formatScored(List<AthleteVO> athleteVOList, Integer captainID, TeamVO teamVO, ScoredVO scoredVO) {
        // Does nothing unless the scored reply, its athletes holder, that holder's list and the
        // team's athletes are all non-null; both calls then get the team list and the scored list,
        // and formatDorroVo also gets the captain id and team with a false flag.
        if (scoredVO != null &&
                scoredVO.getScoredAthletesVO() != null &&
                scoredVO.getScoredAthletesVO().getAthleteVOList() != null &&
                athleteVOList != null) {
            athleteService.formatScoredAthletes(athleteVOList, scoredVO.getScoredAthletesVO().getAthleteVOList());
            athleteService.formatDorroVo(athleteVOList,
                    scoredVO.getScoredAthletesVO().getAthleteVOList(),
                    captainID, teamVO, false);
        }
    }

    @Override
    public Double calculateTotalPartialScore(List<AthleteVO> athleteList) {
        // Starts as null instead of 0, so a null list, an empty list or a list where no athlete
        // has partial points returns null, not zero; partial points 2.5, null and 3.0 give 0 + 2.5
        // + 3.0 = 5.5, with the null skipped.
        Double total = null;
        if (athleteList != null) {
            for (AthleteVO athleteVO : athleteList) {
                if (athleteVO.getPartialPoints() != null) {
                    total = (total == null ? 0 : total) + athleteVO.getPartialPoints();
                }
            }
        }
        return total;
    }

    @Override
    public Double calculateTotalLastPoints(List<AthleteVO> athleteList) {
        // Same rule as the partial total but over getPointsNum: the result is null when no athlete
        // has a value.
        Double total = null;
        if (athleteList != null) {
            for (AthleteVO athleteVO : athleteList) {
                if (athleteVO.getPointsNum() != null) {
                    total = (total == null ? 0 : total) + athleteVO.getPointsNum();
                }
            }
        }
        return total;
    }

    @Override
    public void search(String name, List<AthleteVO> allAthletes) {
        List<AthleteVO> athletes = searchService.searchAthletes(name, allAthletes);
        // Exactly one of the two events is posted on the service bus per call: the matched
        // athletes when the result is non-empty, otherwise SearchEmptyEvent.
        if (!athletes.isEmpty()) {
            bus.getService().post(new SearchAthleteEvent(athletes));
        } else {
            bus.getService().post(new SearchEmptyEvent());
        }
    }


    /**
     * Runs on the main thread and passes the event's market and origin on to the matches request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllAthleteEvent(RecoverAllAthleteEvent event) {
        matchesRepositoryHttp.recoverMatches(event.getMarketVO(), event.getOrigin());
    }

    /**
     * Also on the main thread; hands both the market and the matches from this reply to the scored
     * request, together with the origin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllMatchesEvent(RecoverAllMatchesEvent event) {
        scoredRepositoryHttp.recoverScoredWithAllAthletes(event.getMarketVO(), event.getMatchesVO(), event.getOrigin());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverScoredEvent(RecoverScoredEvent event) {
        ScoredVO scoredVO = event.getScoredVO();
        // The team comes from elravex, not from the event; if none is held,
        // RecoverDorroVoEmptyEvent is posted and the scored reply goes unused.
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        if (myTeamVO != null) {
            formatScored(myTeamVO.getAthletesList(), myTeamVO.getCaptainId(), myTeamVO.getTeamVO(), scoredVO);
            // Posted even when formatScored skipped its work because the scored reply was
            // incomplete, so listeners then get the team unformatted.
            bus.getService().post(new RecoverScoredEvent(myTeamVO));
        } else {
            bus.getService().post(new RecoverDorroVoEmptyEvent());
        }
    }

    /**
     * BACKGROUND thread mode keeps the filtering, formatting and sorting of the whole market list
     * off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRecoverScoredWithAllAthletesEvent(RecoverScoredWithAllAthletesEvent event) {
        MarketVO marketVO = event.getMarketVO();
        ScoredVO scoredVO = event.getScoredVO();
        // Any missing part, or an empty scored athlete list, ends in RecoverAllScoredEmptyEvent
        // instead of a result.
        if (scoredVO != null
                && scoredVO.getScoredAthletesVO() != null
                && scoredVO.getScoredAthletesVO() != null
                && scoredVO.getScoredAthletesVO().getAthleteVOList() != null
                && !scoredVO.getScoredAthletesVO().getAthleteVOList().isEmpty()
                && marketVO != null
                && marketVO.getAthletesList() != null
                && marketVO.getClubsVO() != null
                && marketVO.getPositionsVO() != null
                && marketVO.getPositionsVO().getPositionVOList() != null) {
            List<AthleteVO> athleteVOList = marketVO.getAthletesList();
            List<AthleteVO> athleteVOScoredList = scoredVO.getScoredAthletesVO().getAthleteVOList();

            // Reassigned because the filter returns the list to use from here on, built from the
            // market athletes checked against the scored ones.
            athleteVOList = athleteService.filterAthletesByPartialPoints(athleteVOList, athleteVOScoredList);
            athleteService.formatAthleteList(athleteVOList,
                    marketVO.getPositionsVO().getPositionVOList(),
                    marketVO.getClubsVO(), marketVO.getStatusListVO(), event.getMatchesVO());
            athleteService.setupAthleteType(athleteVOList, 5050);
            // The sorted list returned here, not the earlier one, is what gets posted.
            athleteVOList = sortService.sortAthleteListByPoints(athleteVOList);
            bus.getService().post(new RecoverScoredWithAllAthletesEvent(athleteVOList));
        } else {
            bus.getService().post(new RecoverAllScoredEmptyEvent());
        }
    }
}
