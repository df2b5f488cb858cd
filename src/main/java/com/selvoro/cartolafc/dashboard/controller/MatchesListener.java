/*
 * Callback delivering a non-null market status together with a non-null list of matches.
 */
package com.selvoro.cartolafc.dashboard.controller;

import app.competitions.model.MarketStatus;

import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MatchesListener {
    void onMatches(@NotNull MarketStatus marketStatus, @NotNull List<Match> matches);
}
