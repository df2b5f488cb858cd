package com.selvoro.cartolafc.teamview.registration.clubs.controller;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.clubs.Club;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ClubsController2 {
    int DEFAULT = 0;

    /**
     * Receives the whole club list in one call; null is not allowed.
     */
    void showClubs(@NotNull List<Club> clubs);

    @NotNull
    E_2 getObservable();
}
