/*
 * Declares the asynchronous call that yields finished knockout leagues as a plain League list,
 * with no cache wrapping, alongside a holder with a public mutable Auth session.
 */
package com.selvoro.cartolafc.league.finished.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.league.League;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FinishedKnockoutService {

    Object fetchFinishedKnockouts(@NotNull Continuation<? super List<League>> continuation) throws IOException;

    final class FinishedKnockoutServiceHolder {

        public Auth session;
    }
}
