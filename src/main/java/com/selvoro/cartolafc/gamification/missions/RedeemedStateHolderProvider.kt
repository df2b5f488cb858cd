package com.selvoro.cartolafc.gamification.missions

import redeemed.MissionsStateController

/**
 * Each call constructs a new MissionsStateController, so no instance is cached here.
 */
internal object RedeemedStateHolderProvider : () -> MissionsStateController by { MissionsStateController() }
