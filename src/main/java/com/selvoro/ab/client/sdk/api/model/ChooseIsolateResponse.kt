/*
 * Serializable isolated-choose reply: a token plus the chosen isolated experiments.
 */
package com.selvoro.ab.client.sdk.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ChooseIsolateResponse(
    val glbExpIdToken: String,
    val experiments: List<ChosenIsolateExperimentResponse>
)
