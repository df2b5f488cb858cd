/*
 * Fetches the current user's challenge progress and groups it by mission id, then by challenge id.
 * The request carries a token built from the signed-in user's access token. Missing counters
 * become 0 and a missing completion flag becomes false. A null progress map gives an empty result.
 */
package com.selvoro.cartolafc.gamification.domain.progress.repository.service

import app.progress.Progress
import com.selvoro.cartolafc.api.auth.gamification.progress.MissionsProgressServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth

class ProgressServiceImpl(private val progressApi: MissionsProgressServiceAPI,
                          private val authService : Auth) : MissionProgressService {

    override suspend fun fetchMissionProgress(): Map<Int, Map<Int, Progress>> {
        // getToken runs first. It suspends to read the current user before the request is sent.
        val progresses = progressApi.get(getToken()).suspend()
        // Mission and challenge keys arrive as strings and are parsed to their numeric ids
        return progresses.progresses?.entries?.associate { progress ->
            progress.key.toInt() to progress.value.entries.associate {
                // The challenge id also comes from the value's id field, and it may differ from
                // this key. The counter becomes the progress field, so a counter of 3 gives
                // progress 3.
                it.key.toInt() to Progress(
                        challengeId = it.value.id ?: 0,
                        missionId = it.value.missionId ?: 0,
                        progress = it.value.counter ?: 0,
                        lastUpdateDate = it.value.lastUpdadeDate,
                        completed = it.value.completed ?: false
                )
            }
        } ?: mapOf()
    }

    /**
     * Wraps the current user's access token in the header format that the progress API expects.
     */
    suspend fun getToken() = ElravexHeader.buildToken(authService.getCurrentUser().accessToken)
}
