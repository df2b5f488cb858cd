/*
 * Every call constructs a new MissionTotalsController, so nothing is kept between calls.
 */
package com.selvoro.cartolafc.gamification.missions

import app.missions.totals.MissionTotalsController

internal object RewardsStateHolderProvider : () -> MissionTotalsController by { MissionTotalsController() }
