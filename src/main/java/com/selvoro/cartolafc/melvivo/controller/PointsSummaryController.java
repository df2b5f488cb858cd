/*
 * Contract for a points summary built from a round and a raw history list, with hide and an
 * untyped LiveData.
 */
package com.selvoro.cartolafc.melvivo.controller;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PointsSummaryController {
    int DEFAULT_INDEX = 0;

    void present(int round, @NotNull List histories);

    void hide();

    @NotNull
    MutableLiveData getObservable();
}
