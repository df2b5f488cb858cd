/*
 * Contract for fetching ScoredVO data from the web service. Each overload takes different context
 * objects that are handed back with the result, plus a source value. Every method returns void:
 * the implementation shown delivers results and errors asynchronously rather than to the caller.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;

import java.util.List;

public interface ScoredRepositoryHttp{

    void recoverScored(MatchesVO match, int source);

    /**
     * round may be null. The implementation shown then requests the current scores; otherwise it
     * requests that round's. Here round comes before source.
     */
    void recoverScored(List<AthleteVO> houseAthletesList, List<AthleteVO> visitingAthletesList, MatchInfoVO matchInfoVO, Integer round, int source);

    /**
     * Argument order differs from the list overload: source precedes round, so swapping them by
     * habit still compiles when passing literals.
     */
    void recoverScored(MarketVO market, MatchInfoVO matchInfoVO, int source, Integer round);

    void recoverScored(int source);

    void recoverScored(LeagueDetailsVO leagueDetailsVO, LeagueTeamAthletesVO leagueTeamAthletesVO, int source);

    void recoverScored(boolean canShowModal, List<ReportVO> response, List<MatchInfoVO> matches, int source);

    void recoverScoredWithAllAthletes(int source);

    void recoverScoredWithAllAthletes(MarketVO marketVO, int source);

    void recoverScoredWithAllAthletes(List<TacticVO> tacticVOList, int source);

    void recoverScoredWithAllAthletes(MyTeamVO teamVO, MatchesVO matchesVO, int source);

    void recoverScoredWithAllAthletes(MarketVO marketVO, MatchesVO matches, int source);

    void recoverScoredWithAllAthletes(MarketVO marketVO, MyTeamVO teamVO, MatchesVO matchesVO, List<TacticVO> tacticVOList, int source);
}
