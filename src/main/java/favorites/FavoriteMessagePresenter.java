/*
 * Turns favorite add and remove events into a user-facing count message posted on a LiveData. The
 * count is the size of the list passed in. The maximum is the third number when the limit flag is
 * set, and the second number otherwise.
 */
package favorites;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.favorite.addandremove.controller.AddAndRemoveController;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FavoriteMessagePresenter implements AddAndRemoveController {

    @NotNull
    public final MutableLiveData<String> messageObservable;

    public FavoriteMessagePresenter() {
        this.messageObservable = new MutableLiveData<>();
    }

    @Override
    public final void addItems(boolean isLimitReached, int favoritesSize, int iSize, @NotNull List<Integer> addedFavorites) {
        // Example: three entries in addedFavorites, isLimitReached false and favoritesSize 5 give
        // "Você tem 3 de 5 atletas favoritos."
        this.messageObservable.setValue(("Atleta adicionado à sua lista de favoritos!\nVocê tem " + addedFavorites.size() + " de " + (isLimitReached ? iSize : favoritesSize) + " atletas favoritos."));
    }

    @Override
    public final void removeItems(boolean isLimitReached, int favoritesSize, int iSize, @NotNull List<Integer> removedFavorites) {
        // This uses the same count rule as addItems. The list size is the numerator and the flag
        // picks which int is the total.
        this.messageObservable.setValue(("Atleta removido da sua lista de favoritos!\nVocê tem " + removedFavorites.size() + " de " + (isLimitReached ? iSize : favoritesSize) + " atletas favoritos."));
    }

    @Override
    @NotNull
    public final MutableLiveData<String> getObservable() {
        // Returns the live object itself, so observers see every message set by addItems and
        // removeItems.
        return this.messageObservable;
    }
}
