/*
 * Serializable choose reply: a token plus the chosen experiments.
 */
package com.selvoro.ab.client.sdk.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ChooseResponse(
    val glbExpIdToken: String,
    val experiments: List<ChosenExperimentResponse>
)
