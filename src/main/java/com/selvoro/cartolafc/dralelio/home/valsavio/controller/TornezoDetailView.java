package com.selvoro.cartolafc.dralelio.home.valsavio.controller;

import tornezo.model.OpenValsavio;

import org.jetbrains.annotations.NotNull;

public interface TornezoDetailView {

    /**
     * Receives a single OpenValsavio, never null per its annotation.
     */
    void showTornezoDetail(@NotNull OpenValsavio tornezo);

}
