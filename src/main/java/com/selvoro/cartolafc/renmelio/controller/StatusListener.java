package com.selvoro.cartolafc.renmelio.controller;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for each new market status. The status is marked non-null.
 */
public interface StatusListener {
    void onStatusChanged(@NotNull StatusEnum statusEnum);
}
