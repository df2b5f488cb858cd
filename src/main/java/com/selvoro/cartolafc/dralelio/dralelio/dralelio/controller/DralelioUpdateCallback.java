/*
 * Callback for pushing a refreshed user and dralelio detail, without the championship and config
 * that DralelioDataCallback carries.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio.controller;

import app.dralelio.model.DralelioDetail;

import user.User;

import org.jetbrains.annotations.NotNull;

public interface DralelioUpdateCallback {

    void updateDralelio(@NotNull User user, @NotNull DralelioDetail dralelio);

}
