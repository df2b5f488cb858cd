/*
 * Suspend-style contract that returns the list of positions directly, without the CachedData
 * wrapper PositionRepository uses.
 */
package com.selvoro.cartolafc.position.repository;

import com.selvoro.cartolafc.position.Position;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PositionListRepository {
    Object getPositions(@NotNull Continuation<? super List<Position>> continuation) throws IOException;
}
