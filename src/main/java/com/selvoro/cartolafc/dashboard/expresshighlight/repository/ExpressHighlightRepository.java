/*
 * Declares the highlight loader as a Kotlin suspend function seen from Java; the returned Object
 * is the CachedData-wrapped list or the coroutine-suspended marker.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.repository;

import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ExpressHighlightRepository {
    Object loadHighlights(@NotNull Continuation<? super CachedData<List<ItemExpressHighlightViewModel>>> continuation) throws IOException;
}
