/*
 * Screen contract for clubs: showClubs receives a list, and getObservable exposes a
 * MutableLiveData of club lists.
 */
package com.selvoro.cartolafc.teamview.registration.clubs.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.clubs.Club;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ClubsView {
    int DEFAULT = 0;

    void showClubs(@NotNull List<Club> clubs);

    @NotNull
    MutableLiveData<List<Club>> getObservable();
}
