/*
 * Declares how market status becomes display values: formatted time text for a status, a float
 * weight and a label per status, and an int countdown. The countdown is computed from the status,
 * a market state string and start and end times. UNSET is a zero constant.
 */
package com.selvoro.cartolafc.widget.market.status.controller;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import app.competitions.model.Status2;

import org.jetbrains.annotations.NotNull;

public interface MarketStatusFormatter {

  int UNSET = 0;

  @NotNull String formatTime(@NotNull Status2 status, long timeMillis);

  float getStatusWeight(@NotNull StatusEnum statusEnum);

  int computeCountdown(
      @NotNull StatusEnum statusEnum, String marketState, long startTime, long endTime);

  String getStatusLabel(@NotNull StatusEnum status);
}
