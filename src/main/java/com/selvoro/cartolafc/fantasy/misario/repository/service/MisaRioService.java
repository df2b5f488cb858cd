/*
 * Declares service calls for the starter and substitute athlete lists, returned as plain Lists
 * without CachedData; the nested Builder has only a mutable Auth field.
 */
package com.selvoro.cartolafc.fantasy.misario.repository.service;

import app.misario.MisaRioAthlete;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MisaRioService {
    Object getStarter(@NotNull Continuation<? super List<MisaRioAthlete>> continuation) throws IOException;

    Object getSubstitutes(@NotNull Continuation<? super List<MisaRioAthlete>> continuation) throws IOException;

    public final class Builder {
        public Auth auth;
    }
}
