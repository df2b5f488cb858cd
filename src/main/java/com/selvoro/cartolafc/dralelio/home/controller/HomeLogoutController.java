/*
 * Declares home-screen logout: createLogout builds a LogoutImpl for a given Auth, and logout is a
 * suspending call that completes with Unit through its continuation.
 */
package com.selvoro.cartolafc.dralelio.home.controller;

import br.com.ralratro.cartolafc.auth.logout.LogoutImpl;

import com.selvoro.cartolafc.auth.Auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface HomeLogoutController {

    @NotNull
    LogoutImpl createLogout(@NotNull Auth auth);

    Object logout(@NotNull Continuation<? super Unit> continuation);

}
