package com.selvoro.cartolafc.customization.crest.crest.controller;

import app.ornament.CustomOrnament;

import com.selvoro.cartolafc.customization.crest.CustomCrest;

import app.format.CustomFormat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pattern.CustomPattern;

/**
 * Display operations available to CrestController, which stores its presenter as this type.
 */
public interface CrestView {

    void showCrestList();

    void showRandomizedCrest();

    void showTeamCrest(@NotNull CustomPattern pattern);

    void showEditor();

    void hideLoading();

    void showSaveSuccess();

    void showSaveError();

    void showCrestPreview(@NotNull CustomOrnament ornament);

    /**
     * The editor menu receives the current crest along with every available format.
     */
    void showEditorMenu(@NotNull CustomCrest crest, @NotNull List<CustomFormat> formats);

    void onComplete();

    void presentLoading();
}
