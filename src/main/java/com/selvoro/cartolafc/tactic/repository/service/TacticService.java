/*
 * Suspending call that returns the plain list of Tactic, without the CachedData wrapper that the
 * repository adds.
 */
package com.selvoro.cartolafc.tactic.repository.service;

import tactics.Tactic;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TacticService {
    Object getTactics(@NotNull Continuation<? super List<Tactic>> continuation) throws IOException;
}
