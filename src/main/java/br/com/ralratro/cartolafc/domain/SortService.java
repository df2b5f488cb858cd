/*
 * Contract for sorting the app's lists and preparing ranking values. Some methods reorder the
 * given list in place and return nothing, others return a list, and recoverSortItems reports its
 * result through a bus event instead of returning it.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.SortVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public interface SortService {

    /**
     * Marks as selected the items whose id equals type and publishes them, with no return value.
     */
    void recoverSortItems(int type, List<SortVO.Items> settings);

    /**
     * Writes ranking and total values into each team for the given slug; it does not reorder the
     * list.
     */
    void sortByRanking(String type, List<TeamVO> teamVO);

    void sortClub(List<ClubVO> clubVO);

    /**
     * The order code chooses one of the athlete sorts declared below.
     */
    List<AthleteVO> sortAthleteList(int order, List<AthleteVO> athleteVO);
    List<AthleteVO> sortByMoreExpensive(List<AthleteVO> athleteVO);
    List<AthleteVO> sortByCheaper(List<AthleteVO> athleteVO);
    List<AthleteVO> sortByWorstInTheLastRound(List<AthleteVO> athleteVO);
    /**
     * Teams with a score come first by score, and teams without one follow.
     */
    List<MyTeamVO> sortByPoints(List<MyTeamVO> myTeamVO);
    List<AthleteVO> sortByMoreDevalued(List<AthleteVO> athleteVO);
    List<AthleteVO> sortByHighestAverage(List<AthleteVO> athletes);

    /**
     * Sorts in place, earliest match first.
     */
    void sortMatchInfoByDate(List<MatchInfoVO> matchInfoVO);
    List<AthleteVO> sortAthleteListByPoints(List<AthleteVO> athleteVOs);
    List<DashboardItemVO> sortDashboardByType(List<DashboardItemVO> dashboardItemVOs);
    List<TeamVO> sortLeagueRankingByTotalPartial(List<TeamVO> teamVO);
    List<TeamVO> sortLeagueRankingByPartial(List<TeamVO> teamVO);

    /**
     * Sorts in place by position id.
     */
    void sortAthletesByPosition(List<AthleteVO> athleteVOs);
}
