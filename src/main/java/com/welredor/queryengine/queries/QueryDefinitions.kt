package com.welredor.queryengine.queries

import kotlinx.serialization.Serializable

/**
 * The definitions the engine is started with, and each query's checksum by name: a stored state
 * whose checksum differs is bootstrapped again.
 */
@Serializable
data class QueryDefinitions(
    val definitions: com.welredor.queryengine.interpreter.QueryDefinitions,
    val options: Map<String, String>,
)
