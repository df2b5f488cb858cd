/*
 * Holds a decoded isolated-experiment assignment, with properties as a nullable string map and a
 * selected flag.
 */
package com.selvoro.ab.client.sdk.api.model

import kotlinx.serialization.Serializable

@Serializable
public data class ChosenIsolateExperimentResponse(
    val name: String,
    val alternative: String,
    val testId: String,
    val properties: Map<String, String>?,
    val version: String,
    val selected: Boolean,
)
