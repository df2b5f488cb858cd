/*
 * Publishes an EmptyState to LiveData observers, with the kind chosen by subscription status.
 * Because setValue is used, emitSelection must be called on the main thread.
 */
package app.pager;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import ui.emptystate.EmptyState;

public final class PageSelectionSourceImpl implements PageSelectionSource {
    @NotNull
    public final MutableLiveData<EmptyState> observable = new MutableLiveData<>();

    @Override
    public void emitSelection(int favoritedQuantity, int maxFavorites, boolean isSubscribed) {
        MutableLiveData<EmptyState> liveData = observable;
        if (isSubscribed) {
            // Subscribers get the pro state, which carries only the maximum, so favoritedQuantity
            // is not used in this branch.
            liveData.setValue(new EmptyState.FavoriteProEmptyState(maxFavorites));
        } else {
            // Non-subscribers get the free state, which carries both the current favorited count
            // and the maximum.
            liveData.setValue(new EmptyState.FavoriteFreeEmptyState(favoritedQuantity, maxFavorites));
        }
    }

    @Override
    @NotNull
    public MutableLiveData getObservable() {
        return observable;
    }
}
