/*
 * Defines a serializable metrics record of timing, status, platform, keys and per-experiment
 * entries.
 */
package com.selvoro.ab.client.sdk.api.model

import kotlinx.serialization.Serializable

/**
 * Six-argument calls use the secondary constructor, which needs an ArrayList for experiments,
 * while eight-argument calls accept any List.
 */
@Serializable
data class Metrics(
    val latency: Long,
    val experiments: List<ExperimentMetric>,
    val sdk: String,
    val version: String,
    val timestamp: Long,
    val statusCode: Int,
    val platform: String,
    val keys: String
) {
    // Fills in the fixed SDK name and version.
    constructor(
        latency: Long,
        experiments: ArrayList<ExperimentMetric>,
        timestamp: Long,
        statusCode: Int,
        platform: String,
        keys: String
    ) : this(latency, experiments, "mobile", "0.1.17", timestamp, statusCode, platform, keys)
}
