/*
 * Contract for loading athletes in suspending style. Each method takes a Kotlin continuation and
 * returns Object, which is how Kotlin suspend functions look when called from Java, and each may
 * throw IOException.
 */
package com.selvoro.cartolafc.market.starter.interactor;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface StarterMarketInteractor {
   Object fetchAthlete(int athleteId, @NotNull Continuation<? super Athlete> continuation) throws IOException;

   Object fetchAthletes(List<Integer> athleteIds, String query, boolean onlyFreeAthletes, @NotNull Continuation<? super List<Athlete>> continuation) throws IOException;

   /**
    * Holds the Auth instance the interactor depends on, as a mutable public field.
    */
   final class StarterMarketInteractorDeps {
      public Auth auth;
   }
}
