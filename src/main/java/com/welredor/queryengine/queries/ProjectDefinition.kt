/*
 * Serializable pairing of query definitions with a string metadata map, read from the JSON key
 * queries_metadata.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProjectDefinition(
    val queries: com.welredor.queryengine.interpreter.QueryDefinitions,
    @SerialName("queries_metadata")
    val queriesMetadata: Map<String, String>,
)
