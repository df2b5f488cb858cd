/*
 * Callback through which a complete list of championships is pushed to whoever implements it.
 */
package com.selvoro.cartolafc.dralelio.dralelio.creation.controller;

import tornezo.model.Championship;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChampionshipListCallback {

    void updateList(@NotNull List<Championship> championships);

}
