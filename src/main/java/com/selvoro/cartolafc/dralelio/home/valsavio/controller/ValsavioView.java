package com.selvoro.cartolafc.dralelio.home.valsavio.controller;

import tornezo.model.OpenValsavio;
import tornezo.model.SelectedOpenOption;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ValsavioView {

    void showTornezo(@NotNull OpenValsavio openValsavio, @NotNull List<SelectedOpenOption> optionPrizes);
    void onTornezoSaved(int tornezoId);
    void onTornezoUpdated(int tornezoId);
    void onTornezoDeleted(int tornezoId);
    /**
     * Errors are tied to a tornezo id and carry no message text.
     */
    void showError(int tornezoId);

}
