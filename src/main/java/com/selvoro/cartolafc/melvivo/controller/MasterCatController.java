package com.selvoro.cartolafc.melvivo.controller;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro;

import org.jetbrains.annotations.NotNull;

public interface MasterCatController {
    /**
     * lanroTro carries no NotNull annotation, so callers may pass null.
     */
    void show(@NotNull Athlete athlete, boolean isGloboProEnabled, boolean isMasterCatEnabled, MasterCatLanroTro lanroTro);

    void clear();
}
