/*
 * Forwards every market status it receives into a LiveData, so observers see the latest value.
 */
package com.selvoro.cartolafc.renmelio.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public final class StatusNotifier implements StatusListener {
    @NotNull
    public final MutableLiveData<StatusEnum> statusLiveData = new MutableLiveData<>();

    @Override
    public final void onStatusChanged(@NotNull StatusEnum statusEnum) {
        // setValue must run on the main thread. Calling it from a background thread throws
        // IllegalStateException.
        this.statusLiveData.setValue(statusEnum);
    }
}
