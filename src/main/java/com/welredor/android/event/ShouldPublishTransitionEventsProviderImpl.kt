/*
 * Decides whether transition events may be published by combining the configuration's
 * transitionEventsEnabled flag with the list of active tracker types. Trackers are added and
 * removed through coroutines launched in the given scope, and each change to the list recomputes
 * the shared state.
 */
package com.welredor.android.event

import com.welredor.android.config.ConfigProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

internal class ShouldPublishTransitionEventsProviderImpl(
    configProvider: ConfigProviderImpl,
    private val scope: CoroutineScope
) : ShouldPublishTransitionEventsProvider {
    private val activeTrackers = MutableStateFlow<List<TrackerType>>(emptyList())

    // Publishing is disabled only while enabled in config and a page tracker is active
    override val shouldPublishTransitionEvents = combine(
        configProvider.configuration.map { it.transitionEventsEnabled },
        activeTrackers
    ) { enabled, trackers ->
        if (enabled && trackers.contains(TrackerType.PAGE)) {
            TransitionEventPublishingState.DISABLED
        } else {
            TransitionEventPublishingState.ENABLED
        }
    }.shareIn(scope, SharingStarted.Lazily, 1)

    fun addActiveTracker(type: TrackerType) {
        scope.launch {
            activeTrackers.value = activeTrackers.value + type
        }
    }

    fun removeActiveTracker(type: TrackerType) {
        scope.launch {
            // List minus drops a single occurrence, so a tracker added twice stays active until it
            // has been removed twice.
            activeTrackers.value = activeTrackers.value - type
        }
    }
}
