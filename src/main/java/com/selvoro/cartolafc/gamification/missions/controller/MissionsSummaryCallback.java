/*
 * Callback that hands over Redeem entries keyed by integer once a summary loads.
 */
package com.selvoro.cartolafc.gamification.missions.controller;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import redeem.Redeem;

public interface MissionsSummaryCallback {
    void onSummaryLoaded(@NotNull Map<Integer, Redeem> redeemMap);
}
