/*
 * Suspending call that returns the list of Tactic wrapped in CachedData; it declares IOException
 * for a failed load.
 */
package com.selvoro.cartolafc.tactic.repository;

import com.selvoro.cartolafc.cache.CachedData;

import tactics.Tactic;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TacticRepository {
    Object getTactics(@NotNull Continuation<? super CachedData<List<Tactic>>> continuation) throws IOException;
}
