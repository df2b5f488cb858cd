/*
 * Bundles saved per-query states, external CRDT states, the query context and activation maps
 * keyed by query. UserStateFactory.create builds one from a QueryStateMap, copying each query's
 * activations into mutable sets. toSnapshot goes the other way: it rebuilds each QueryState with
 * activations taken from tpdActivations, and wraps the result in a QueryStateMap for JSON output.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState

data class UserState(
    val internalQueryStates: Map<String, QueryState>,
    val externalStateMap: Map<String, CRDTState>,
    val effects: QueryContext,
    val tpdActivations: Map<String, Map<String, Set<String>>>, // This is basically internalQueryStates.activations but in a nicer format
) {
    fun toSnapshot(): QueryStateMap {
        // Activations come only from tpdActivations. A key missing there yields empty activations,
        // even if the stored entry had some.
        val internalQueryStates: Map<String, QueryState> = internalQueryStates.mapValues { (key, queryEntry) ->
            val entryActivations = tpdActivations[key]?.mapValues { it.value } ?: emptyMap()

            QueryState(
                state = queryEntry.state,
                checksum = queryEntry.checksum,
                result = queryEntry.result,
                activations = entryActivations,
            )
        }
        return QueryStateMap(
            queryStates = internalQueryStates,
        )
    }

    object UserStateFactory {
        @JvmStatic
        fun create(queryStateMap: QueryStateMap, externalStateMap: Map<String, CRDTState>, effects: QueryContext): UserState {
            // toMutableSet gives every query's activation sets their own copies, separate from the
            // sets held by the incoming QueryState entries.
            val tpdActivations: MutableMap<String, MutableMap<String, MutableSet<String>>> = mutableMapOf()

            queryStateMap.queryStates.forEach { (key, value) ->
                tpdActivations[key] = value.activations.mapValues { (_, u) -> u.toMutableSet() }.toMutableMap()
            }

            return UserState(
                internalQueryStates = queryStateMap.queryStates,
                externalStateMap = externalStateMap,
                effects = effects,
                tpdActivations = tpdActivations,
            )
        }
    }
}
