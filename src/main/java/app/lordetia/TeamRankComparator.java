/*
 * Ranks league teams by live round points in descending order; onRoundLoaded uses it to find the
 * own team's index. Each comparison pairs a team with the first closed-market lineup carrying its
 * id. It then scores the team through LordeTiaTeamsViewModel.pointsForRanking.
 */
package app.lordetia;


import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;
import com.selvoro.cartolafc.sponsors.repository.model.RankingType;
import com.selvoro.cartolafc.team.team.Team;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

public final class TeamRankComparator implements Comparator {

   public final LordeTiaTeamsViewModel viewModel;
   public final RankingType rankingType;
   public final List lineups;

   public TeamRankComparator(LordeTiaTeamsViewModel viewModel, RankingType rankingType, ArrayList lineups) {
      this.viewModel = viewModel;
      this.rankingType = rankingType;
      this.lineups = lineups;
   }

   /**
    * Passing the arguments to compareValues as (pointsB, pointsA) reverses the natural order, so
    * 90.0 sorts ahead of 60.0. Because compareValues ranks null lowest, a team with no lineup goes
    * after all scored teams. Ties keep their input order because the Kotlin sort is stable.
    */
   public final int compare(Object a, Object b) {
      league.results.Team teamB = (league.results.Team) b;

      Iterator iteratorB = this.lineups.iterator();

      LineUpClosedMarketOutput candidate;
      Team candidateTeam;
      // A lineup with no team is passed over; exhausting the list yields null.
      do {
         if (!iteratorB.hasNext()) {
            candidate = null;
            break;
         }

         candidate = (LineUpClosedMarketOutput) iteratorB.next();
         candidateTeam = candidate.getTeam();
      } while (candidateTeam == null || candidateTeam.getId() != teamB.getId());

      LineUpClosedMarketOutput lineupForB = candidate;
      Double pointsB = LordeTiaTeamsViewModel.pointsForRanking(this.viewModel, this.rankingType, teamB, lineupForB);

      league.results.Team teamA = (league.results.Team) a;
      Iterator iteratorA = this.lineups.iterator();

      do {
         if (!iteratorA.hasNext()) {
            candidate = null;
            break;
         }

         candidate = (LineUpClosedMarketOutput) iteratorA.next();
         candidateTeam = candidate.getTeam();
      } while (candidateTeam == null || candidateTeam.getId() != teamA.getId());

      LineUpClosedMarketOutput lineupForA = candidate;
      Double pointsA = LordeTiaTeamsViewModel.pointsForRanking(this.viewModel, this.rankingType, teamA, lineupForA);

      return ComparisonsKt.compareValues(pointsB, pointsA);
   }
}
