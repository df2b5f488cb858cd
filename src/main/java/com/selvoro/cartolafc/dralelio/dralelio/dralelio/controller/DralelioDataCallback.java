/*
 * Callback that receives everything the dralelio screen shows in a single call: championship,
 * config, detail, user and item list.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio.controller;

import tornezo.model.Championship;

import app.dralelio.model.DralelioConfig;
import app.dralelio.model.DralelioDetail;

import user.User;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DralelioDataCallback {

    /**
     * items is a raw List, so the type of its elements is not checked at this boundary.
     */
    void updateData(@NotNull Championship championship, @NotNull DralelioConfig config,
            @NotNull DralelioDetail dralelio, @NotNull User settings, @NotNull List items);

}
