/*
 * Folds a list of tracked events into a running set of pending segment and cohort entries and
 * exits, starting from the given aggregations. Only SegmentEntry and SegmentExit events with an
 * Int segment_number change the state. Each such event copies the four sets, lets the new
 * transition cancel an opposite pending one for the same number, and replaces the aggregate.
 * Segment sets hold the number as an Int, while cohort sets hold the same number as its decimal
 * string.
 */
package com.welredor.android.event

import events.TrackedEvent

@Suppress("ComplexMethod")
internal suspend fun foldEntryExitAggregations(
    aggregations: EntryExitAggregations,
    events: List<TrackedEvent>
): EntryExitAggregations {
    // Each matching event replaces this reference with a fresh aggregate, so the sets passed in by
    // the caller are never modified.
    var current = aggregations

    for (event in events) {
        val name = event.eventName
        val properties = event.properties

        if (name == "SegmentEntry") {
            (properties["segment_number"] as? Int)?.let {
                val id = it.toString()
                val intId = id.toIntOrNull()
                val entriesSegments = current.segmentEntries.toMutableSet()
                val exitsSegments = current.segmentExits.toMutableSet()
                val entriesCohorts = current.cohortEntries.toMutableSet()
                val exitsCohorts = current.cohortExits.toMutableSet()

                // An entry cancels out a pending exit of the same segment
                if (current.segmentExits.contains(intId)) {
                    exitsSegments.remove(intId)
                } else if (intId != null) {
                    entriesSegments.add(intId)
                }

                if (current.cohortExits.contains(id)) {
                    exitsCohorts.remove(id)
                } else {
                    entriesCohorts.add(id)
                }

                // Example from an empty state: SegmentEntry 5 gives entries {5} and {"5"}; a later
                // SegmentExit 5 removes both, and a second SegmentExit 5 then records exits {5}
                // and {"5"}.
                current = EntryExitAggregations(
                    segmentEntries = entriesSegments,
                    segmentExits = exitsSegments,
                    cohortEntries = entriesCohorts,
                    cohortExits = exitsCohorts,
                )
            }
        } else if (name == "SegmentExit") {
            (properties["segment_number"] as? Int)?.let {
                val id = it.toString()
                val intId = id.toIntOrNull()

                val entriesSegments = current.segmentEntries.toMutableSet()
                val exitsSegments = current.segmentExits.toMutableSet()
                val entriesCohorts = current.cohortEntries.toMutableSet()
                val exitsCohorts = current.cohortExits.toMutableSet()

                // An exit cancels out a pending entry of the same segment
                if (current.segmentEntries.contains(intId)) {
                    entriesSegments.remove(intId)
                } else if (intId != null) {
                    exitsSegments.add(intId)
                }

                if (current.cohortEntries.contains(id)) {
                    entriesCohorts.remove(id)
                } else {
                    exitsCohorts.add(id)
                }

                current = EntryExitAggregations(
                    segmentEntries = entriesSegments,
                    segmentExits = exitsSegments,
                    cohortEntries = entriesCohorts,
                    cohortExits = exitsCohorts,
                )
            }
        }
    }

    return current
}
