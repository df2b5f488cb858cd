package com.selvoro.cartolafc.gamification.missions

import missions.RenviLinController

object MissionsActivityFeedbackSentStateHolder : Function0<RenviLinController> {
    /**
     * Returns a new RenviLinController on every call. Nothing is cached.
     */
    override fun invoke(): RenviLinController = RenviLinController()

}
