/*
 * Suspending service contract that fetches an athlete's History list by athlete id, with no
 * CachedData wrapper around the result.
 */
package com.selvoro.cartolafc.athlete.history.repository.service;

import app.history.History;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface HistoryService {
    Object getHistory(int athleteId, @NotNull Continuation<? super List<History>> continuation) throws IOException;
}
