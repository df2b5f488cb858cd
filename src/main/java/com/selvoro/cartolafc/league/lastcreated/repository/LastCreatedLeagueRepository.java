/*
 * Repository contract for a suspending fetch of a list of LastCreatedLeague values, wrapped in
 * CachedData.
 */
package com.selvoro.cartolafc.league.lastcreated.repository;

import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LastCreatedLeagueRepository {

    /**
     * The Object return lets the call either suspend or hand back its result directly.
     */
    Object fetchLastCreatedLeagues(
        @NotNull Continuation<? super CachedData<List<LastCreatedLeague>>> continuation) throws IOException;
}
