/*
 * Turns a list of ZenveVex entries into season rows and publishes them through LiveData. showItems
 * maps each entry to a row labelled "Temporada" plus its season, then may add one extra row. Which
 * row depends on whether every item is visible, whether a connection is available and whether any
 * rows exist. Observers read the result through getItemsObservable.
 */
package seasons;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.zenvevex.selector.controller.ZenveVexSelectorView;
import com.selvoro.cartolafc.zenvevex.selector.view.item.ZenveVexSelectorItemViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import seasonlist.SeasonListItem;
import zenvevex.ZenveVex;

public final class SeasonListController implements ZenveVexSelectorView {

    @NotNull
    public final MutableLiveData<List<SeasonListItem>> seasonItems = new MutableLiveData<>();

    @Override
    public final void showItems(boolean isConnectionAvailable, int totalItemCount, int numberOfItemsVisible, @NotNull List list) {
        MutableLiveData<List<SeasonListItem>> liveData = seasonItems;
        List seasonList = list;

        // The list is presized to the number of entries, since the input is always a Collection.
        ArrayList seasonRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seasonList, 10));
        for (ZenveVex zenveVexPreview : (Iterable<ZenveVex>) seasonList) {
            seasonRows.add(new SeasonListItem.SeasonRow(new ZenveVexSelectorItemViewModel(
                    ("Temporada " + zenveVexPreview.season), zenveVexPreview.season)));
        }
        List mutableList = CollectionsKt.toMutableList(seasonRows);

        // When every item is visible and there is no connection, an empty list gets EmptyRow and a
        // non-empty one gets AddRow; with a connection nothing is added. When counts differ,
        // LoadingRow is added only if there are no rows: for example, total 3, visible 2 and an
        // empty list give a single LoadingRow.
        if (totalItemCount == numberOfItemsVisible) {
            if (!isConnectionAvailable) {
                if (mutableList.isEmpty()) {
                    mutableList.add(SeasonListItem.EmptyRow.INSTANCE);
                } else {
                    mutableList.add(SeasonListItem.AddRow.INSTANCE);
                }
            }
        } else if (mutableList.isEmpty()) {
            mutableList.add(SeasonListItem.LoadingRow.INSTANCE);
        }
        // setValue replaces the whole list at once and, as LiveData requires, must be called on
        // the main thread.
        liveData.setValue(mutableList);
    }

    @Override
    public final MutableLiveData getItemsObservable() {
        return seasonItems;
    }
}
