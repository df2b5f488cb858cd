/*
 * Orders RoundRobinLeagueMatchRound objects by championship round id, in ascending order.
 */
package app.sort;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueMatchRound;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RoundComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // Kotlin compareValues sorts a null id before any non-null id. Other argument types throw
        // ClassCastException.
        return ComparisonsKt.compareValues(
                ((RoundRobinLeagueMatchRound) a).getChampionshipRoundId(),
                ((RoundRobinLeagueMatchRound) b).getChampionshipRoundId());
    }
}
