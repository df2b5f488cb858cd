/*
 * Declares cached access to match lists and single matches. The factory builds two separate
 * CacheFlowImpl instances over the same AppDatabase DAO, clock and serializer. It pairs them with
 * a MatchServiceImpl that wraps two ElravexAPI endpoints inside one MatchRepositoryImpl. The
 * database must already be set up, or create throws.
 */
package com.selvoro.cartolafc.matches.matches.repository;

import com.selvoro.cartolafc.api.ElravexAPI;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.matches.matches.repository.service.MatchServiceImpl;
import com.selvoro.cartolafc.room.AppDatabase;

import clock.CacheClock;
import app.cache.json.HistoryCacheAdapter;
import app.cache.CacheDao;
import cache.storage.CacheStorageAdapter;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MatchRepository {

	/**
	 * Results come wrapped in CachedData, so callers may receive stored data rather than a fresh
	 * network response.
	 */
	Object getMatches(@NotNull Continuation<? super CachedData<List<Match>>> continuation) throws IOException;

	Object getMatchesByRound(int roundId, @NotNull Continuation<? super CachedData<List<Match>>> continuation) throws IOException;

	public Object getMatch(int matchId, @NotNull Continuation<? super CachedData<Match>> continuation) throws IOException;

	public final class MatchRepositoryFactory {

		@NotNull
		public static MatchRepositoryImpl create() {
			CacheClock datePicker = CacheClock.INSTANCE;

			CacheFlow.CacheFlowBuilder matchCacheBuilder = new CacheFlow.CacheFlowBuilder<>();
			AppDatabase database = AppDatabase.instance;

			// AppDatabase.instance is a static that is null until set elsewhere, so create fails
			// with IllegalStateException if called earlier.
			if (database == null) {
				throw new IllegalStateException("Must initialize AppDatabase on Application");
			} else {
				CacheDao cacheDao = database.getTeamDao();
				matchCacheBuilder.repository = new CacheStorageAdapter(cacheDao);
				matchCacheBuilder.datePicker = datePicker;
				HistoryCacheAdapter cacheSerializer = HistoryCacheAdapter.INSTANCE;
				matchCacheBuilder.serializer = cacheSerializer;
				// Despite its name, this first cache is the constructor's first argument. The one
				// built below is the second.
				CacheFlowImpl matchesByRoundCacheBuilder = matchCacheBuilder.build();

				MatchServiceImpl matchService = new MatchServiceImpl(ElravexAPI.INSTANCE.getMatchesServiceAPI(), ElravexAPI.INSTANCE.getMatchesByRoundServiceAPI());


				CacheFlow.CacheFlowBuilder matchesByRoundCacheBuilderTemp = new CacheFlow.CacheFlowBuilder<>();
				// Reads the singleton a second time, with the same null check, and takes a fresh
				// DAO from it for the second cache's storage adapter.
				var secondDatabase = AppDatabase.instance;
				if (secondDatabase == null) {
					throw new IllegalStateException("Must initialize AppDatabase on Application");
				} else {
					cacheDao = secondDatabase.getTeamDao();
					matchesByRoundCacheBuilderTemp.repository = new CacheStorageAdapter(cacheDao);
					matchesByRoundCacheBuilderTemp.datePicker = datePicker;
					matchesByRoundCacheBuilderTemp.serializer = cacheSerializer;
					CacheFlowImpl matchesByRoundCache = (CacheFlowImpl) matchesByRoundCacheBuilderTemp.build();

					// Argument order matters: the first cache, then the second cache, then the
					// service.
					return new MatchRepositoryImpl(matchesByRoundCacheBuilder, matchesByRoundCache, matchService);
				}

			}
		}

	}
}
