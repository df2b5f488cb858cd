/*
 * Converts each emitted aggregate into event properties that list pending segment and cohort
 * entries and exits under four keys, then forwards them to the wrapped collector.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import kotlinx.coroutines.flow.FlowCollector

internal class EntryExitPropertiesCollector<T>(
    private val collector: FlowCollector<EventProperties>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This unchecked cast throws if any value other than an aggregate arrives.
        value as EntryExitAggregations
        collector.emit(
            EventProperties.from(
                "SegmentEntry" to value.segmentEntries.toList(),
                "SegmentExit" to value.segmentExits.toList(),
                "CohortEntry" to value.cohortEntries.toList(),
                "CohortExit" to value.cohortExits.toList(),
            )
        )
    }
}
