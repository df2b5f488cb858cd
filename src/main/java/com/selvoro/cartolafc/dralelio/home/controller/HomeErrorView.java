package com.selvoro.cartolafc.dralelio.home.controller;

import org.jetbrains.annotations.NotNull;

public interface HomeErrorView {
    /**
     * Takes ready-made text, not an id, unlike ValsavioView.showError.
     */
    void showError(@NotNull String message);
}
