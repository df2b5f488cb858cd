package com.selvoro.cartolafc.market.header.controller;

import androidx.lifecycle.E_2;

import app.competitions.model.Status2;

import org.jetbrains.annotations.NotNull;

/**
 * Abstraction of the market header view.
 */
public interface MarketHeaderView {

    /**
     * Interface fields are implicitly public static final, so this is a shared constant equal to
     * zero.
     */
    final int DEFAULT_VALUE = 0;

    @NotNull
    E_2 getHeaderTitle();

    void setHeaderState(@NotNull Status2 state);

    @NotNull
    E_2 getHeaderSubtitle();

    @NotNull
    E_2 getHeaderIcon();

    /**
     * Price and score are boxed, unlike setHeaderProgress, so null can be passed.
     */
    void setHeaderPrice(Double price);

    void setHeaderScore(Float score);

    @NotNull
    E_2<Boolean> getHeaderVisible();

    @NotNull
    E_2 getHeaderCount();

    void setHeaderEnabled(boolean isEnabled);

    void updateHeader(Boolean expanded, Double selectedValue);

    void setHeaderProgress(double percentage);
}
