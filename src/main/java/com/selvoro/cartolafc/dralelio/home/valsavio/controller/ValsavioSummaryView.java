/*
 * Receives everything a summary needs in one call: the closed and running valsavio, the selected
 * open and closed option lists, and a championship score list that, unlike the others, is not
 * marked @NotNull.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.controller;

import tornezo.model.ClosedValsavio;
import tornezo.model.RunningValsavio;
import tornezo.model.SelectedClosedOption;
import tornezo.model.SelectedOpenOption;
import championship.ChampionshipScore;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ValsavioSummaryView {

    void showSummary(@NotNull ClosedValsavio closedValsavio, @NotNull RunningValsavio runningValsavio, @NotNull List<SelectedOpenOption> openItems, @NotNull List<SelectedClosedOption> closedItems, List<ChampionshipScore> runningItems);

}
