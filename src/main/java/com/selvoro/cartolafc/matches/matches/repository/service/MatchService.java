/*
 * Declares the remote source of match lists, either for all matches or for one round id. It uses
 * the Kotlin suspend style of a trailing Continuation and an Object result.
 */
package com.selvoro.cartolafc.matches.matches.repository.service;

import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MatchService {

	Object getMatches(@NotNull Continuation<? super List<Match>> continuation) throws IOException;

	Object getMatchesByRound(int roundId, @NotNull Continuation<? super List<Match>> continuation) throws IOException;

}
