/*
 * Compares Club objects so that the club whose id equals clubId sorts ahead of all others. Every
 * other pair compares equal, which leaves ties to a following comparator such as
 * ThenByFantasyName.
 */
package app.clubs.sort;

import com.selvoro.cartolafc.clubs.Club;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FavoriteClubFirst<T> implements Comparator {

        public FavoriteClubFirst(Integer clubId) {
            this.clubId = clubId;
        }

        @Override
        public final int compare(Object a, Object b) {
            Integer num = Integer.valueOf(((Club) b).getId());
            Integer favoriteId = clubId;
            boolean isFavorite = false;
            Boolean bool = favoriteId == null || num.intValue() != favoriteId.intValue() ? Boolean.valueOf(isFavorite) : Boolean.valueOf(true);
            Integer id = Integer.valueOf(((Club) a).getId());
            Boolean bool2 = favoriteId != null && id.intValue() == favoriteId.intValue() ? Boolean.valueOf(true) : Boolean.valueOf(isFavorite);

            // b's flag is compared to a's, reversed so that true sorts first. With clubId 7, a.id
            // 7 and b.id 3, compareValues(false, true) is negative, so a goes first. A null clubId
            // gives 0 for every pair.
            return ComparisonsKt.compareValues(bool, bool2);
        }

        public final Integer clubId;
}
