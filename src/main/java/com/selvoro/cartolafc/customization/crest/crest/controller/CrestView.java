/*
 * Display contract that CrestController holds as its view. It covers showing and hiding loading,
 * reporting availability and errors, rendering crests and the preview, and completion.
 * CrestPresenterImpl is the implementation the controller is built with.
 */
package com.selvoro.cartolafc.customization.crest.crest.controller;

import app.ornament.CustomOrnament;

import com.selvoro.cartolafc.customization.crest.CustomCrest;

import app.format.CustomFormat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pattern.CustomPattern;

public interface CrestView {

    void showAvailable();

    void hideErrors();

    void showTeamCrest(@NotNull CustomPattern pattern);

    void showLoadError();

    void showUnavailable();

    void hideLoading();

    void showError();

    void showCrestPreview(@NotNull CustomOrnament ornament);

    void showCrests(@NotNull CustomCrest crest, @NotNull List<CustomFormat> formats);

    void onComplete();

    void presentLoading();
}
