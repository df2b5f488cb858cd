/*
 * Declares the asynchronous call that returns highlighted leagues as a plain League list, in
 * Kotlin suspend form.
 */
package com.selvoro.cartolafc.league.highlight.repository;

import com.selvoro.cartolafc.league.League;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface HighlightService {

    Object fetchHighlights(@NotNull Continuation<? super List<League>> continuation) throws IOException;
}
