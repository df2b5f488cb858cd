/*
 * Saves pending downgrade changes, resuming the Kotlin Continuation with Unit or throwing
 * IOException.
 */
package com.selvoro.cartolafc.downgrade.view.conclusion;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ConclusionRepository {
    Object savePendencies(@NotNull Continuation<? super Unit> continuation) throws IOException;
}
