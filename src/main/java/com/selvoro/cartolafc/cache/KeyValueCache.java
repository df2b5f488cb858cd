/*
 * Defines string-keyed storage of string content through get, put and remove. Its factory builds a
 * CacheStorageAdapter over the DAO taken from the shared AppDatabase.
 */
package com.selvoro.cartolafc.cache;

import com.selvoro.cartolafc.room.AppDatabase;

import org.jetbrains.annotations.NotNull;

import app.cache.CacheDao;
import cache.storage.CacheStorageAdapter;

public interface KeyValueCache {

	CacheEntry get(@NotNull String key);

	void put(@NotNull String key, @NotNull String content);

	void remove(@NotNull String key);

	final class Factory {

		@NotNull
		public static CacheStorageAdapter create() {

			final AppDatabase appDatabase = AppDatabase.instance;

			// Fails fast when the database singleton has not been set up before the factory is
			// called.
			if (appDatabase == null) {
				throw new IllegalStateException("Must initialize AppDatabase on Application");
			}

			final CacheDao cacheDao = appDatabase.getTeamDao();

			return new CacheStorageAdapter(cacheDao);
		}
	}
}
