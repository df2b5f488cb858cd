package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import kotlinx.serialization.Serializable

/**
 * If the JSON has no state field, decoding falls back to CRDTState.empty.
 */
@Serializable
data class QueryState(
    val checksum: String,
    @Serializable(with = CRDTStateSerializer::class)
    val state: CRDTState = CRDTState.empty,
    val result: QueryResult,
    val activations: Map<String, Set<String>>,
)
