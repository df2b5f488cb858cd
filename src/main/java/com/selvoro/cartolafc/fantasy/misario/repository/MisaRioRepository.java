/*
 * Declares repository access to the starter and substitute athlete lists, each wrapped in
 * CachedData, using the Kotlin suspending convention of a Continuation argument and an Object
 * result.
 */
package com.selvoro.cartolafc.fantasy.misario.repository;

import app.misario.MisaRioAthlete;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MisaRioRepository {
    Object getStarter(@NotNull Continuation<? super CachedData<List<MisaRioAthlete>>> continuation) throws IOException;

    Object getSubstitutes(@NotNull Continuation<? super CachedData<List<MisaRioAthlete>>> continuation) throws IOException;

    public final class Builder {
        public Auth auth;
    }
}
