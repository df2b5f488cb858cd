/*
 * Suspending lookups of championships, either one by its int id or the full list, each able to
 * throw IOException while loading.
 */
package com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service;

import tornezo.model.Championship;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ChampionshipService {

    Object fetchChampionship(int id, @NotNull Continuation<? super Championship> continuation) throws IOException;

    /**
     * Like fetchChampionship, the returned Object is either the finished value or the Kotlin
     * suspension marker, with the real result handed to the continuation.
     */
    Object fetchChampionships(@NotNull Continuation<? super List<Championship>> continuation) throws IOException;
}
