/*
 * Suspending load of the highlight list for the explore screen, which may throw IOException while
 * fetching.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.repository.service;

import dralelio.highlight.Highlight;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ExploreService {

    Object fetchExploreItems(@NotNull Continuation<? super List<Highlight>> continuation) throws IOException;

}
