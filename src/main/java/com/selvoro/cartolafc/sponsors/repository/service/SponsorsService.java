/*
 * Suspending fetch of the sponsors' editorial list, delivered through the continuation as a List
 * of Editorial; it may throw IOException.
 */
package com.selvoro.cartolafc.sponsors.repository.service;

import editorial.Editorial;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SponsorsService {

	public abstract Object fetchSponsors(@NotNull Continuation<? super List<Editorial>> continuation) throws IOException;
}
