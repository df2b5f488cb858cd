package com.selvoro.cartolafc.customization.shirt.shirt.controller;

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar;
import app.shirt.CustomShirt;
import pattern.CustomPattern;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Display callbacks the controller drives for loading, results, errors and completion.
 */
public interface ShirtView {
    
    void presentLoading();

    void hideLoading();

    /**
     * Shows the shirt together with the available collars.
     */
    void showShirts(@NotNull CustomShirt customShirt, @NotNull List<Collar> collars);

    void showLoadError();

    void showEmptyState();

    void showRandomizeError();

    void showSaveSuccess();

    void showSaveError();

    void showPattern(@NotNull CustomPattern customPattern);

    void onComplete();
}
