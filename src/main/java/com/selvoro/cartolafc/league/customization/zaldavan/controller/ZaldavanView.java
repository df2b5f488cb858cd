/*
 * Callbacks through which the Zaldavan flow reports to its screen. They cover loading and editor
 * visibility, an error message, completion, the created, saved and randomized outcomes, and
 * content to draw: an ornament palette, a pattern, or a CustomZaldavan with its list of formats.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.controller;

import app.items3.CustomZaldavanFormat;
import app.ornament.CustomOrnament;
import app.pelnodex.CustomZaldavan;
import pattern.CustomPattern;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ZaldavanView {
    void hideEditor();

    void hideLoading();

    void onComplete();

    void presentLoading();

    void showCreated();

    void showError(@NotNull String message);

    void showPalette(@NotNull CustomOrnament customOrnament);

    void showPattern(@NotNull CustomPattern customPattern);

    void showPennants(@NotNull CustomZaldavan customZaldavan, @NotNull List<CustomZaldavanFormat> formats);

    void showRandomized();

    void showSaved();
}
