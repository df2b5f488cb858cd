/*
 * Updates the user's team with live partial scores through three event handlers, each delivered on
 * the main thread. A MatchLoadState asks the matches repository for a market's matches, a
 * MatchesState asks the scored repository for scored athletes, and an AthleteScoreState merges
 * those athletes into teamState.myTeam and totals their points with pointsCalculator. All five
 * public fields are shared state and must be set before the first event arrives. The last handler
 * ends by passing an event to eventBus.bus.d.
 */
package app.dorrovo;

import app.league.LeagueBus;
import app.league.events2.AthleteScoreState;
import app.league.events2.MatchLoadState;
import app.league.events2.MatchesState;
import app.league.events2.RecoverDorroVoEmptyEvent;
import app.scoring.AthleteServiceImpl2;

import br.com.ralratro.cartolafc.athlete.scored.repository.http.ScoredRepositoryHttpImpl;
import br.com.ralratro.cartolafc.match.repository.http.MatchesRepositoryHttpImpl;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TeamScoreUpdater implements LeagueBus.LeaguePresenter {

    public MatchesRepositoryHttpImpl matchesRepository;

    public br.com.ralratro.cartolafc.MarketState teamState;

    public ScoredRepositoryHttpImpl scoredRepository;

    public AthleteServiceImpl2 pointsCalculator;

    public LeagueBus eventBus;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllAthleteEvent(final MatchLoadState matchLoadState) {
        matchesRepository.recoverMatchesForMarket(matchLoadState.market, matchLoadState.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllMatchesEvent(final MatchesState matchesState) {
        scoredRepository.recoverScoredWithAllAthletes(matchesState.market, matchesState.matches, matchesState.round);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverScoredEvent(final AthleteScoreState athleteScoreState) {
        ScoredVO scored = athleteScoreState.scored;
        final MyTeamVO myTeamV0 = teamState.myTeam;
        final LeagueBus eventBus = this.eventBus;
        // The incoming error is carried unchanged into whichever event this handler emits.
        IOException error = athleteScoreState.error;
        // Without a loaded team there is nothing to score, so only the empty event is emitted and
        // no AthleteScoreState follows.
        if (myTeamV0 == null) {
            final RecoverDorroVoEmptyEvent event = new RecoverDorroVoEmptyEvent(error);
            eventBus.bus.d(event);
            return;
        }
        final List<AthleteVO> athletes = myTeamV0.getAthletesList();
        Integer captainId = myTeamV0.getCaptainId();
        final TeamVO teamVO = myTeamV0.getTeamVO();
        // Both stay null until an athlete is counted, so a round where nothing matches stores null
        // rather than 0 on the team.
        Double teamPartialResult = null;
        Integer pontuados = null;
        // A missing level of the scored data, or a null athlete list, skips scoring but still
        // emits the closing event with the error.
        if(scored != null && scored.getScoredAthletesVO() != null && scored.getScoredAthletesVO().getAthleteVOList() != null){
            final List<AthleteVO> scoredAthleteList = scored.getScoredAthletesVO().getAthleteVOList();
            if(athletes != null) {
                // Copy scouts and partial points of scored athletes onto the team's athletes
                for (AthleteVO athlete : athletes) {
                    for (AthleteVO scoredAthlete : scoredAthleteList) {
                        if (athlete.getAthleteId() == scoredAthlete.getAthleteId()) {
                            athlete.setScoutVO(scoredAthlete.getScoutVO());
                            athlete.setPartialPoints(scoredAthlete.getPointsNumScored());
                            break;
                        }
                    }
                }
                // This pass runs after the copy, so a position 6 athlete with 0 keeps 0.0 as
                // partial points while being left out of the total and count. Nulling changes the
                // scored list itself and may run again for each team athlete.
                for (AthleteVO athlete : athletes) {
                    for (AthleteVO scoredAthlete : scoredAthleteList) {
                        // A zero score at position 6 is treated as not scored
                        if(scoredAthlete.getPositionId() == 6){
                            if (scoredAthlete.getPointsNumScored() != null && scoredAthlete.getPointsNumScored().doubleValue() == 0.0)
                                scoredAthlete.setPointsNumScored(null);
                        }
                        if (athlete.getAthleteId() == scoredAthlete.getAthleteId() && scoredAthlete.getPointsNumScored() != null) {
                            // Example: two matched athletes for which calculatePoints returns 5.0
                            // and 3.5 give a total of 8.5 and a count of 2.
                            teamPartialResult = (teamPartialResult != null) ? teamPartialResult + pointsCalculator.calculatePoints(scoredAthlete, captainId, false) : pointsCalculator.calculatePoints(scoredAthlete, captainId, false);
                            pontuados = ((pontuados != null) ? pontuados : 0) + 1;
                            break;
                        }
                    }
                }
                // Both values are written even when null, replacing any earlier partial on teamVO.
                teamVO.setTeamPartial(teamPartialResult);
                teamVO.setScoredAthletes(pontuados);
            }
        }
        EventBus bus = eventBus.bus;
        // A fresh event is built here, with the error copied onto it.
        AthleteScoreState event = new AthleteScoreState(0);
        event.error = error;
        bus.d(event);
    }
}
