/*
 * Callback delivering market data: a flag, the regulation, and the missions, nested progress and
 * redeem maps, each keyed by Integer. All references are annotated non-null.
 */
package com.selvoro.cartolafc.dashboard.controller;

import app.mission.Mission;
import app.progress.Progress;
import app.regulation.Regulation;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import redeem.Redeem;

public interface MarketDataListener {
    void onMarketData(
        boolean flag,
        @NotNull Regulation regulation,
        @NotNull Map<Integer, Mission> missions,
        @NotNull Map<Integer, ? extends Map<Integer, Progress>> progresses,
        @NotNull Map<Integer, Redeem> redeems
    );
}
