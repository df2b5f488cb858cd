/*
 * Loads the missions over the API and turns the nullable response into a Missions value with no
 * null fields. Mission and challenge maps are rebuilt with integer keys. Every missing number
 * becomes 0, every missing text becomes "", and every missing map becomes empty.
 */
package com.selvoro.cartolafc.gamification.domain.mission.repository.service

import app.mission.Challenge
import app.mission.Mission
import com.selvoro.cartolafc.api.gamification.missions.MissionsServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.gamification.domain.mission.repository.Missions

class MissionServiceImpl(private val missionsApi : MissionsServiceAPI) : MissionService {

    override suspend fun getMission(): Missions {
        // Suspends until the API call completes. The parsing below only starts after the response
        // has arrived.
        val missions = missionsApi.get().suspend()
        return Missions(
                // Keys arrive as strings and are parsed to their numeric ids
                missions = missions.missions?.entries?.associate {
                    // toInt throws NumberFormatException for a key such as "a1". With associate,
                    // keys "1" and "01" both become 1, and the later entry wins.
                    it.key.toInt() to Mission(
                            challenges = it.value.challenges?.entries?.associate { challenge ->
                                challenge.key.toInt() to Challenge(
                                        id = challenge.value.id ?: 0,
                                        description = challenge.value.description ?: "",
                                        goal = challenge.value.goal ?: 0,
                                        name = challenge.value.name ?: "")
                            } ?: mapOf(),
                            id = it.value.id ?: 0,
                            reward = it.value.reward ?: 0,
                            name = it.value.name ?: "")
                } ?: mapOf(),
                serviceId = missions.serviceId ?: 0)
    }

}
