/*
 * Collector that turns each upstream query-state map into active cohorts and forwards them, acting
 * as a hand-written map step.
 */
package com.welredor.android.activations

import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.activeCohorts
import kotlinx.coroutines.flow.FlowCollector

internal class ActivationsMap1Collector<T>(private val downstream: FlowCollector<List<String>>) : FlowCollector<T> where T : Any? {
    override suspend fun emit(value: T) {
        // Only Map itself is checked at runtime; a non-Map value throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(activeCohorts(value as Map<String, QueryState>))
    }
}
