/*
 * Every call constructs a new MissionsStatusController, so no instance is cached or shared.
 */
package com.selvoro.cartolafc.gamification.missions

import renvilin.MissionsStatusController

internal object ParticipationStateHolderProvider : () -> MissionsStatusController by { MissionsStatusController() }
