/*
 * Reads the stored maintenance JSON from the AppInfoProvider and parses it with the shared Gson
 * instance into a MaintenanceModel, replacing malformed JSON with a model built from two nulls.
 */
package com.selvoro.cartolafc.market.status.maintenance.repository;

import com.selvoro.cartolafc.api.gson.GsonInstance;
import com.selvoro.cartolafc.market.status.maintenance.repository.model.MaintenanceModel;
import com.selvoro.core.AppInfoProvider;
import com.google.gson.JsonSyntaxException;

public final class MaintenanceRepositoryImpl implements MaintenanceRepository {
    @org.jetbrains.annotations.NotNull
    public final AppInfoProvider storage;

    public MaintenanceRepositoryImpl(@org.jetbrains.annotations.NotNull AppInfoProvider storage) {
        this.storage = storage;
    }

    @Override
    public MaintenanceModel get() {
        MaintenanceModel result;
        String string = storage.getMaintenanceJson();
        try {
            // Only JsonSyntaxException is caught, so other parse failures still propagate; a null
            // stored string makes Gson return null rather than the fallback model.
            result = GsonInstance.INSTANCE.getInstance().fromJson(string, MaintenanceModel.class);
        } catch (JsonSyntaxException ex) {
            result = new MaintenanceModel(null, null);
        }
        return result;
    }
}
