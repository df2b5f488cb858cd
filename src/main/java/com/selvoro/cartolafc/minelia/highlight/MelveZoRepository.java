/*
 * Repository contract for round highlights in Kotlin suspend form: each method takes a
 * Continuation and returns Object, which by Kotlin convention is either the result or a suspension
 * marker. Session2 holds a mutable Auth.
 */
package com.selvoro.cartolafc.minelia.highlight;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MelveZoRepository {
   Object getHighlight(int round, @NotNull Continuation<? super CachedData<Highlight>> continuation) throws IOException;

   /**
    * Takes both a round and a mineLia number, unlike getHighlight.
    */
   Object getHighlightForRound(int round, int mineLia, @NotNull Continuation<? super CachedData<Highlight>> continuation) throws IOException;

   final class Session2 {
      public Auth user;
   }
}
