/*
 * Cold flow exposing the reactions of each configuration from source; every collection subscribes
 * to source again through a fresh collector.
 */
package com.welredor.android.activations

import com.welredor.android.config.api.model.Reaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActivationsMap2Flow(private val source: Flow<Any?>) : Flow<Map<String, Reaction>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Reaction>>) {
        source.collect(ActivationsMap2Collector(collector))
    }
}
