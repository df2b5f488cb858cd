/*
 * Suspending source of the sponsors' editorial list, wrapped in CachedData and delivered through
 * the continuation; it may throw IOException.
 */
package com.selvoro.cartolafc.sponsors.repository;

import com.selvoro.cartolafc.cache.CachedData;

import editorial.Editorial;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SponsorsRepository {

	Object getSponsors(@NotNull Continuation<? super CachedData<List<Editorial>>> continuation) throws IOException;

}
