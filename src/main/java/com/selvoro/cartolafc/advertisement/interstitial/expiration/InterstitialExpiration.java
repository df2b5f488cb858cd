/*
 * Defines whether the interstitial's display window has expired and how to record a display, with
 * a Companion that builds the default implementation. make wires an InterstitialExpirationImpl to
 * a repository backed by the score DAO of AppDatabase and to an AppInfoProvider resolved lazily
 * through AppInfoProviderLookup.
 */
package com.selvoro.cartolafc.advertisement.interstitial.expiration;

import score.ScoreDao;

import com.selvoro.cartolafc.advertisement.repository.InterstitialExpirationRepositoryImpl;
import com.selvoro.cartolafc.room.AppDatabase;
import com.selvoro.cartolafc.room.advertisement.InterstitialExpirationLocalRepository;
import com.selvoro.core.AppInfoProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public interface InterstitialExpiration {
    boolean isExpired();

    void markDisplayed();

    public static final class Companion implements KoinComponent {
        public static final Companion INSTANCE = new Companion();

        @NotNull
        public final InterstitialExpirationImpl make() {
            // LazyThreadSafetyMode.NONE skips synchronization; the value is read once below, so it
            // is resolved right away inside make.
            Lazy appInfo = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    new AppInfoProviderLookup(this, null, null));

            AppDatabase instance = AppDatabase.instance;


            // AppDatabase.instance must be set before make is called, otherwise make throws
            // IllegalStateException.
            if (instance == null) {
                throw new IllegalStateException("Must initialize AppDatabase on Application");
            } else {
                ScoreDao dao = instance.getScoreDao();

                return new InterstitialExpirationImpl(new InterstitialExpirationRepositoryImpl(new InterstitialExpirationLocalRepository(dao)),
                        (AppInfoProvider) appInfo.getValue());
            }
        }

        @NotNull
        @Override
        public final Koin getKoin() {
            // Delegates to KoinComponent's default implementation.
            return KoinComponent.DefaultImpls.getKoin(this);
        }
    }
}
