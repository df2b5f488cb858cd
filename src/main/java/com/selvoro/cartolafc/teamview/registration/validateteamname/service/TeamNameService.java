/*
 * Declares a suspending availability check for a team name that completes with Unit. The result is
 * therefore carried only by whether TeamNameAlreadyExistsException or IOException is thrown.
 * Dependencies holds an Auth.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.teamview.registration.validateteamname.exception.TeamNameAlreadyExistsException;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TeamNameService {
    Object checkAvailability(@NotNull String teamName, @NotNull Continuation<? super Unit> continuation) throws IOException, TeamNameAlreadyExistsException;

    public static final class Dependencies {
        public Auth auth;
    }
}
