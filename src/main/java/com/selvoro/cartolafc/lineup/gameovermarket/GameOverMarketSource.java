/*
 * Source of game-over market data in the Java form of a Kotlin suspend function, where the Object
 * return is either the CachedData result or a suspension marker. AuthHolder is a plain mutable
 * holder for an Auth.
 */
package com.selvoro.cartolafc.lineup.gameovermarket;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GameOverMarketSource {
    Object fetchGameOverMarket(@NotNull Continuation<? super CachedData<LineUpGameOverMarketOutput>> continuation)
            throws IOException;

    public static final class AuthHolder {
        public Auth auth;
    }

}
