/*
 * Builds the data for the user's line-up screen by chaining bus events, with each handler running
 * on the main thread. A matches event triggers either a scored request (market status 2) or a
 * tactics request. The scored handler merges scored athletes into the cached team and then asks
 * for tactics. The tactics handler formats, sorts and prices the cached partial athlete list and
 * posts RecoverMyTeamEvent. Team, market status, partial list and scheme id are all read from the
 * shared elravex cache, and any missing input ends the chain with RecoverLineUpEmpty.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.event.RecoverAllMatchesEvent;
import br.com.ralratro.cartolafc.model.event.RecoverEmptyAthleteListMarketClosed;
import br.com.ralratro.cartolafc.model.event.RecoverLineUpEmpty;
import br.com.ralratro.cartolafc.model.event.RecoverMyTeamEvent;
import br.com.ralratro.cartolafc.model.event.RecoverScoredEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredTacticsEvent;
import br.com.ralratro.cartolafc.model.event.TeamUpdatedSuccessfully;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LineUpServiceImpl implements LineUpService {

    /**
     * Collaborators are assigned by the init_ method of the LineUpServiceImpl_ subclass, so they
     * stay null when this class is instantiated directly with new.
     */
    AthleteService athleteService;
    Bus bus;
    Elravex elravex;
    MatchesRepositoryHttp matchesRepositoryHttp;
    ScoredService scoredService;
    SortService sortService;
    TeamService teamService;
    MatchService matchService;
    ScoutService scoutService;

    /**
     * Hook that init_ calls last, after every field is assigned; it does nothing here.
     */
    public void afterInject() {
    }

    @Override
    public void register() {
        // Attaches the @Subscribe handlers below to the repository bus; events posted there before
        // register or after unregister do not reach this object.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverMatches(int round) {
        matchesRepositoryHttp.recoverMatches(round);
    }

    @Override
    public void updateTeamAfterBuying() {

        // Works only from the cached partial list, so nothing is posted when no list is cached.
        List<AthleteVO> list = elravex.getPartialAthleteList();

        if (list != null) {
            athleteService.setupNotEmptyAthleteType(list, 1010);
            athleteService.resetList(list);

            MyTeamVO myTeamVO = elravex.getMyTeamVO();

            // Without a cached team both values stay 0.0, and the event is still posted with the
            // list.
            double safePriceValue = 0.0;
            double teamPrice = 0.0;

            if (myTeamVO != null) {
                safePriceValue = teamService.calculateSafePriceValue(myTeamVO.getHeritage(), list);
                // Team price takes the safe price value as input, so the safe price must be
                // computed first.
                teamPrice = teamService.calculateTeamPrice(myTeamVO.getHeritage(), safePriceValue);
            }

            bus.getService().post(new TeamUpdatedSuccessfully(list, teamPrice, safePriceValue));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMatchesRecovered(RecoverAllMatchesEvent event) {
        // Null or empty matches end the chain here, and neither a scored nor a tactics request is
        // made.
        if (event.getMatchesVO() != null && event.getMatchesVO().getMatches() != null && !event.getMatchesVO().getMatches().isEmpty()) {

            MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();

            // A null market status takes the tactics path, the same as any status other than 2.
            if (marketStatusVO != null && marketStatusVO.getMarketStatus() == 2) {
                scoredService.recoverScored(event.getMatchesVO(), event.getOrigin());
            } else {
                teamService.recoverTactics(event.getMatchesVO(), event.getOrigin());
            }

        } else {
            bus.getService().post(new RecoverLineUpEmpty());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverDorroVoEvent(RecoverScoredEvent event) {

        ScoredVO scoredVO = event.getScoredVO();

        MyTeamVO myTeamVO = elravex.getMyTeamVO();

        // Scored data is optional: when it or its athlete list is missing, tactics are still
        // requested and the possibly null scoredVO is passed along. Only a missing cached team or
        // team athlete list aborts the chain.
        if (myTeamVO != null && myTeamVO.getAthletesList() != null) {

            if (scoredVO != null && scoredVO.getScoredAthletesVO() != null && scoredVO.getScoredAthletesVO().getAthleteVOList() != null) {

                athleteService.formatScoredAthletes(
                        myTeamVO.getAthletesList(), scoredVO.getScoredAthletesVO().getAthleteVOList());

            }

            teamService.recoverTactics(event.getMatchesVO(), scoredVO, event.getOrigin());

        } else {

            bus.getService().post(new RecoverLineUpEmpty());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredTacticsEvent(RecoveredTacticsEvent event) {

        ScoredVO scoredVO = event.getScoredVO();
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        List<TacticVO> tacticVOList = event.getTacticVOList();
        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
        List<AthleteVO> athleteVOList = elravex.getPartialAthleteList();

        // Any one missing input aborts before formatting begins, so a partial result is never
        // posted.
        if (tacticVOList == null || tacticVOList.isEmpty() || marketStatusVO == null || myTeamVO == null || athleteVOList == null) {
            bus.getService().post(new RecoverLineUpEmpty());
        } else {

            // For status 2 or 6 the flow stops here. Otherwise an empty list is rebuilt from the
            // cached scheme and stored back in elravex, so later readers see it. A non-empty list
            // whose types are all empty is kept as it is.
            if (athleteVOList.isEmpty() || athleteService.isAllAthletesTypeEmpty(athleteVOList)) {

                if (marketStatusVO.getMarketStatus() == 2 || marketStatusVO.getMarketStatus() == 6) {
                    bus.getService().post(new RecoverEmptyAthleteListMarketClosed(athleteVOList));

                    return;
                } else {
                    if (athleteVOList.isEmpty()) {
                        int schemeId = elravex.getPartialSchemeId();
                        athleteVOList = teamService.builderAthleteListEmptyByScheme(schemeId, tacticVOList);
                        elravex.setPartialAthleteList(athleteVOList);
                    }
                }
            }

            // Matches are optional here; when they are null, formatting and pricing still run and
            // null is passed on as the matches argument.
            MatchesVO matchesVO = event.getMatchesVO();

            if (matchesVO != null) {
                List<MatchInfoVO> matchInfoList = matchService.formatMatches(matchesVO.getClubsVO(), matchesVO.getMatches());
                athleteService.setupMatchesDate(matchesVO);
                sortService.sortMatchInfoByDate(matchInfoList);
            }

            // Formatting uses the team's own club, position and status lists, not the market's,
            // and it dereferences the team's positions without a null check.
            athleteService.formatListShield(athleteVOList, myTeamVO.getClubsVO());
            athleteService.formatListPosition(athleteVOList, myTeamVO.getPositionsVO().getPositionVOList());
            athleteService.formatAthleteList(
                    athleteVOList,
                    myTeamVO.getPositionsVO().getPositionVOList(),
                    myTeamVO.getClubsVO(),
                    myTeamVO.getStatusListVO(),
                    matchesVO);

            // Both branches below post the list already in position order.
            sortService.sortAthletesByPosition(athleteVOList);

            // Prices are computed before the branch, so the scoring branch does not change the
            // posted values.
            double safePriceValue = teamService.calculateSafePriceValue(myTeamVO.getHeritage(), athleteVOList);
            double teamPrice = teamService.calculateTeamPrice(myTeamVO.getHeritage(), safePriceValue);

            // Status 1 resets the list and tags it 1010; every other status computes scores and
            // tags it 3030.
            if (marketStatusVO.getMarketStatus() == 1) {

                athleteService.resetList(athleteVOList);
                athleteService.setupNotEmptyAthleteType(athleteVOList, 1010);

                //Caso o Mercado esteja aberto você não ira pontuar, e por tanto não será realizado os calculos para as pontuacoes
                bus.getService().post(new RecoverMyTeamEvent(athleteVOList, tacticVOList, matchesVO, safePriceValue, teamPrice));
            } else {
                // Scores are formatted first because the scout sort and the total both read them.
                // The total is summed from this same list and written into the cached team.
                scoredService.formatScored(athleteVOList, myTeamVO.getCaptainId(), myTeamVO.getTeamVO(), scoredVO);
                scoutService.sortScoutList(athleteVOList);

                athleteService.setupAthleteType(athleteVOList, 3030);
                myTeamVO.setScore(scoredService.calculateTotalPartialScore(athleteVOList));

                bus.getService().post(new RecoverMyTeamEvent(athleteVOList, tacticVOList, matchesVO, safePriceValue, teamPrice));
            }
        }
    }
}
