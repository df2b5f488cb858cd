/*
 * Loads the round's partial scores and turns them into a ranked athlete list ready for display,
 * and separately filters a given athlete list by a search term. The work is a chain of events.
 * recoverAllAthlete starts a request at the athlete repository. A RecoverAllAthleteEvent carrying
 * the market then starts the scored request. A RecoverAllScoredEvent carrying both market and
 * scores is merged, each athlete is enriched, and the result is posted. Subscriptions go through
 * the bus's repository side and results go out through its service side, so register must be
 * called before replies can reach this object.
 */
package br.com.ralratro.cartolafc.domain;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.event.RecoverAllAthleteEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllScoredEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllScoredEvent;
import br.com.ralratro.cartolafc.model.event.SearchAthleteEvent;
import br.com.ralratro.cartolafc.model.event.SearchEmptyEvent;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.repository.http.AthleteRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.AthleteRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImpl;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class ScoredAthletesServiceImpl implements ScoredAthletesService {

    @Bean(AthleteRepositoryHttpImpl.class)
    AthleteRepositoryHttp athleteRepositoryHttp;

    @Bean(ScoredRepositoryHttpImpl.class)
    ScoredRepositoryHttp scoredRepositoryHttp;

    @Bean(MatchesRepositoryHttpImpl.class)
    MatchesRepositoryHttp matchesRepositoryHttp;

    @Bean(MatchServiceImpl.class)
    MatchService matchService;

    @Bean(AthleteServiceImpl.class)
    AthleteService athleteService;

    @Bean(SearchServiceImpl.class)
    SearchService searchService;

    @Bean(ScoutServiceImpl.class)
    ScoutService scoutService;

    @Bean
    BusImpl bus;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverAllAthlete(@BaseErrorEvent.Origin int origin) {
        athleteRepositoryHttp.recoverAllAthlete(origin);
    }

    @Override
    public void search(@NonNull String search, @NonNull List<AthleteVO> athleteVOList) {
        // An empty result is posted as SearchEmptyEvent rather than as a SearchAthleteEvent with
        // no items.
        List<AthleteVO> athleteVOListSearch = searchService.searchAthletes(search, athleteVOList);
        if (!athleteVOListSearch.isEmpty()) {
            bus.getService().post(new SearchAthleteEvent(athleteVOListSearch));
        } else {
            bus.getService().post(new SearchEmptyEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverAllAthleteEvent(RecoverAllAthleteEvent recoverAllAthleteEvent) {
        // Runs on the main thread and hands the market from the athlete reply to the scored
        // request, carrying the same origin value forward.
        scoredRepositoryHttp.recoverScored(recoverAllAthleteEvent.getMarketVO(), recoverAllAthleteEvent.getOrigin());
    }

    /**
     * Runs on a background thread, so the enrichment loop below runs off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoadRecoverAllScoredEvent(RecoverAllScoredEvent recoverAllScoredEvent) {
        // Every level from the scored payload down to a non-empty athlete list must be present,
        // along with the market's athletes, clubs and position list; if any is null, or the scored
        // list is empty, RecoverAllScoredEmptyEvent is posted instead.
        if (recoverAllScoredEvent.getScoredVO() != null && recoverAllScoredEvent.getScoredVO().getScoredAthletesVO() != null &&
                recoverAllScoredEvent.getScoredVO().getScoredAthletesVO() != null &&
                recoverAllScoredEvent.getScoredVO().getScoredAthletesVO().getAthleteVOList() != null &&
                !recoverAllScoredEvent.getScoredVO().getScoredAthletesVO().getAthleteVOList().isEmpty() &&
                recoverAllScoredEvent.getMarketVO() != null &&
                recoverAllScoredEvent.getMarketVO().getAthletesList() != null &&
                recoverAllScoredEvent.getMarketVO().getClubsVO() != null &&
                recoverAllScoredEvent.getMarketVO().getPositionsVO() != null &&
                recoverAllScoredEvent.getMarketVO().getPositionsVO().getPositionVOList() != null) {

            List<AthleteVO> marketAthleteList = recoverAllScoredEvent.getMarketVO().getAthletesList();
            List<AthleteVO> athleteVOList = recoverAllScoredEvent.getScoredVO().getScoredAthletesVO().getAthleteVOList();
            // Only athletes that the filter picks from the market list against the scored list go
            // forward; if that leaves none, an empty list is still posted as
            // RecoverAllScoredEvent, not as the empty event.
            List<AthleteVO> scoredAthleteList = athleteService.filterAthletesByPartialPoints(marketAthleteList, athleteVOList);
            ClubsVO clubsVO = recoverAllScoredEvent.getMarketVO().getClubsVO();
            // Matches are formatted once per event and shared by every athlete in the loop.
            MatchesVO matchesVO = matchService.formatMatches();
            // Each athlete object gets its match, picture, club shield, position abbreviation and
            // sorted scouts set on it before any list-wide step runs.
            for (AthleteVO athleteVO : scoredAthleteList) {
                athleteService.setupMatchesOnAthletes(matchesVO, athleteVO);
                athleteService.formatAthletePicture(athleteVO);
                athleteService.setupAthleteShield(athleteVO, clubsVO);
                athleteService.setupAthletePositionAbbreviation(athleteVO, recoverAllScoredEvent.getMarketVO().getPositionsVO().getPositionVOList());
                scoutService.sortScout(athleteVO);
            }
            // Club formatting runs over the whole list after the per-athlete steps, and sorting
            // comes last so the posted list is in points order.
            athleteService.formatAthleteByClub(scoredAthleteList, clubsVO);
            bus.getService().post(new RecoverAllScoredEvent(sortAthleteListByPoints(scoredAthleteList)));
        } else {
            bus.getService().post(new RecoverAllScoredEmptyEvent());
        }
    }

    /**
     * Sorts the given list in place, highest partial points first, and returns that same list. A
     * null score counts as -1, so scores 5.0, null, -3.0 and 2.5 end up ordered 5.0, 2.5, null,
     * -3.0. A null therefore sits below every score of -1 or more but above lower negative scores.
     */
    private List<AthleteVO> sortAthleteListByPoints(List<AthleteVO> athletesList) {
        Collections.sort(athletesList, new Comparator<AthleteVO>() {
            @Override
            public int compare(AthleteVO lhs, AthleteVO rhs) {
                double lhsPartialPoints = lhs.getPartialPoints() != null ? lhs.getPartialPoints() : -1;
                double rhsPartialPoints = rhs.getPartialPoints() != null ? rhs.getPartialPoints() : -1;
                return Double.compare(rhsPartialPoints, lhsPartialPoints);
            }
        });
        return athletesList;
    }
}
