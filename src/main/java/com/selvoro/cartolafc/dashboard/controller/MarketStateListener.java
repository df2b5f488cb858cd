/*
 * Callback reporting a non-null market status with a nullable number, a primitive int value and
 * two nullable flags.
 */
package com.selvoro.cartolafc.dashboard.controller;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public interface MarketStateListener {
    void onMarketState(@NotNull StatusEnum statusEnum, Integer number, int value, Boolean first, Boolean second);
}
