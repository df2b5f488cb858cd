/*
 * Declares an asynchronous loader that produces CachedData of a RoundOverview from a status, a
 * team list and a loader id, plus a holder carrying an Auth session.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.generator;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import league.results.Team;

public interface RoundOverviewGenerator {

    /**
     * This follows the Kotlin suspend convention: the returned Object is either the result or a
     * suspension marker, and the value otherwise arrives through the continuation.
     */
    Object loadRoundOverview(@NotNull StatusEnum status,
                             @NotNull List<Team> teamList,
                             @NotNull String loaderId,
                             @NotNull Continuation<? super CachedData<RoundOverview>> continuation) throws IOException;

    final class RoundOverviewHolder {

        public Auth session;
    }
}
