/*
 * Suspending fetch of the round list, in Kotlin's compiled form, declaring no checked exception.
 */
package com.selvoro.cartolafc.round.repository;

import round.Round;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RoundListService {

    Object getRoundList(@NotNull Continuation<? super List<Round>> continuation);
}
