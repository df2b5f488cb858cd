package com.selvoro.cartolafc.market.status.maintenance.controller;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.market.status.maintenance.repository.model.MaintenanceModel;

/**
 * A model goes in through setMaintenance, and an E_2 comes out through getObservable.
 */
public interface MaintenanceStatusController {
    public static final int NONE = 0;

    @org.jetbrains.annotations.NotNull
    public E_2 getObservable();

    public void setMaintenance(MaintenanceModel maintenanceModel);
}
