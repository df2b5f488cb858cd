/*
 * Contract for publishing a favorites count label: updateFavorites pushes values, and
 * getObservable exposes the LiveData carrying them.
 */
package league.favorites;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FavoritesView {

    public static final int DEFAULT_VALUE = 0;

    @NotNull
    MutableLiveData getObservable();

    void updateFavorites(boolean isFiltering, int favoritesSize, int initialSize, @NotNull List<Integer> filteredList);
}
