package league.favorites;

import androidx.lifecycle.E_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FavoritesView {

    public static final int DEFAULT_VALUE = 0;

    @NotNull
    E_2 getObservable();

    /**
     * isFiltering selects the total shown: initialSize while filtering, favoritesSize otherwise.
     */
    void updateFavorites(boolean isFiltering, int favoritesSize, int initialSize, @NotNull List<Integer> filteredList);
}
