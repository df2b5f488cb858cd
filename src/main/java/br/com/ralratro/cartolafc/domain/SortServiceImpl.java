/*
 * Sorts the app's lists and fills ranking fields for a chosen slug. Most methods reorder the
 * caller's list in place with Collections.sort, which is stable, so ties keep their input order.
 * Several athlete sorts then return a new ArrayList holding the same elements, while the dashboard
 * and partial-points sorts return the caller's list itself. The score and league-ranking sorts
 * build fresh lists and move entries without a value to the end, in their input order. Only
 * recoverSortItems posts its result, on the bus.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.DateTime;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.PointsVO;
import br.com.ralratro.cartolafc.model.entities.RankingVO;
import br.com.ralratro.cartolafc.model.entities.SortVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.UpdatedSortItemsEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Responsável pela ordenação das listas.
 */
public class SortServiceImpl implements SortService {

    /**
     * Used only by recoverSortItems to post UpdatedSortItemsEvent.
     */
    Bus bus;

    AthleteService athleteService;

    /**
     * Turns match date strings into numbers for sortMatchInfoByDate.
     */
    DateTime dateTime;

    @Override
    public void recoverSortItems(int type, List<SortVO.Items> settings) {
        List<SortVO.Items> result = new ArrayList<>();
        for (SortVO.Items item : settings) {
            // Items are changed in place. For example, type 3 over ids 1 to 4 selects only id 3,
            // and items sharing that id are all selected.
            item.setSelected(item.getId() == type);
            result.add(item);
        }
        bus.getService().post(new UpdatedSortItemsEvent(result));
    }

    @Override
    public void sortByRanking(String slug, List<TeamVO> teamVO) {
        // A null list is ignored; teams without a RankingVO are skipped.
        if (teamVO != null)
            for (TeamVO vo : teamVO) {
                RankingVO rankingVO = vo.getRankingVO();
                PointsVO pointsVO   = vo.getPointsVO();
                if (rankingVO != null) {
                    // Only round_scored and month_scored get their own codes; every other slug,
                    // including total_scored, gets 5332.
                    rankingVO.setOrderType(slug.equals("round_scored") ? 2134 :
                                    slug.equals("month_scored") ? 5333 :
                                                    5332);
                    switch (slug) {
                        case "rodada":
                            rankingVO.setValue(rankingVO.getRound());
                            vo.setTotalValue(pointsVO.getRound());
                            break;
                        case "turno":
                            rankingVO.setValue(rankingVO.getTurn());
                            vo.setTotalValue(pointsVO.getTurn());
                            break;
                        case "mes":
                            rankingVO.setValue(rankingVO.getMonth());
                            vo.setTotalValue(pointsVO.getMonth());
                            break;
                        case "capitao":
                            rankingVO.setValue(rankingVO.getCaptain());
                            vo.setTotalValue(pointsVO.getCaptain());
                            break;
                        case "patrimonio":
                            rankingVO.setValue(rankingVO.getPatrimony());
                            // Patrimony takes its total from the team itself, not from PointsVO.
                            vo.setTotalValue(vo.getPatrimony());
                            break;
                        // These partial slugs set only the ranking value and leave the team's
                        // total value as it was.
                        case "round_scored":
                        case "total_scored":
                        case "month_scored":
                            rankingVO.setValue(rankingVO.getPartial());
                            break;
                        // Any slug that is not listed falls back to the championship values.
                        case "campeonato":
                        default:
                            rankingVO.setValue(rankingVO.getChampionship());
                            vo.setTotalValue(pointsVO.getChampionship());
                            break;
                    }
                }
            }
    }

    @Override
    public void sortClub(List<ClubVO> clubVO) {
        Collections.sort(clubVO, (club1, club2) -> {
            String name1 = club1.getName();
            String name2 = club2.getName();
            // Compares names with case-sensitive String order; a pair where either name is null
            // counts as a tie.
            if(name1 != null && name2 != null)
                return name1.compareTo(name2);
            return 0;
        });
    }

    @Override
    public List<AthleteVO> sortAthleteList(int order, List<AthleteVO> athleteVO) {
        // Each order code selects one sort; 3242 and any unknown code fall to the most-expensive
        // sort.
        switch (order) {
            case 3452:
                return sortByMoreDevalued(athleteVO);
            case 3534:
                return sortByCheaper(athleteVO);
            case 4234:
                return sortByWorstInTheLastRound(athleteVO);
            case 4353:
                return sortByHighestAverage(athleteVO);
            case 3242:
            default:
                return sortByMoreExpensive(athleteVO);
        }
    }

    @Override
    public List<AthleteVO> sortByMoreExpensive(List<AthleteVO> athletes) {
        // Sorts by price, highest first.
        Collections.sort(athletes, new Comparator<AthleteVO>() {
            @Override
            public int compare(AthleteVO athlete1, AthleteVO athlete2) {
                double price1 = athlete1.getPriceNum();
                double price2 = athlete2.getPriceNum();
                if (price1 > price2)
                    return -1;
                else if (price1 < price2)
                    return 1;
                else
                    return 0;
            }
        });
        // The caller's list is already sorted; the returned copy is a separate list over the same
        // elements.
        return new ArrayList<>(athletes);
    }

    @Override
    public List<AthleteVO> sortByCheaper(List<AthleteVO> athletes) {
        // Sorts by price, lowest first.
        Collections.sort(athletes, new Comparator<AthleteVO>() {
            @Override
            public int compare(AthleteVO athlete1, AthleteVO athlete2) {
                double price1 = athlete1.getPriceNum();
                double price2 = athlete2.getPriceNum();
                if (price1 < price2)
                    return -1;
                else if (price1 > price2)
                    return 1;
                else
                    return 0;
            }
        });
        return new ArrayList<>(athletes);
    }

    @Override
    public void sortMatchInfoByDate(List<MatchInfoVO> matchInfoVO) {
        Collections.sort(matchInfoVO, (o1, o2) -> {
            // Both dates are parsed with the same pattern and compared as numbers, earliest first.
            double double1 = dateTime.convertDateToLong(o1.getMatch().getDateMatch(), "yyyy-MM-dd HH:mm");
            double double2 = dateTime.convertDateToLong(o2.getMatch().getDateMatch(), "yyyy-MM-dd HH:mm");

            return Double.compare(double1, double2);

        });
    }

    @Override
    public List<AthleteVO> sortByWorstInTheLastRound(List<AthleteVO> athletes) {

        Collections.sort(athletes, (athlete1, athlete2) -> {
            // A null score counts as 0, so -2.5, null, 3 sorts to -2.5, null, 3.
            double points1 = athlete1.getPointsNum() == null ? 0.0 : athlete1.getPointsNum();
            double points2 = athlete2.getPointsNum() == null ? 0.0 : athlete2.getPointsNum();
            if (points1 < points2)
                return -1;
            else if (points1 > points2)
                return 1;
            else
                return 0;
        });

        return new ArrayList<>(athletes);
    }

    @Override
    public List<MyTeamVO> sortByPoints(List<MyTeamVO> myTeamVO) {
        List<MyTeamVO> preScore = new ArrayList<>();
        List<MyTeamVO> withScore = new ArrayList<>();
        // Null teams are dropped. Teams with no score are kept aside and appended after the sorted
        // ones, in their original order.
        for(MyTeamVO myTeam : myTeamVO) {
            if (myTeam != null) {
                if(myTeam.getScore() == null)
                    preScore.add(myTeam);
                else
                    withScore.add(myTeam);
            }
        }

        // Highest score first.
        Collections.sort(withScore, (team1, team2) -> {
            if (team1.getScore() != null && team2.getScore() != null) {
                double score1 = team1.getScore();
                double score2 = team2.getScore();
                if (score1 > score2)
                    return -1;
                else if (score1 < score2)
                    return 1;
            }
            return 0;
        });

        withScore.addAll(preScore);
        return withScore;
    }

    @Override
    public List<AthleteVO> sortByMoreDevalued(List<AthleteVO> athelteVO) {
        // Sorts by price variation, lowest first, so the largest drop leads.
        Collections.sort(athelteVO, (athlet1, athlete2) -> {
            double variation1 = athlet1.getVariationNum();
            double variation2 = athlete2.getVariationNum();
            if (variation1 < variation2)
                return -1;
            else if (variation1 > variation2)
                return 1;
            else
                return 0;
        });
        return new ArrayList<>(athelteVO);
    }

    @Override
    public List<TeamVO> sortLeagueRankingByTotalPartial(List<TeamVO> teamVO) {
        List<TeamVO> teamVOWithoutValue = new ArrayList<>();
        List<TeamVO> teamVOWithValue = new ArrayList<>();
        // Teams with a null total ranking value skip the comparator, which would fail to unbox
        // them, and go to the end.
        for(TeamVO item : teamVO) {
            if(item.getTotalRankingValue() != null) teamVOWithValue.add(item);
            else                                    teamVOWithoutValue.add(item);
        }
        // Highest total first.
        Collections.sort(teamVOWithValue, (team1, team2) -> {
            Double double1 = team1.getTotalRankingValue();
            Double double2 = team2.getTotalRankingValue();
            if (double1 < double2)
                return 1;
            else if (double1 > double2)
                return -1;
            else
                return 0;
        });
        teamVOWithValue.addAll(teamVOWithoutValue);
        return teamVOWithValue;
    }

    @Override
    public List<TeamVO> sortLeagueRankingByPartial(List<TeamVO> teamVO) {
        List<TeamVO> teamVOWithoutValue = new ArrayList<>();
        List<TeamVO> teamVOWithValue = new ArrayList<>();
        for(TeamVO item : teamVO) {
            // Same split as the total sort, keyed on the team partial.
            if(item.getTeamPartial() != null) teamVOWithValue.add(item);
            else                               teamVOWithoutValue.add(item);
        }
        Collections.sort(teamVOWithValue, (team1, team2) -> {
            Double double1 = team1.getTeamPartial();
            Double double2 = team2.getTeamPartial();
            if (double1 < double2)
                return 1;
            else if (double1 > double2)
                return -1;
            else
                return 0;
        });
        teamVOWithValue.addAll(teamVOWithoutValue);
        return teamVOWithValue;
    }

    @Override
    public List<AthleteVO> sortByHighestAverage(List<AthleteVO> athletes) {
        // Highest average first.
        Collections.sort(athletes, (athlete1, athlete2) -> {
            double average1 = athlete1.getAverageNum();
            double average2 = athlete2.getAverageNum();

            if (average1 > average2) return -1;
            else if (average1 < average2) return 1;
            else return 0;
        });
        return new ArrayList<>(athletes);
    }

    @Override
    public List<AthleteVO> sortAthleteListByPoints(List<AthleteVO> athleteVOs) {
        Collections.sort(athleteVOs, (athlete1, athlete2) -> {
            // A null counts as -1.0, so 5, null, -3 sorts to 5, null, -3: after any score above -1
            // but before lower scores.
            double partialPoints1 = athlete1.getPartialPoints() != null ? athlete1.getPartialPoints() : -1.0;
            double partialPoints2 = athlete2.getPartialPoints() != null ? athlete2.getPartialPoints() : -1.0;
            return Double.compare(partialPoints2, partialPoints1);
        });
        return athleteVOs;
    }

    @Override
    public List<DashboardItemVO> sortDashboardByType(List<DashboardItemVO> dashboardItemVOs) {
        // Ascending type; the same list object is returned.
        Collections.sort(dashboardItemVOs, (vo1, vo2) ->
            Integer.compare(vo1.getType(), vo2.getType()));
        return dashboardItemVOs;
    }

    @Override
    public void sortAthletesByPosition(List<AthleteVO> athleteVOs) {
        // Ascending position id, in place.
        Collections.sort(athleteVOs, (o1, o2) -> {
            int position1 = o1.getPositionId();
            int position2 = o2.getPositionId();
            if(position1 < position2) return -1;
            if(position1 > position2) return 1;
            return 0;
        });
    }

}
