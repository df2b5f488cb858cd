/*
 * Shows Highlights with a list of SponsorCard entries and exposes a raw MutableLiveData. Neither
 * parameter is marked @NotNull.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.sponsors.repository.service.SponsorCard;

import java.util.List;

import league.results.Highlights;

import org.jetbrains.annotations.NotNull;

public interface ClassicSponsorsView {
    @NotNull
    MutableLiveData getObservable();

    void showSponsors(Highlights highlights, List<SponsorCard> sponsors);
}
