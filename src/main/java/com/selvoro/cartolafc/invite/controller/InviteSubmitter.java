/*
 * Exposes one suspending clearCache call that completes with Unit.
 */
package com.selvoro.cartolafc.invite.controller;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface InviteSubmitter {
    Object clearCache(@NotNull Continuation<? super Unit> continuation);
}
