/*
 * Declares the team operations: loading the user's team, sponsors, tactics and clubs, checking
 * names, creating and updating teams, buying and selling athletes, and formatting or merging
 * athlete and team lists. Most request methods take ids or a year and return nothing. The helpers
 * near the end return built lists or computed prices. The interface extends Bus.Bind.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface TeamService extends Bus.Bind {

    void recoverMyTeam(int idTeam);

    void recoverSponsors(int idSponsor);

    /**
     * The three recoverTactics overloads differ only in their inputs: a match with a score and
     * status, a match with a year, or a year alone.
     */
    void recoverTactics(MatchesVO match, ScoredVO score, int status);

    void recoverTactics(MatchesVO matchesVO, int year);

    void recoverTactics(int year);

    void recoverClubs(int year);

    void checkTeamNameExistence(String nameTeam, int year);

    void createTeam(TeamVO team, int year);

    void updateTeam(TeamVO team, int year);

    /**
     * Buying and selling on the market take the same arguments: the athletes, a year, match ids
     * and a loosely typed team map.
     */
    void buyAthleteOnMarket(List<AthleteVO> athletes, int year, ArrayList<Integer> matchId, HashMap<Object, Object> team);

    void changeTactics(TacticVO tacticVO, List<AthleteVO> listAthleteVO);

    void sellAthlete(int id);

    void sellAllAthletes();

    void sellAthleteOnTactics(List<SectionAthleteVO> sections, int position, int athlete, int year);

    void sellAthleteOnMarket(List<AthleteVO> athletes, int year, ArrayList<Integer> matchId, HashMap<Object, Object> team);

    void validateChangeTactics(TacticVO tacticVO, List<AthleteVO> listAthleteVO);

    void updateSponsors(int year, int idSponsors, int isAdd);

    void mountTeam(int year);

    /**
     * Returns a list of athletes built from a tactic scheme id and the available tactics.
     */
    List<AthleteVO> builderAthleteListEmptyByScheme(int idTacticScheme, List<TacticVO> listTacticVO);

    void tacticsFormatter(List<TacticVO> sectionAthleteListVO, MyTeamVO myTeamVO);

    void tacticsFormatter(List<TacticVO> sectionAthleteListVO, TeamVO teamVO);

    double calculateTeamPrice(double priceTeam, double value);

    double calculateSafePriceValue(double priceTeam, List<AthleteVO> athleteVOList);

    List<AthleteVO> extractNotSoldByPosition(List<AthleteVO> athleteVOList, int position);

    /**
     * The source lists are passed as generic varargs, so callers can give any number of them after
     * the target list.
     */
    void joinAthletes(List<AthleteVO> athleteVOList, List<AthleteVO>... athleteVO);

    void joinTeams(List<TeamVO> teamVOList, List<TeamVO>... athleteVO);

    /**
     * The single-team and team-list variants take the same athlete list, league data and ordering
     * flag.
     */
    void formatTeamPartial(TeamVO team, List<AthleteVO> athleteVOList, LeagueTeamAthletesVO leagueTeamAthletes, boolean executeOrder);

    void formatTeamListPartial(List<TeamVO> teamList, List<AthleteVO> athleteVOList, LeagueTeamAthletesVO leagueTeamAthletes, boolean executeOrder);

}
