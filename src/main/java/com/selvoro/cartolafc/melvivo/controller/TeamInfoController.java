/*
 * Contract with two outcomes. showTeamInfo receives histories, clubs, a team and an advertisement
 * config that carries no NotNull annotation, while showEmpty covers the case with nothing to show.
 */
package com.selvoro.cartolafc.melvivo.controller;

import app.history.History;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.team.team.Team;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TeamInfoController {
    void showTeamInfo(@NotNull List<History> histories, @NotNull List<Club> clubs, @NotNull Team team, AdvertisementConfig advertisementConfig);

    void showEmpty();
}
