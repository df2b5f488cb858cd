/*
 * Wraps the progress map under "progressos"; outer and inner keys are strings, and each inner
 * value is one challenge's progress.
 */
package com.selvoro.cartolafc.api.auth.gamification.progress.model

import com.google.gson.annotations.SerializedName

data class GetMissionsProgressResponseModel(
    @SerializedName("progressos")
    val progresses: Map<String, Map<String, ChallengeProgressModel>>? = null
)
