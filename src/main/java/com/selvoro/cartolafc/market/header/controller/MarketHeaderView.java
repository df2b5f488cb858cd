/*
 * Contract for the market header: title, subtitle, icon, visibility and count are exposed as
 * MutableLiveData for observers, while state, price, score, enabled flag, expansion and progress
 * are pushed in through setters.
 */
package com.selvoro.cartolafc.market.header.controller;

import androidx.lifecycle.MutableLiveData;

import app.competitions.model.Status2;

import org.jetbrains.annotations.NotNull;

/**
 * Abstraction of the market header view.
 */
public interface MarketHeaderView {

    /**
     * Interface fields are implicitly public static final, so implementers share this constant.
     */
    final int DEFAULT_VALUE = 0;

    @NotNull
    MutableLiveData getHeaderTitle();

    void setHeaderState(@NotNull Status2 state);

    @NotNull
    MutableLiveData getHeaderSubtitle();

    @NotNull
    MutableLiveData getHeaderIcon();

    void setHeaderPrice(Double price);

    void setHeaderScore(Float score);

    @NotNull
    MutableLiveData<Boolean> getHeaderVisible();

    @NotNull
    MutableLiveData getHeaderCount();

    void setHeaderEnabled(boolean isEnabled);

    void updateHeader(Boolean expanded, Double selectedValue);

    void setHeaderProgress(double percentage);
}
