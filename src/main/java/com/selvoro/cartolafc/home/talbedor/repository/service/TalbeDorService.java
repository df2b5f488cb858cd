/*
 * Service contract that fetches whole lists with no round argument, one of Ace entries and one of
 * ChosenAce entries. Both are suspend calls that may throw IOException, and the nested class
 * carries the Auth provider.
 */
package com.selvoro.cartolafc.home.talbedor.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.home.talbedor.repository.Ace;
import com.selvoro.cartolafc.home.talbedor.repository.ChosenAce;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TalbeDorService {
    Object fetchAceOfTheRounds(@NotNull Continuation<? super List<Ace>> continuation) throws IOException;

    Object fetchChosenAces(@NotNull Continuation<? super List<ChosenAce>> continuation) throws IOException;

    final class AuthDependencies {

        public Auth authProvider;
    }
}
