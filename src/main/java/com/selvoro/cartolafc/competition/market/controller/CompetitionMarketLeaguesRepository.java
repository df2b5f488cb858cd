/*
 * Declares league validation and update as Kotlin suspend calls seen from Java: each takes a
 * Continuation for its Boolean result, returns Object, and may throw IOException. AuthHolder holds
 * one mutable Auth reference.
 */
package com.selvoro.cartolafc.competition.market.controller;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.league.League;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CompetitionMarketLeaguesRepository {
    Object validateLeagues(@NotNull List<League> list, @NotNull Continuation<? super Boolean> continuation) throws IOException;

    Object updateLeagues(@NotNull List<League> list, @NotNull Continuation<? super Boolean> continuation) throws IOException;

    final class AuthHolder {
        public Auth auth;
    }
}
