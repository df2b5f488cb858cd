package app.competition;

import com.selvoro.cartolafc.league.League;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator for list of [League] that compares elements by their "eliminatedTeam" property.
 **/
public final class LeagueEliminatedTeamComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // Elements that are not League throw ClassCastException. Kotlin's compareValues puts a null
      // eliminatedTeam before any non-null one.
      return ComparisonsKt.compareValues(((League) a).getEliminatedTeam(), ((League) b).getEliminatedTeam());
   }
}
