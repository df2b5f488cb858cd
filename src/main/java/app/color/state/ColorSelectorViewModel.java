/*
 * Turns loaded CustomColor entries into ColorViewModel items and publishes the whole list on a
 * LiveData for the color selector to observe, replacing any earlier list.
 */
package app.color.state;

import androidx.lifecycle.MutableLiveData;

import app.ranking.RankingListener;

import colors.CustomColor;

import com.selvoro.cartolafc.customization.color.colorselector.view.ColorViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ColorSelectorViewModel implements RankingListener {
    @NotNull
    public final MutableLiveData<List<ColorViewModel>> colorItems = new MutableLiveData<>();

    @Override // app.ranking.RankingListener
    public final void onRankingsLoaded(@NotNull List<CustomColor> colors) {
        // The list is presized to the input size; each code gets a leading "#", so a code "FF0000"
        // becomes "#FF0000".
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(colors, 10));
        Iterator<CustomColor> it = colors.iterator();
        while (it.hasNext()) {
            CustomColor customColor = it.next();
            arrayList.add(new ColorViewModel(("#" + customColor.getCode()), customColor.getAccessibilityDescription()));
        }
        // setValue must run on the main thread and notifies observers at once.
        this.colorItems.setValue(arrayList);
    }
}
