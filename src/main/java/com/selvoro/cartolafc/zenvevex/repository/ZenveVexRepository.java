/*
 * Declares two suspending, cached ZenveVex reads: a list by team id, and a single item by team id
 * and season. Its Factory wires the default implementation. create builds two CacheFlow instances
 * over the AppDatabase cache DAO and CacheClock that differ only in serializer, then pairs them
 * with a service built from two ElravexAPI endpoints.
 */
package com.selvoro.cartolafc.zenvevex.repository;

import com.selvoro.cartolafc.api.ElravexAPI;
import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.room.AppDatabase;
import com.selvoro.cartolafc.zenvevex.repository.service.ZenveVexServiceImpl;

import clock.CacheClock;
import cache.storage.CacheStorageAdapter;
import zenvevex.ZenveVex;
import app.typetoken.JsonListAdapter;
import app.typetoken.JsonModelAdapter;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ZenveVexRepository {

    Object fetchZenveVex(int teamId, @NotNull Continuation<? super CachedData<List<ZenveVex>>> continuation) throws IOException;

    Object fetchSuperCard(int teamId, int season, @NotNull Continuation<? super CachedData<ZenveVex>> continuation) throws IOException;

    public static final class Factory {

        @NotNull
        public static final ZenveVexRepositoryImpl create() {
            CacheFlow.Builder builder = new CacheFlow.Builder<>();
            AppDatabase database = AppDatabase.instance;
            // AppDatabase.instance must be set before create runs; if it is null, create throws
            // IllegalStateException before any cache is built.
            if (database == null) {
                throw new IllegalStateException("Must initialize AppDatabase on Application");
            }
            builder.repository = new CacheStorageAdapter(database.cacheDao());
            builder.datePicker = CacheClock.INSTANCE;
            builder.serializer = JsonListAdapter.INSTANCE;
            CacheFlowImpl listCache = builder.build();
            // A new Builder is started for the second cache, and AppDatabase.instance is read and
            // checked again rather than reused from the first read.
            builder = new CacheFlow.Builder<>();
            database = AppDatabase.instance;
            if (database == null) {
                throw new IllegalStateException("Must initialize AppDatabase on Application");
            }
            builder.repository = new CacheStorageAdapter(database.cacheDao());
            builder.datePicker = CacheClock.INSTANCE;
            // The list adapter went to the first cache and the single-model adapter goes to this
            // one, and the constructor below receives the caches in that order.
            builder.serializer = JsonModelAdapter.INSTANCE;

            // The service gets two separate API objects from ElravexAPI.INSTANCE, one per
            // endpoint, alongside the list cache and the model cache.
            return new ZenveVexRepositoryImpl(listCache,
                    builder.build(),
                    new ZenveVexServiceImpl(
                            ElravexAPI.INSTANCE.getAuthZenveVexServiceAPI(),
                            ElravexAPI.INSTANCE.getAuthZenveVexBySeasonServiceAPI()));
        }
    }
}
