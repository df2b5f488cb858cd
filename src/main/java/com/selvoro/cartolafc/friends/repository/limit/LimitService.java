/*
 * Suspend-style service contract, written with explicit Continuation parameters, for asking
 * whether a limit is reached and what that limit is. LimitAuthHolder carries a mutable Auth
 * reference.
 */
package com.selvoro.cartolafc.friends.repository.limit;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LimitService {

    Object isLimitReached(@NotNull Continuation<? super Boolean> continuation) throws IOException;

    Object getLimit(@NotNull Continuation<? super Integer> continuation) throws IOException;

    final class LimitAuthHolder {
        public Auth auth;
    }
}
