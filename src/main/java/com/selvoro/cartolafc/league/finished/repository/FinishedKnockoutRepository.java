/*
 * Declares an asynchronous source of finished knockout leagues as CachedData of a League list, in
 * suspend form, with a holder class exposing a mutable Auth session.
 */
package com.selvoro.cartolafc.league.finished.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.league.League;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FinishedKnockoutRepository {

    Object getFinishedKnockouts(@NotNull Continuation<? super CachedData<List<League>>> continuation) throws IOException;

    final class FinishedKnockoutRepositoryHolder {

        public Auth session;
    }
}
