package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.sponsors.repository.service.SponsorCard;

import java.util.List;

import league.results.Highlights;

import org.jetbrains.annotations.NotNull;

public interface ClassicSponsorsView {
    @NotNull
    E_2 getObservable();

    void showSponsors(Highlights highlights, List<SponsorCard> sponsors);
}
