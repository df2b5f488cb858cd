package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * If the JSON has no state field, decoding falls back to CRDTState.empty.
 */
@Serializable
data class QueryState(
    val checksum: String,
    @Serializable(with = CRDTStateSerializer::class)
    val state: CRDTState = CRDTState.empty,
    @Serializable(with = QueryResultSerializer::class)
    val result: QueryResult,
    val activations: Map<String, Set<String>>,
)

/**
 * QueryResult is a Java class, so the serialization plugin can't find its serializer by itself.
 */
internal object QueryResultSerializer : KSerializer<QueryResult> by QueryResult.Companion.serializer()
