/*
 * Declares a suspending call, in Kotlin's compiled form, that yields the ranking list or throws
 * IOException.
 */
package com.selvoro.cartolafc.ranking.repository.service;

import com.selvoro.cartolafc.ranking.Ranking;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RankingService {

    Object fetchRanking(@NotNull Continuation<? super List<Ranking>> continuation) throws IOException;
}
