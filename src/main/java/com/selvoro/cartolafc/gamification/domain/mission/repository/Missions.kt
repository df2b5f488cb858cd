/*
 * Holds missions keyed by numeric id, plus a service id; toString labels it serviceID.
 */
package com.selvoro.cartolafc.gamification.domain.mission.repository

import app.mission.Mission

data class Missions(val missions : Map<Int, Mission>,
                    val serviceId : Int) {

    override fun toString(): String {
        return "Missions(missions=$missions, serviceID=$serviceId)"
    }
}
