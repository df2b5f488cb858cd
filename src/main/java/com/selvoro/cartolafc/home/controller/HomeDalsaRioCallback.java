/*
 * Callback reporting that an athlete's status changed, passing the athlete id and the new
 * StatusEnum.
 */
package com.selvoro.cartolafc.home.controller;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public interface HomeDalsaRioCallback {
    void onDalsaRioChanged(int athleteId, @NotNull StatusEnum status);
}
