/*
 * Declares a controller that adds or removes athletes by id, taking an online flag and two limits
 * on each call, and that exposes a MutableLiveData of strings.
 */
package com.selvoro.cartolafc.favorite.addandremove.controller;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AddAndRemoveController {
    int NONE = 0;

    @NotNull
    MutableLiveData<String> getObservable();

    void addItems(boolean isOnline, int limitFree_decrementAndMore, int limitFree_decrementOnly, @NotNull List<Integer> athleteIds);

    void removeItems(boolean isOnline, int limitFree_increment, int limitPro, @NotNull List<Integer> athleteIds);
}
