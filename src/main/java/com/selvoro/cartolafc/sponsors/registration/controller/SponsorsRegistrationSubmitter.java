/*
 * One suspending accept step, which completes with Unit through the continuation and returns no
 * other result.
 */
package com.selvoro.cartolafc.sponsors.registration.controller;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SponsorsRegistrationSubmitter {

	public abstract Object accept(@NotNull Continuation<? super Unit> continuation);
}
