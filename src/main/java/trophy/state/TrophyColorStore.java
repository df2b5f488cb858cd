/*
 * Holds trophy color state for observers. setCount publishes the count unchanged. setColors turns
 * each TrophyColor into the matching TrophyColorItem subclass and publishes the new list in input
 * order. Both use setValue, so callers must be on the main thread.
 */
package trophy.state;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model.TrophyColor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TrophyColorStore implements TrophyColorListener {

    @NotNull
    public final MutableLiveData<List<trophy.items.TrophyColorItem>> colors = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Integer> count = new MutableLiveData<>();

    @Override
    public final void setCount(int count) {
        this.count.setValue(count);
    }

    @Override
    public final void setColors(@NotNull List<? extends TrophyColor> colors2) {

        MutableLiveData<List<trophy.items.TrophyColorItem>> colorsLiveData = this.colors;
        Iterable iterable = (Iterable)colors2;
        // The destination list is created at the input's size, since a List is a Collection.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            TrophyColor trophyColor = (TrophyColor)item;

            trophy.items.TrophyColorItem colorItem;

            // GOLD, SILVER and BRONZE each map to their own item class. Any other value throws
            // NoWhenBranchMatchedException before anything is published, and a null element makes
            // the switch throw NullPointerException.
            switch (trophyColor) {
                case GOLD:
                    colorItem = new trophy.items.TrophyColorItem.GoldTrophyColor();
                    break;
                case SILVER:
                    colorItem = new trophy.items.TrophyColorItem.SilverTrophyColor();
                    break;
                case BRONZE:
                    colorItem = new trophy.items.TrophyColorItem.BronzeTrophyColor();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();

            }
            destination.add(colorItem);
        }
        // Each call publishes a fresh list that replaces the previous value. An empty input
        // publishes an empty list.
        colorsLiveData.setValue((List)destination);
    }
}
