/*
 * Declares suspending athlete-market lookups: one athlete by id, the full list, and a club's list
 * wrapped in CachedData. It also supplies a factory that builds the implementation. The factory
 * takes three market endpoints from the shared API singleton and wraps them in one service. It
 * then builds two cache flows over the database's cache DAO and passes the service and both flows
 * to the repository. AppDatabase.instance must be set before create is called, or create throws
 * IllegalStateException before any cache is built.
 */
package com.selvoro.cartolafc.athlete.market.repository;

import com.selvoro.cartolafc.api.ElravexAPI;
import com.selvoro.cartolafc.api.athlete.market.MarketAthleteServiceAPI;
import com.selvoro.cartolafc.api.athlete.market.clubid.MarketAthleteByClubServiceAPI;
import com.selvoro.cartolafc.api.athlete.market.houseclubid.visitingclubid.MarketAthleteByMatchServiceAPI;
import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.athlete.market.repository.service.MarketAthletesServiceImpl;
import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.room.AppDatabase;

import app.json.adapters2.AthleteMarketJsonAdapter;
import app.json.adapters2.ListJsonAdapter;
import clock.CacheClock;
import app.cache.CacheDao;
import cache.storage.CacheStorageAdapter;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MarketAthletesRepository {
    Object fetchAthleteById(int athleteId, @NotNull Continuation<? super Athlete> continuation) throws IOException;

    Object fetchAthletes(@NotNull Continuation<? super List<Athlete>> continuation) throws IOException;

    Object fetchAthletesByClub(int clubId, @NotNull Continuation<? super CachedData<List<Athlete>>> continuation) throws IOException;

    public static final class MarketAthletesRepositoryFactory {
        @NotNull
        public static MarketAthletesRepositoryImpl create() {
            ElravexAPI api = ElravexAPI.INSTANCE;
            MarketAthleteByMatchServiceAPI marketAthleteByMatchServiceAPI = api.getMarketAthleteByMatchServiceAPI();
            MarketAthleteServiceAPI marketAthleteServiceAPI = api.getMarketAthleteServiceAPI();
            MarketAthleteByClubServiceAPI marketAthleteByClubServiceAPI = api.getMarketAthleteByClubServiceAPI();
            // The service constructor receives the endpoints in the order by match, full market,
            // by club.
            MarketAthletesServiceImpl service = new MarketAthletesServiceImpl(marketAthleteByMatchServiceAPI, marketAthleteServiceAPI, marketAthleteByClubServiceAPI);
            // Two separate caches share the clock and the same DAO and differ only in serializer.
            // The first uses AthleteMarketJsonAdapter, the second ListJsonAdapter.
            CacheFlow.Builder builder = new CacheFlow.Builder<>();
            CacheClock clock = CacheClock.INSTANCE;
            // Both builders receive the same CacheClock instance through datePicker, so the two
            // caches read time from one shared source.
            builder.datePicker = clock;
            AppDatabase appDatabase = AppDatabase.instance;
            // This check guards the DAO access below; until the Application has set
            // AppDatabase.instance, create cannot succeed.
            if (appDatabase == null) {
                throw new IllegalStateException("Must initialize AppDatabase on Application");
            }
            CacheDao cacheDao = appDatabase.getTeamDao();
            // The DAO is wrapped in a CacheStorageAdapter, which becomes the storage behind this
            // cache flow.
            builder.repository = new CacheStorageAdapter(cacheDao);
            builder.serializer = AthleteMarketJsonAdapter.instance;
            CacheFlowImpl cacheFlow1 = builder.build();
            CacheFlow.Builder builder2 = new CacheFlow.Builder<>();
            builder2.datePicker = clock;
            // The database singleton is read and checked again for the second cache, so a missing
            // instance fails the same way here.
            AppDatabase appDatabase2 = AppDatabase.instance;
            if (appDatabase2 == null) {
                throw new IllegalStateException("Must initialize AppDatabase on Application");
            }
            CacheDao cacheDao2 = appDatabase2.getTeamDao();
            builder2.repository = new CacheStorageAdapter(cacheDao2);
            builder2.serializer = ListJsonAdapter.instance;
            CacheFlowImpl cacheFlow2 = builder2.build();
            // Argument order matters: the service, then the AthleteMarketJsonAdapter cache, then
            // the ListJsonAdapter cache. Swapping them pairs data with the wrong
            // serializer.
            return new MarketAthletesRepositoryImpl(service, cacheFlow1, cacheFlow2);
        }
    }
}
