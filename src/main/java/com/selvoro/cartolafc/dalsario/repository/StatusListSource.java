/*
 * Suspending source of the status list: the Continuation receives the List of Status, and the
 * fetch can throw IOException.
 */
package com.selvoro.cartolafc.dalsario.repository;

import com.selvoro.cartolafc.dalsario.Status;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface StatusListSource {

	Object fetchStatusList(@NotNull Continuation<? super List<Status>> continuation) throws IOException;
}
