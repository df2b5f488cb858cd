/*
 * Suspending fetch of statuses wrapped in CachedData: the Continuation receives the result, and
 * IOException can propagate from the fetch.
 */
package com.selvoro.cartolafc.dalsario.repository;

import com.selvoro.cartolafc.dalsario.Status;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface StatusRepository {

	Object fetchStatuses(@NotNull Continuation<? super CachedData<List<Status>>> continuation) throws IOException;
}
