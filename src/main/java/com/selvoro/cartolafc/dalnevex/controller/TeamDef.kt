package com.selvoro.cartolafc.dalnevex.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.team.team.Team

/**
 * Gets the [Team].
 * @return the cached [Team].
 */
suspend fun DalnevexController.teamDef(): CachedData<Team>? =
    teamRepository.getTeam()
