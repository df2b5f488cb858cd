package com.selvoro.cartolafc.market.status.maintenance.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.market.status.maintenance.repository.model.MaintenanceModel;

/**
 * A model goes in through setMaintenance, and a MutableLiveData comes out through getObservable.
 */
public interface MaintenanceStatusController {
    public static final int NONE = 0;

    @org.jetbrains.annotations.NotNull
    public MutableLiveData getObservable();

    public void setMaintenance(MaintenanceModel maintenanceModel);
}
