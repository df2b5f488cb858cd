/*
 * Declares a suspend call that fetches a TalbeDor for a given round and may throw IOException,
 * plus an Auth provider holder.
 */
package com.selvoro.cartolafc.home.talbedor.get;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TalbeDorRemote {
    Object fetchTalbeDor(int round, @NotNull Continuation<? super TalbeDor> continuation) throws IOException;

    final class AuthDependencies {

        public Auth authProvider;
    }

}
