/*
 * Declares the contest loader as a Kotlin suspend function seen from Java: the Object returned is
 * either the CachedData-wrapped list or the coroutine-suspended marker.
 */
package com.selvoro.cartolafc.dashboard.alvolin.repository;

import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AlvoLinRepository {
    Object loadContests(@NotNull Continuation<? super CachedData<List<ItemExpressContestViewModel>>> continuation) throws IOException;
}
