package com.selvoro.cartolafc.home.controller;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public interface HomeStatusCallback {
    /**
     * status is non-null, but saturday is a boxed Boolean and may be null.
     */
    void onStatusChanged(@NotNull StatusEnum status, Boolean saturday);
}
