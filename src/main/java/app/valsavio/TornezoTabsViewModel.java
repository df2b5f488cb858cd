package app.valsavio;

import tornezo.model.Championship;
import tornezo.model.OpenValsavio;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.dralelio.home.valsavio.controller.TornezoDetailView;
import com.selvoro.cartolafc.dralelio.home.valsavio.tabs.view.ChampionshipTab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TornezoTabsViewModel implements TornezoDetailView {
    @NotNull
    public final E_2<List<ChampionshipTab>> tabs;
    @NotNull
    public final E_2<ChampionshipTab> selectedTab;
    public final Integer selectedTabId;

    @Override
    public final void showTornezoDetail(@NotNull OpenValsavio tornezoDetail) {
        E_2<List<ChampionshipTab>> tabs = this.tabs;
        // Tabs are rebuilt in full on every call, in the iteration order of the championship map
        // values.
        Collection<Championship> championships = tornezoDetail.championships.values();
        ArrayList<ChampionshipTab> tabsList = new ArrayList<>(CollectionsKt.h(championships));
        for (Championship championship : championships) {
            tabsList.add(new ChampionshipTab(championship.id, championship.name));
        }
        tabs.i(tabsList);
        E_2<ChampionshipTab> selectedTab = this.selectedTab;
        // A tab is only chosen here while selectedTab.d() is null; otherwise this call leaves
        // selectedTab untouched.
        if (selectedTab.d() == null) {
            Collection<Championship> championships2 = tornezoDetail.championships.values();
            Integer selectedId = this.selectedTabId;
            Championship find = null;
            // Example: selectedTabId 7 with ids 3 and 7 selects 7, and with ids 3 and 5 it selects
            // 3.
            if (selectedId != null) {
                int targetId = selectedId.intValue();
                Iterator<Championship> iterator = championships2.iterator();
                while (iterator.hasNext()) {
                    Championship element = iterator.next();
                    if (element.id == targetId) {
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
            // With no championships at all, the selection is set to null.
            selectedTab.i(first != null ? new ChampionshipTab(first.id, first.name) : null);
        }
    }

    /**
     * A null selectedTabId means the first championship is selected.
     */
    public TornezoTabsViewModel(Integer selectedTabId) {
        super();
        this.selectedTabId = selectedTabId;
        this.tabs = new E_2<>();
        this.selectedTab = new E_2<>();
    }
}
