/*
 * Shows standings from three ints, a member count that is boxed and so may be null, and a
 * visibility flag.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface ClassicStandingsView {
    @NotNull
    MutableLiveData getObservable();

    void showStandings(int groupComponent, int tableName, int position, Integer memberCount, boolean visible);
}
