/*
 * Turns a list of positions into chip items and publishes them through a LiveData that views
 * observe.
 */
package app.market.positions;

import androidx.lifecycle.MutableLiveData;

import app.market.chips.PositionChipItem;

import com.selvoro.cartolafc.market.starter.position.controller.PositionsView;
import com.selvoro.cartolafc.position.Position;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MarketPositionsPresenter implements PositionsView {

    @NotNull
    public final MutableLiveData<List<PositionChipItem>> observable;

    @Override
    public final void showPositions(@NotNull List<Position> list) {
        Iterable<Position> positions = list;
        // Sizes the list to the input's size, or 10 when the iterable is not a collection; a List
        // always supplies its size.
        ArrayList<PositionChipItem> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
        for (Position position : positions) {
            // Each chip keeps the position's name and id in input order; an empty input publishes
            // an empty list.
            mapped.add(new PositionChipItem(position.getName(), position.getId()));
        }
        observable.setValue(mapped);
    }

    public MarketPositionsPresenter() {
        observable = new MutableLiveData<>();
    }
}
