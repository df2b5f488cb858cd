package com.selvoro.cartolafc.gamification.missions

import app.missions.RenviLinHolder

/**
 * Each call returns a new RenviLinHolder, so separate calls share no state.
 */
internal object RenviLinHolderProvider : () -> RenviLinHolder by { RenviLinHolder() }
