package com.selvoro.cartolafc.dralelio.home.valsavio.controller;

import tornezo.model.ClosedValsavio;
import tornezo.model.RunningValsavio;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ValsavioSummaryView {

    void showSummary(@NotNull ClosedValsavio closedValsavio, @NotNull RunningValsavio runningValsavio, @NotNull List openItems, @NotNull List closedItems, List runningItems);

}
