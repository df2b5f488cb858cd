/*
 * Formats the favorites counter into two label texts and posts them together as one
 * FavoriteFilterViewModel.
 */
package league.favorites;

import androidx.lifecycle.MutableLiveData;

import favorite.filter.FavoriteFilterViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FavoritesViewModel implements FavoritesView {

    @NotNull
    public final MutableLiveData<FavoriteFilterViewModel> favoritesObservable = new MutableLiveData<>();

    @Override
    public void updateFavorites(boolean isFiltering, int favoritesSize, int initialSize, @NotNull List<Integer> filteredList) {
        // Numerator is always the filteredList size; the denominator is initialSize while
        // filtering, else favoritesSize: 3 filtered of initialSize 10 gives "Favoritos (3/10)" and
        // "Favoritos: 3 de 10".
        this.favoritesObservable.setValue(new FavoriteFilterViewModel(("Favoritos (" + filteredList.size() + "/" + (isFiltering ? initialSize : favoritesSize) + ")"), ("Favoritos: " + filteredList.size() + " de " + (isFiltering ? initialSize : favoritesSize))));
    }

    @NotNull
    @Override
    public MutableLiveData getObservable() {
        return this.favoritesObservable;
    }
}
