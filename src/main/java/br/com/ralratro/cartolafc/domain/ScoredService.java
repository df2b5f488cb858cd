/*
 * Declares scoring operations for a service that binds to the bus through Bus.Bind. Of its eight
 * methods, only the two calculate methods return a value, a Double; search, formatScored,
 * recoverAllAthlete and the three recoverScored overloads return void.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public interface ScoredService
    extends Bus.Bind
{

    public void search(String query, List<AthleteVO> parseArray);

    /**
     * The three recoverScored overloads differ in whether matches, or report and match-info lists,
     * come with the round.
     */
    public void recoverScored(int round);

    public void recoverScored(MatchesVO matches, int round);

    public void formatScored(List<AthleteVO> parseArray, Integer aguardandoJogos, TeamVO team, ScoredVO generatedScored);

    public Double calculateTotalPartialScore(List<AthleteVO> athleteVOList);

    public Double calculateTotalLastPoints(List<AthleteVO> athleteVOList);

    public void recoverScored(boolean isAguardandoJogos, List<ReportVO> reportList, List<MatchInfoVO> matchInfo, int round);

    public void recoverAllAthlete(int round);

}
