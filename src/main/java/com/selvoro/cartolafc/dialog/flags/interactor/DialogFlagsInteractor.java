/*
 * Declares asynchronous checks of whether a dialog flag, identified by FlagId, is visible or set,
 * and an operation to save it; each completes through a Kotlin Continuation.
 */
package com.selvoro.cartolafc.dialog.flags.interactor;

import com.selvoro.cartolafc.dialog.flags.entity.FlagId;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DialogFlagsInteractor {

    Object isFlagVisible(@NotNull FlagId flagId, @NotNull Continuation<? super Boolean> continuation);

    Object isFlagSet(@NotNull FlagId flagId, @NotNull Continuation<? super Boolean> continuation);

    Object saveFlag(@NotNull FlagId flagId, @NotNull Continuation continuation);
}
