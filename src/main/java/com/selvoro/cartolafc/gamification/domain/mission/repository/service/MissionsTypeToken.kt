/*
 * Gives Gson a TypeToken that carries the Missions type for runtime type lookup.
 */
package com.selvoro.cartolafc.gamification.domain.mission.repository.service

import com.selvoro.cartolafc.gamification.domain.mission.repository.Missions
import com.google.gson.reflect.TypeToken

class MissionsTypeToken : TypeToken<Missions>()
