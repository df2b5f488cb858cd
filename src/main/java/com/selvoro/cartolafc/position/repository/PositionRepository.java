/*
 * Suspend-style contract for positions wrapped in CachedData: either one position looked up by its
 * integer id, or the full list.
 */
package com.selvoro.cartolafc.position.repository;

import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.position.Position;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PositionRepository {
    Object getPosition(int positionId, @NotNull Continuation<? super CachedData<Position>> continuation) throws IOException;

    Object getPositions(@NotNull Continuation<? super CachedData<List<Position>>> continuation) throws IOException;
}
