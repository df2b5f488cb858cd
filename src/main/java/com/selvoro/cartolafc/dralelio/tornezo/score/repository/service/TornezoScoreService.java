/*
 * Suspending fetch of every championship score as a list, with a nested holder that carries a
 * mutable, initially null Auth value.
 */
package com.selvoro.cartolafc.dralelio.tornezo.score.repository.service;

import championship.ChampionshipScore;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TornezoScoreService {

    Object fetchScores(@NotNull Continuation<? super List<ChampionshipScore>> continuation) throws IOException;

    final class AuthHolder {
        public Auth auth;
    }

}
