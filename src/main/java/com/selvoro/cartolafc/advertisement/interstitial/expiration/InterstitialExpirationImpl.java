/*
 * Decides expiry by comparing the time since the last recorded display with the configured
 * duration, and records a display by saving the current time to the repository.
 */
package com.selvoro.cartolafc.advertisement.interstitial.expiration;

import com.selvoro.core.AppInfoProvider;

import com.selvoro.cartolafc.advertisement.repository.InterstitialExpirationRepository;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class InterstitialExpirationImpl implements InterstitialExpiration {
    @NotNull
    public final InterstitialExpirationRepository repository;
    @NotNull
    public final AppInfoProvider config;

    public InterstitialExpirationImpl(@NotNull InterstitialExpirationRepository repository, @NotNull AppInfoProvider config) {
        super();
        this.repository = repository;
        this.config = config;
    }

    @Override
    public final boolean isExpired() {
        Date now = Calendar.getInstance().getTime();
        Date lastShow = this.repository.getAdLastShownDate();

        // Strictly greater: with a duration of 60000 ms, a gap of exactly 60000 ms is not yet
        // expired, while 60001 ms is.
        return (now.getTime() - lastShow.getTime()) > this.config.getDurationMillis();
    }

    @Override
    public final void markDisplayed() {
        Date now = Calendar.getInstance().getTime();

        this.repository.saveAdShownDate(now);
    }
}
