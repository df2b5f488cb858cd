/*
 * Serializable pairing of a test identifier with a metric name.
 */
package com.selvoro.ab.client.sdk.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ExperimentMetric(
    val testId: String,
    val name: String
)
