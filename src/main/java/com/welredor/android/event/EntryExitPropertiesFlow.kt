/*
 * Exposes a flow of aggregates as a flow of event properties. Each collection subscribes to the
 * source anew and routes every value through the properties collector.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EntryExitPropertiesFlow(
    private val source: Flow<EntryExitAggregations>
) : kotlinx.coroutines.flow.Flow<EventProperties> {
    override suspend fun collect(collector: FlowCollector<EventProperties>) {
        source.collect(EntryExitPropertiesCollector(collector))
    }
}
