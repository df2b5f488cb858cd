/*
 * Orders league teams by their stored ranking position for one ranking type. It feeds the
 * positions from LordeTiaTeamsViewModel.scoreForRanking into the wrapped comparator.
 */
package app.lordetia;

import league.results.Team;

import com.selvoro.cartolafc.sponsors.repository.model.RankingType;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {

   public final Comparator comparator;
   public final LordeTiaTeamsViewModel viewModel;
   public final RankingType rankingType;

   public ScoreComparator(Comparator comparator, LordeTiaTeamsViewModel viewModel, RankingType rankingType) {
      this.comparator = comparator;
      this.viewModel = viewModel;
      this.rankingType = rankingType;
   }

   public final int compare(Object a, Object b) {
      Team teamA = (Team) a;
      Integer rankingA = LordeTiaTeamsViewModel.scoreForRanking(this.viewModel, this.rankingType, teamA);
      Team teamB = (Team) b;
      Integer rankingB = LordeTiaTeamsViewModel.scoreForRanking(this.viewModel, this.rankingType, teamB);

      // With the nullsLast natural order that onRankingLoaded passes, position 1 sorts before 3
      // and a missing position sorts last.
      return this.comparator.compare(rankingA, rankingB);
   }
}
