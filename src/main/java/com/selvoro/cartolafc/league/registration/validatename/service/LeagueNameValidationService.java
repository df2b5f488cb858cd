/*
 * Service contract that suspends to validate a league name, completing with Unit or failing with
 * LeagueNameAlreadyExistException or IOException.
 */
package com.selvoro.cartolafc.league.registration.validatename.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.league.registration.validatename.exception.LeagueNameAlreadyExistException;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LeagueNameValidationService {

    Object validateLeagueName(@NotNull String name, @NotNull Continuation<? super Unit> continuation) throws IOException, LeagueNameAlreadyExistException;

    /**
     * Plain holder for the Auth instance, with a public mutable field.
     */
    final class Dependencies {
        public Auth auth;
    }
}
