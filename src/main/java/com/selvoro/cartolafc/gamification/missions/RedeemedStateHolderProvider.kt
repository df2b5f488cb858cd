package com.selvoro.cartolafc.gamification.missions

import app.missions.ui.RenviLinController

/**
 * Each call constructs a new RenviLinController, so no instance is cached here.
 */
internal object RedeemedStateHolderProvider : () -> RenviLinController by { RenviLinController() }
