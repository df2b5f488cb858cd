/*
 * View contract that receives a league's Status2 and an enabled flag.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings.controller;

import app.competitions.model.Status2;

import org.jetbrains.annotations.NotNull;

public interface SettingsView {
    void showLeague(@NotNull Status2 status, boolean enabled);
}
