/*
 * Holds one decoded experiment assignment: name, alternative, test id, version and an optional
 * list of properties.
 */
package com.selvoro.ab.client.sdk.api.model

import kotlinx.serialization.Serializable

@Serializable
public data class ChosenExperimentResponse(
    val name: String,
    val alternative: String,
    val testId: String,
    val properties: List<Property>?,
    val version: String,
)
