package com.selvoro.cartolafc.minelia.controller

import com.selvoro.cartolafc.team.team.Team

/**
 * Fetches the highlights
 */
private suspend fun MineLiaController.highlightDef(it: Team) = highlightProvider.getHighlight(it.id)
