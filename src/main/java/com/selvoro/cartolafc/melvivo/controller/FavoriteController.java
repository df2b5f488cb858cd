/*
 * Contract for a favorite toggle. setState supplies the favorite ids, the user id and the total
 * and per-club limits, present takes the athlete, and two LiveData streams publish a
 * FavoriteViewModel and a String.
 */
package com.selvoro.cartolafc.melvivo.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FavoriteController {
    int DEFAULT_INDEX = 0;

    void present(@NotNull Athlete athlete);

    void setState(@NotNull List<Integer> favorites, int userId, boolean maxFavoritesReached, int maxFavorites, int maxPerClub);

    @NotNull
    MutableLiveData<FavoriteViewModel> getObservable2();

    @NotNull
    MutableLiveData<String> getObservable();
}
