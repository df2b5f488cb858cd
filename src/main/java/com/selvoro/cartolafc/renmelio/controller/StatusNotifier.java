package com.selvoro.cartolafc.renmelio.controller;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Bridges StatusListener to statusLiveData. That field is created here and never replaced.
 */
public final class StatusNotifier implements StatusListener {
    @NotNull
    public final E_2<StatusEnum> statusLiveData = new E_2<>();

    @Override
    public final void onStatusChanged(@NotNull StatusEnum statusEnum) {
        this.statusLiveData.i(statusEnum);
    }
}
