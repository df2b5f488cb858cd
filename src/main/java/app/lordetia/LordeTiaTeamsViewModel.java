/*
 * Turns league team results into list-item models for a league screen and publishes them through
 * two LiveData fields, one for the user's own team and one for the whole table. The ranking
 * callback sorts teams by their stored ranking position for the chosen ranking type and builds
 * items with toTeamItem. The round callback sorts teams by live round points, pairs each team with
 * its closed-market lineup by team id, and builds items with toTeamItemWithRound. Each callback
 * sets the own-team value before the table value, and each setValue replaces what the previous
 * callback posted. The static helpers are shared with the comparator classes that drive the
 * sorting.
 */
package app.lordetia;

import league.results.Ranking;
import league.results.Score;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.extensions.FloatFormatKt;
import com.selvoro.cartolafc.extensions.NumberFormatKt;
import com.selvoro.cartolafc.extensions.StringExtensions;
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRegulationView;
import com.selvoro.cartolafc.league.detail.classic.view.team.LeagueTeamItemViewModel;
import com.selvoro.cartolafc.league.detail.classic.view.team.AlleRelViewModel;
import com.selvoro.cartolafc.league.detail.classic.view.team.ScoreViewModel;
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;
import com.selvoro.cartolafc.notification.analitycs.UAirshipLabel;
import com.selvoro.cartolafc.sponsors.repository.model.RankingType;
import com.selvoro.cartolafc.team.team.Team;
import com.urbanairship.UAirship;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.analytics.CustomEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;

public final class LordeTiaTeamsViewModel implements ClassicRegulationView {

   /**
    * Holds the item for the user's own team, or null when no own team is passed;
    * observeRoundStatus hands this field out.
    */
   @NotNull
   public final MutableLiveData<LeagueTeamItemViewModel> myTeamLiveData = new MutableLiveData<>();

   /**
    * Holds the sorted table together with the activation flag; observeRanking hands this field
    * out.
    */
   @NotNull
   public final MutableLiveData<AlleRelViewModel> teamsLiveData = new MutableLiveData<>();

   /**
    * Returns the team's stored position in the ranking that rankingType picks, or null when the
    * team has no Ranking object; ScoreComparator sorts on this value.
    */
   public static final Integer scoreForRanking(LordeTiaTeamsViewModel viewModel, RankingType rankingType, league.results.Team team) {
      if (rankingType == null) {
         // without a ranking type the championship values are used
         Ranking ranking = team.getRanking();
         return ranking != null ? ranking.getChampionship() : null;
      }
      switch (rankingType) {
         case ROUND:
            Ranking ranking1 = team.getRanking();
            return ranking1 != null ? ranking1.getRound() : null;
         case CHAMPIONSHIP:
            Ranking ranking = team.getRanking();
            return ranking != null ? ranking.getChampionship() : null;
         case TURN:
            Ranking ranking2 = team.getRanking();
            return ranking2 != null ? ranking2.getTurn() : null;
         case MONTH:
            Ranking ranking3 = team.getRanking();
            return ranking3 != null ? ranking3.getMonth() : null;
         case PATRIMONY:
            Ranking ranking4 = team.getRanking();
            return ranking4 != null ? ranking4.getPatrimony() : null;
         case CAPTAIN:
            Ranking ranking5 = team.getRanking();
            return ranking5 != null ? ranking5.getCaptain() : null;
         // Reached only for a constant that none of the cases above match.
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Computes the live points the round comparators sort on: the lineup's round score plus, for
    * MONTH or CHAMPIONSHIP only, the team's accumulated score of that kind, with a missing score
    * counted as 0. Every other ranking type, including null, yields the round score alone.
    * Example: a lineup score of 42.5 and a month score of 310.0 under MONTH give 352.5.
    */
   public static final Double pointsForRanking(LordeTiaTeamsViewModel viewModel, RankingType rankingType, league.results.Team team, LineUpClosedMarketOutput lineup) {
      // A team with no matching lineup gets null, which the round comparators sort after every
      // team that has points.
      if (lineup == null) {
         return null;
      }
      Score score = team.getScore();
      if (rankingType == RankingType.MONTH) {
         Double month = score != null ? score.getMonth() : null;
         return lineup.getScore() + (month != null ? month : 0.0);
      }
      if (rankingType == RankingType.CHAMPIONSHIP) {
         Double championship = score != null ? score.getChampionShip() : null;
         return lineup.getScore() + (championship != null ? championship : 0.0);
      }
      return (double) lineup.getScore();
   }

   /**
    * Builds the table item for the stored-ranking view. The TOTAL cell shows the team's score for
    * the ranking type, and the position text comes from the matching Ranking field.
    */
   public static LeagueTeamItemViewModel toTeamItem(league.results.Team team, RankingType rankingType, boolean league, int position, boolean statusAtivado) {
      int id = team.getId();
      Double points;
      Score score = team.getScore();
      if (rankingType == null) {
         points = score != null ? score.getChampionShip() : null;
      } else {
         switch (rankingType) {
            case ROUND:
               points = score != null ? score.getRound() : null;
               break;
            case CHAMPIONSHIP:
               points = score != null ? score.getChampionShip() : null;
               break;
            case TURN:
               points = score != null ? score.getTurn() : null;
               break;
            case MONTH:
               points = score != null ? score.getMonth() : null;
               break;
            // Patrimony comes from the team itself rather than from its Score, so it can be shown
            // even when the team has no Score object.
            case PATRIMONY:
               points = team.getPatrimony();
               break;
            case CAPTAIN:
               points = score != null ? score.getCaptain() : null;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }
      ScoreViewModel scoreTotal = new ScoreViewModel("TOTAL", StringExtensions.orLongDash(points != null ? NumberFormatKt.formatDecimal(points) : null), R.color.scored_athlete_no_score);

      Number ranking;
      Ranking teamRanking = team.getRanking();
      if (rankingType == null) {
         ranking = teamRanking != null ? teamRanking.getChampionship() : null;
      } else {
         switch (rankingType) {
            case ROUND:
               ranking = teamRanking != null ? teamRanking.getRound() : null;
               break;
            case CHAMPIONSHIP:
               ranking = teamRanking != null ? teamRanking.getChampionship() : null;
               break;
            case TURN:
               ranking = teamRanking != null ? teamRanking.getTurn() : null;
               break;
            case MONTH:
               ranking = teamRanking != null ? teamRanking.getMonth() : null;
               break;
            case PATRIMONY:
               ranking = teamRanking != null ? teamRanking.getPatrimony() : null;
               break;
            case CAPTAIN:
               ranking = teamRanking != null ? teamRanking.getCaptain() : null;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }

      // A ranking of 3 renders as 3º; a missing ranking goes through orLongDash instead.
      String position1 = StringExtensions.orLongDash(ranking != null ? ranking.intValue() + "º" : null);
      // The league flag is forced off for the patrimony ranking, whatever the caller passes.
      boolean leagues = rankingType != RankingType.PATRIMONY && league;
      Integer lastRoundLineupReady;
      // Left null when the status feature is off. Otherwise it is true only when the team's last
      // ready round equals position, and false when that round is missing.
      Boolean bool = statusAtivado ? ((lastRoundLineupReady = team.getLastRoundLineupReady()) != null && position == lastRoundLineupReady) : null;
      String crestPng = team.getCrestPng();
      String playerPhoto = team.getPlayerPhoto();
      String name = team.getName();
      boolean pro = team.isPro();
      String teamName = team.getPlayerName();

      // The called-players text and the round score cell stay null here; only toTeamItemWithRound
      // fills them.
      return new LeagueTeamItemViewModel(id, crestPng, playerPhoto, name, pro, teamName, scoreTotal, position1, leagues, bool, null, null, com.selvoro.cartolafc.R.drawable.ic_shield, com.selvoro.cartolafc.R.drawable.ic_user_avatar_placeholder);
   }

   /**
    * Builds the table item for the live-round view, where the first cell adds the lineup's round
    * score to one of the team's accumulated scores. Example: a round score of 55.0 and a
    * championship score of 1200.0 under ROUND show 1255.0 with the TOTAL label.
    */
   public static LeagueTeamItemViewModel toTeamItemWithRound(league.results.Team team, RankingType rankingType, boolean league, int position, LineUpClosedMarketOutput lineup) {
      int id = team.getId();

      String label;
      if (rankingType != null) {
         switch (rankingType) {
            case MONTH:
               label = "MÊS";
               break;
            default:
               label = "TOTAL";
         }
      } else {
         label = "TOTAL";
      }

      Double points;
      Score score = team.getScore();
      if (lineup == null) {
         points = null;
      } else if (rankingType == RankingType.MONTH) {
         Double month = score != null ? score.getMonth() : null;
         points = lineup.getScore() + (month != null ? month : 0.0);
      } else {
         // every ranking other than the month adds the championship score
         Double championship = score != null ? score.getChampionShip() : null;
         points = lineup.getScore() + (championship != null ? championship : 0.0);
      }

      // The total cell is green for any ranking type except null and ROUND, and the RODADA cell
      // below is green in exactly those two cases, so one of the two cells is always highlighted.
      ScoreViewModel scoreVm = new ScoreViewModel(label, StringExtensions.orLongDash(points != null ? NumberFormatKt.formatDecimal(points) : null), rankingType != null && rankingType != RankingType.ROUND ? R.color.green_01_100 : R.color.scored_athlete_no_score);


      // position is the zero-based index in the sorted list, so index 0 shows as 1º.
      String position1 = (position + 1) + "º";
      Integer playedCount;
      List<Athlete> athletesWithScore;
      // Counts the athletes whose score is set plus every substitution. The assignment inside the
      // condition fetches the list only once.
      if (lineup != null && (athletesWithScore = lineup.getAthletesWithScore()) != null) {
         ArrayList<Athlete> scoredAthletes = new ArrayList<>();
         for (Athlete athlete : athletesWithScore) {
            if (athlete.getScore() != null) {
               scoredAthletes.add(athlete);
            }
         }

         // Example: 10 athletes with a score and 1 substitution give 11.
         playedCount = scoredAthletes.size() + lineup.getSubstitutions().size();
      } else {
         playedCount = null;
      }


      Integer athletesSize;
      if (lineup != null) {
         List<Athlete> athletes = lineup.getAthletesWithScore();
         athletesSize = athletes != null ? athletes.size() : null;
      } else {
         athletesSize = null;
      }

      // Shown as played over listed; for example, 11/12 when the lineup lists 12 athletes.
      String calledPlayers = playedCount + "/" + athletesSize;


      // Formats the raw round score with the float formatter, while the total cell formats the
      // summed double.
      String scoreText = StringExtensions.orLongDash(lineup != null ? FloatFormatKt.formatFloat(lineup.getScore()) : null);


      ScoreViewModel scoreRound = new ScoreViewModel("RODADA", scoreText, rankingType != null && rankingType != RankingType.ROUND ? R.color.scored_athlete_no_score : R.color.green_01_100);
      String crestPng = team.getCrestPng();
      String playerPhoto = team.getPlayerPhoto();
      String name = team.getName();
      boolean pro = team.isPro();
      String playerName = team.getPlayerName();
      return new LeagueTeamItemViewModel(id, crestPng, playerPhoto, name, pro, playerName, scoreVm, position1, league, null, calledPlayers, scoreRound, com.selvoro.cartolafc.R.drawable.ic_shield, com.selvoro.cartolafc.R.drawable.ic_user_avatar_placeholder);
   }

   /**
    * Gives the table LiveData, which both load callbacks fill.
    */
   @Override
   public final MutableLiveData observeRanking() {
      return this.teamsLiveData;
   }

   /**
    * Gives the own-team LiveData, which onRankingLoaded sets as well as onRoundLoaded.
    */
   @Override
   public final MutableLiveData observeRoundStatus() {
      return this.myTeamLiveData;
   }

   @Override
   public final void onRankingLoaded(league.results.Team myTeam, @NotNull List<league.results.Team> teams, RankingType rankingType, boolean novata, int position, Integer lastRoundLineupStatus) {
      boolean activated = lastRoundLineupStatus != null;

      this.myTeamLiveData.setValue(myTeam != null ? toTeamItem(myTeam, rankingType, novata, position, activated) : null);

      // Ranking positions sort ascending, so 1º comes first, and teams with no position go to the
      // end.
      Comparator comparator = ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder());
      List<league.results.Team> sortedTeams = CollectionsKt.sortedWith(teams, new ScoreComparator(comparator, this, rankingType));
      // The size hint only presizes the list; the loop below appends one item per sorted team.
      ArrayList<LeagueTeamItemViewModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedTeams, 10));
      for (league.results.Team team : sortedTeams) {
         // Every item receives the same caller-supplied position, which toTeamItem compares with
         // each team's last ready round.
         items.add(toTeamItem(team, rankingType, novata, position, activated));
      }
      teamsLiveData.setValue(new AlleRelViewModel(activated, items));

      // The Airship event carries only its name, with no properties.
      if (activated) {
         UAirshipLabel label = UAirshipLabel.CLASSIC_LEAGUE_STATUS_ACTIVATION;
         Analytics analytics = UAirship.shared().getAnalytics();
         CustomEvent.Builder customEventBuilder = new CustomEvent.Builder(label.getEventName());
         analytics.addEvent(customEventBuilder.build());
      }
   }

   @Override
   public final void onRoundLoaded(league.results.Team myTeam, @NotNull List teams, RankingType rankingType, boolean novata, @NotNull ArrayList lineups) {
      MutableLiveData<LeagueTeamItemViewModel> myTeamLive = this.myTeamLiveData;
      LeagueTeamItemViewModel myCurrentTeam;
      if (myTeam != null) {
         // TeamRankComparator gives the same descending-points order as RoundScoreComparator
         // below, so the own team's index matches its row in the table.
         Iterable sortedTeams = CollectionsKt.sortedWith(teams, new TeamRankComparator(this, rankingType, lineups));
         int myTeamPosition = 0;
         Iterator teamIterator = sortedTeams.iterator();

         while (true) {
            if (!teamIterator.hasNext()) {
               // -1 marks an own team that is absent from the teams list.
               myTeamPosition = -1;
               break;
            }

            if (((league.results.Team) teamIterator.next()).getId() == myTeam.getId()) {
               break;
            }
            myTeamPosition++;
         }

         LineUpClosedMarketOutput myTeamLineup = null;

         // Takes the first lineup whose team id matches, skipping lineups that have no team; when
         // nothing matches, the lineup stays null.
         for (Object element : lineups) {
            LineUpClosedMarketOutput candidate = (LineUpClosedMarketOutput) element;
            Team closeTeam = candidate.getTeam();

            if (closeTeam != null && closeTeam.getId() == myTeam.getId()) {
               myTeamLineup = candidate;
               break;
            }
         }

         myCurrentTeam = toTeamItemWithRound(myTeam, rankingType, novata, myTeamPosition, myTeamLineup);
      } else {
         myCurrentTeam = null;
      }

      myTeamLive.setValue(myCurrentTeam);

      MutableLiveData<AlleRelViewModel> teamsLive = this.teamsLiveData;
      // Each compare call scans the lineups twice, and the loop below scans them once per team, so
      // the cost grows with teams times lineups.
      Iterable mappedTeams = CollectionsKt.sortedWith(teams, new RoundScoreComparator(this, rankingType, lineups));
      ArrayList<LeagueTeamItemViewModel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mappedTeams, 10));
      int index = 0;

      for (Object element : mappedTeams) {
         // A negative pos would mean the int index overflowed; the Kotlin helper throws in that
         // case.
         int pos = index++;
         if (pos < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         league.results.Team iteratorTeamTemp = (league.results.Team) element;

         LineUpClosedMarketOutput linenUpTemp = null;
         Iterator lineupIterator = lineups.iterator();

         while (lineupIterator.hasNext()) {
            LineUpClosedMarketOutput candidate = (LineUpClosedMarketOutput) lineupIterator.next();
            Team candidateTeam = candidate.getTeam();
            if (candidateTeam != null && candidateTeam.getId() == iteratorTeamTemp.getId()) {
               linenUpTemp = candidate;
               break;
            }
         }
         destination.add(toTeamItemWithRound(iteratorTeamTemp, rankingType, novata, pos, linenUpTemp));
      }

      // The round view always clears the activation flag on the table wrapper.
      teamsLive.setValue(new AlleRelViewModel(false, destination));
   }
}
