/*
 * Contract for building a LogoutImpl from an Auth provider and for running logout as a suspend
 * call that returns Unit.
 */
package com.selvoro.cartolafc.home.controller;

import br.com.ralratro.cartolafc.auth.logout.LogoutImpl;

import com.selvoro.cartolafc.auth.Auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface HomeLogoutController {
    @NotNull
    LogoutImpl createLogout(@NotNull Auth authProvider);

    Object logout(@NotNull Continuation<? super Unit> continuation);
}
