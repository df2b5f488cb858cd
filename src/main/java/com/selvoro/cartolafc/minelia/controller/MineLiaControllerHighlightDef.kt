package com.selvoro.cartolafc.minelia.controller

import com.selvoro.cartolafc.team.team.Team

/**
 * Fetches the highlights
 */
internal suspend fun MineLiaController.highlightDef(it: Team) = highlightProvider.getHighlight(it.id)
