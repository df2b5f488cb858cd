/*
 * Turns a tournament detail into LiveData for its championship tabs and for the selected tab. Each
 * call to showTornezoDetail replaces the tab list with one entry per championship, in the map's
 * value order. The selected tab is set only on a call that finds it empty. That call prefers the
 * championship whose id matches the selectedTabId given to the constructor.
 */
package app.valsavio;

import tornezo.model.Championship;
import tornezo.model.OpenValsavio;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dralelio.home.valsavio.controller.TornezoDetailView;
import com.selvoro.cartolafc.dralelio.home.valsavio.tabs.view.ChampionshipTabViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TornezoTabsViewModel implements TornezoDetailView {
    @NotNull
    public final MutableLiveData<List<ChampionshipTabViewModel>> tabs;
    @NotNull
    public final MutableLiveData<ChampionshipTabViewModel> selectedTab;
    /**
     * Optional preselected championship id; when it is null, the first championship is chosen.
     */
    public final Integer selectedTabId;

    @Override
    public final void showTornezoDetail(@NotNull OpenValsavio tornezoDetail) {
        MutableLiveData<List<ChampionshipTabViewModel>> tabs = this.tabs;
        Collection<Championship> championships = tornezoDetail.getChampionships().values();
        // For a Collection this helper returns the collection's size, so the list is sized exactly
        // to the number of championships.
        ArrayList<ChampionshipTabViewModel> tabsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(championships, 10));
        for (Championship championship : championships) {
            tabsList.add(new ChampionshipTabViewModel(championship.getId(), championship.getName()));
        }
        tabs.setValue(tabsList);
        MutableLiveData<ChampionshipTabViewModel> selectedTab = this.selectedTab;
        // A tab is only chosen here while selectedTab.getValue() is null; otherwise this call leaves
        // selectedTab untouched.
        if (selectedTab.getValue() == null) {
            Collection<Championship> championships2 = tornezoDetail.getChampionships().values();
            // Example: with championships 3 and 7 in that order and selectedTabId 7, tab 7 is
            // selected; with selectedTabId 9, tab 3 is selected; with no championships,
            // selectedTab is set to null and the next call tries again.
            Integer selectedId = this.selectedTabId;
            Championship find = null;
            if (selectedId != null) {
                int targetId = selectedId.intValue();
                Iterator<Championship> iterator = championships2.iterator();
                while (iterator.hasNext()) {
                    Championship element = iterator.next();
                    if (element.getId() == targetId) {
                        find = element;
                        break;
                    }
                }
                // Falls back to the first championship when the preselected one is missing
                if (find == null) {
                    find = CollectionsKt.firstOrNull(championships2);
                }
            } else {
                find = CollectionsKt.firstOrNull(championships2);
            }
            Championship first = find;
            // A new ChampionshipTabViewModel is built for the selection instead of reusing the
            // matching entry in tabs.
            selectedTab.setValue(first != null ? new ChampionshipTabViewModel(first.getId(), first.getName()) : null);
        }
    }

    public TornezoTabsViewModel(Integer selectedTabId) {
        super();
        this.selectedTabId = selectedTabId;
        this.tabs = new MutableLiveData<>();
        this.selectedTab = new MutableLiveData<>();
    }
}
