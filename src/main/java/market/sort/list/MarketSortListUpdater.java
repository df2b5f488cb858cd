/*
 * Turns a list of sort orders into row view models and publishes them through the items LiveData
 * each time a sort is selected. A row is checked when its id equals the checked order's id. A row
 * is flagged as the default only when the order is the default and the state is neither anonymous
 * nor active.
 */
package market.sort.list;

import androidx.lifecycle.MutableLiveData;

import app.sorting.AthleteSortOrder;
import athlete.assortment.AthleteAssortmentViewModel;

import com.selvoro.cartolafc.market.sort.controller.SortSelectionListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MarketSortListUpdater implements SortSelectionListener {
    @NotNull
    public final MutableLiveData<List<AthleteAssortmentViewModel>> items = new MutableLiveData<>();

    @Override
    public final void selectSort(@NotNull List<? extends AthleteSortOrder> sortOrders, AthleteSortOrder checked, boolean isAnonymous, boolean isActive) {
        MutableLiveData<List<AthleteAssortmentViewModel>> liveData = items;
        ArrayList<AthleteAssortmentViewModel> sorts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortOrders, 10));
        for (AthleteSortOrder sort : sortOrders) {
            // When checked is null, every row is unchecked.
            boolean isChecked = checked != null && sort.id == checked.id;
            sorts.add(new AthleteAssortmentViewModel(sort, isChecked, sort.isDefault && !isAnonymous && !isActive));
        }
        // setValue must be called on the main thread, as LiveData requires.
        liveData.setValue(sorts);
    }
}
