/*
 * Presentation callbacks for the shirt screen: loading state, load, general and pro-item errors,
 * availability, showing a shirt with its collars or a pattern, and completion.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.controller;

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar;
import app.shirt.CustomShirt;
import pattern.CustomPattern;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ShirtView {
    
    void presentLoading();

    void showLoadError();

    void showShirt(@NotNull CustomShirt customShirt, @NotNull List<Collar> collars);

    void showAvailable();

    void clearErrors();

    void showProItemError();

    void hideLoading();

    void showError();

    void showPattern(@NotNull CustomPattern customPattern);

    void onComplete();
}
