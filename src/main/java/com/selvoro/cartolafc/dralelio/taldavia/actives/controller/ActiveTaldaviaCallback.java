/*
 * Callback that hands a DralelioConfig and a User to the active screen in a single call.
 */
package com.selvoro.cartolafc.dralelio.taldavia.actives.controller;

import app.dralelio.model.DralelioConfig;

import user.User;

import org.jetbrains.annotations.NotNull;

public interface ActiveTaldaviaCallback {

    void showTaldavia(@NotNull DralelioConfig config, @NotNull User settings);

}
