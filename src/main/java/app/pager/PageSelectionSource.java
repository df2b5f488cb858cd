/*
 * Contract for publishing a page selection state through a MutableLiveData that is updated by
 * emitSelection.
 */
package app.pager;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface PageSelectionSource {
    int INITIAL_SELECTION = 0;

    void emitSelection(int favoritedQuantity, int maxFavorites, boolean isSubscribed);

    @NotNull
    MutableLiveData getObservable();
}
