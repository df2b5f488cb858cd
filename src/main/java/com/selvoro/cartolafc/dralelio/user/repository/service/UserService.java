package com.selvoro.cartolafc.dralelio.user.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.dralelio.user.repository.service.exception.TornezoUserRegistrationException;

import user.User;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface UserService {
    /**
     * Completes with Unit, so success carries no value; failure is reported only by throwing
     * IOException or TornezoUserRegistrationException.
     */
    Object register(@NotNull String name, @NotNull Continuation<? super Unit> continuation) throws IOException, TornezoUserRegistrationException;

    Object getUser2(@NotNull Continuation<? super User> continuation) throws IOException;

    public static final class Dependencies {
        public Auth auth;
    }
}
