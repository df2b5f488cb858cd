/*
 * Contract for the status filter: updateStatusFilter receives the chosen status filter plus the
 * full list of known statuses, and implementations publish results on two separate LiveData
 * objects, getObservable and getStatusObservable.
 */
package com.selvoro.cartolafc.market.substitute.controller;

import androidx.lifecycle.MutableLiveData;

import app.athlete.filter.AthleteFilter;

import com.selvoro.cartolafc.dalsario.Status;

import java.util.List;

public interface SubstituteStatusController {
    public static final int DEFAULT_STATUS = 0;

    @org.jetbrains.annotations.NotNull
    public MutableLiveData getObservable();

    @org.jetbrains.annotations.NotNull
    public MutableLiveData getStatusObservable();

    public void updateStatusFilter(@org.jetbrains.annotations.NotNull AthleteFilter.StatusFilter statusFilter,
                                   @org.jetbrains.annotations.NotNull List<Status> statusList);
}
