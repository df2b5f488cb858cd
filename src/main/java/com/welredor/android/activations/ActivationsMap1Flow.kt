/*
 * Cold flow mapping query-state maps to active cohort lists; each collect wraps the downstream
 * collector anew.
 */
package com.welredor.android.activations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActivationsMap1Flow(private val source: Flow<Any?>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(ActivationsMap1Collector(collector))
    }
}
