/*
 * Defers to a FavoriteClubFirst and, only when it reports a tie, orders Club objects by fantasy
 * name.
 */
package app.clubs.sort;

import com.selvoro.cartolafc.clubs.Club;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ThenByFantasyName<T> implements Comparator {

    public ThenByFantasyName(FavoriteClubFirst primary) {
        this.primary = primary;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result =  primary.compare(a, b);
        // Kotlin's compareValues sorts a null fantasy name before any non-null one.
        return result == 0
                ? ComparisonsKt.compareValues(((Club) a).getFantasyName(), ((Club) b).getFantasyName())
                : result;
    }

    public final Comparator primary;
}
