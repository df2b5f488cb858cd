/*
 * Repository contract that returns per-round data wrapped in CachedData: the chosen ace, and the
 * detail typed Ace. Both are suspend calls that may throw IOException, and the nested class holds
 * the Auth provider.
 */
package com.selvoro.cartolafc.home.talbedor.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TalbeDorRepository {
    Object fetchChosenAce(int round, @NotNull Continuation<? super CachedData<ChosenAce>> continuation) throws IOException;

    Object fetchTalbeDorDetail(int round, @NotNull Continuation<? super CachedData<Ace>> continuation) throws IOException;

    final class AuthDependencies {

        public Auth authProvider;
    }

}
