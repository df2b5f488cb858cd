package com.selvoro.cartolafc.dralelio.home.valsavio.controller;

import tornezo.model.OpenValsavio;
import tornezo.model.SelectedOpenOption;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ValsavioItemsView {

    void showTornezo(@NotNull OpenValsavio openValsavio, @NotNull List<SelectedOpenOption> optionPrizes);
    void onTornezoSaved(int tornezoId);
    void onTornezoUpdated(int tornezoId);
    void onTornezoDeleted(int tornezoId);
    /**
     * Unlike ValsavioView, this also takes a list position, which may be null.
     */
    void showError(int tornezoId, Integer position);

}
