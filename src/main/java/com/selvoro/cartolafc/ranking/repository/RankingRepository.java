/*
 * Repository contract for rankings in suspending-function form: one call returns the full list and
 * the other a single ranking chosen by an int argument, each wrapped in CachedData.
 */
package com.selvoro.cartolafc.ranking.repository;

import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.ranking.Ranking;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RankingRepository {

   Object fetchRankings(@NotNull Continuation<? super CachedData<List<Ranking>>> continuation) throws IOException;

   Object fetchRanking(int i, @NotNull Continuation<? super CachedData<Ranking>> continuation) throws IOException;
}
