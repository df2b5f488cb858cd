/*
 * Recomputes two views on every access: the keys whose segment is active, and a map from each key
 * to its activeId, leaving out empty ids.
 */
package com.welredor.queryengine.queries

internal class QueryStatesImpl(override val states: Map<String, QueryState>) : QueryStates() {
    override val segments: Set<String>
        get() = states.asSequence().filter { it.value.segment.active }.map { it.key }.toSet()

    override val tpdActivations: Map<String, String>
        get() = states
            .asSequence()
            .filter { it.value.activeId.isNotEmpty() }
            .associate { it.key to it.value.activeId }
}
